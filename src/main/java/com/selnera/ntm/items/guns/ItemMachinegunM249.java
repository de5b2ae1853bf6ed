/*
 * Plain item built with default properties and no added behavior.
 */
package com.selnera.ntm.items.guns;

import net.minecraft.world.item.Item;

public class ItemMachinegunM249 extends Item {
    public ItemMachinegunM249() {
        super(new Item.Properties());
    }
}
