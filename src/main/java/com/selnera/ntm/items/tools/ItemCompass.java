/*
 * Declares an item type that passes the given properties to Item and adds no behaviour.
 */
package com.selnera.ntm.items.tools;

import net.minecraft.world.item.Item;

public class ItemCompass extends Item {
    public ItemCompass(Properties props) { super(props); }
}
