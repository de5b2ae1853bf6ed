/*
 * Stacks to 64 and carries one AmmoType fixed at construction. Each AmmoType pairs an integer
 * caliber with a label. Flare, ap, he, inc and radiation all use caliber 0, so the caliber alone
 * cannot tell those rounds apart.
 */
package com.selnera.ntm.items;

import net.minecraft.world.item.Item;

/**
 * Ammunition
 */
public class ItemAmmo extends Item {
    
    public enum AmmoType {
        BULLET_556(556, "5.56mm"),
        BULLET_762(762, "7.62mm"),
        BULLET_9MM(9, "9mm"),
        BULLET_44(44, ".44"),
        BULLET_50(50, ".50"),
        BULLET_12GA(12, "12ga"),
        BULLET_20GA(20, "20ga"),
        BULLET_FLARE(0, "flare"),
        BULLET_AP(0, "ap"),
        BULLET_HE(0, "he"),
        BULLET_INC(0, "inc"),
        BULLET_RADIATION(0, "radiation");
        
        public final int caliber;
        public final String name;
        
        AmmoType(int caliber, String name) {
            this.caliber = caliber;
            this.name = name;
        }
    }
    
    private final AmmoType type;
    
    public ItemAmmo(AmmoType type) {
        super(new Item.Properties().stacksTo(64));
        this.type = type;
    }
    
    public AmmoType getType() {
        return type;
    }
}
