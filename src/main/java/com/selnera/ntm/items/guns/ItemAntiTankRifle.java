/*
 * Plain item built with default properties and no added behavior.
 */
package com.selnera.ntm.items.guns;

import net.minecraft.world.item.Item;

public class ItemAntiTankRifle extends Item {
    public ItemAntiTankRifle() {
        super(new Item.Properties());
    }
}
