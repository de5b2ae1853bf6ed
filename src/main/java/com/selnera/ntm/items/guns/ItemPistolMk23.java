/*
 * Plain item using caller-supplied properties, with no added behavior.
 */
package com.selnera.ntm.items.guns;

import net.minecraft.world.item.Item;

public class ItemPistolMk23 extends Item {
    public ItemPistolMk23(Properties props) {
        super(props);
    }
}
