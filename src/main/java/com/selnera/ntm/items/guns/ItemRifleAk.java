/*
 * Plain item using caller-supplied properties, with no added behavior.
 */
package com.selnera.ntm.items.guns;

import net.minecraft.world.item.Item;

public class ItemRifleAk extends Item {
    public ItemRifleAk(Properties props) {
        super(props);
    }
}
