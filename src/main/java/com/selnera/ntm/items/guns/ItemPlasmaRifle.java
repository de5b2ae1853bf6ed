/*
 * Plain item using caller-supplied properties, with no added behavior.
 */
package com.selnera.ntm.items.guns;

import net.minecraft.world.item.Item;

public class ItemPlasmaRifle extends Item {
    public ItemPlasmaRifle(Properties props) {
        super(props);
    }
}
