/*
 * Declares an item that builds its own properties: it never stacks and has 2000 durability.
 */
package com.selnera.ntm.items.tools;

import net.minecraft.world.item.Item;

public class ItemDrill extends Item {
    public ItemDrill() {
        super(new Item.Properties().stacksTo(1).durability(2000));
    }
}
