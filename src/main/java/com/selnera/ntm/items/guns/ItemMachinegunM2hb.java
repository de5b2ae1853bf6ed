/*
 * Plain item built with default properties and no added behavior.
 */
package com.selnera.ntm.items.guns;

import net.minecraft.world.item.Item;

public class ItemMachinegunM2hb extends Item {
    public ItemMachinegunM2hb() {
        super(new Item.Properties());
    }
}
