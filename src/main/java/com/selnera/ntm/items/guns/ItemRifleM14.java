/*
 * Plain item using caller-supplied properties, with no added behavior.
 */
package com.selnera.ntm.items.guns;

import net.minecraft.world.item.Item;

public class ItemRifleM14 extends Item {
    public ItemRifleM14(Properties props) {
        super(props);
    }
}
