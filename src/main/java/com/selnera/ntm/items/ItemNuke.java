/*
 * Nuke item with no behaviour of its own, stacking to one.
 */
package com.selnera.ntm.items;

import net.minecraft.world.item.Item;

public class ItemNuke extends Item {
    public ItemNuke() {
        super(new Item.Properties().stacksTo(1));
    }
}
