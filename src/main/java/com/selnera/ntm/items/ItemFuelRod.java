/*
 * Stacks to 64 and carries one FuelType fixed at construction. Each FuelType pairs a lowercase
 * label with an integer energy value, from 500 for U238 up to 5000 for WEALTH.
 */
package com.selnera.ntm.items;

import net.minecraft.world.item.Item;

/**
 * Fuel rod types
 */
public class ItemFuelRod extends Item {
    
    public enum FuelType {
        URANIUM("uranium", 1000),
        PLUTONIUM("plutonium", 2000),
        MIXED("mixed", 1500),
        U238("u238", 500),
        U235("u235", 3000),
        WEALTH("wealth", 5000),
        THORIUM("thorium", 800);
        
        public final String name;
        public final int energy;
        
        FuelType(String name, int energy) {
            this.name = name;
            this.energy = energy;
        }
    }
    
    private final FuelType type;
    
    public ItemFuelRod(FuelType type) {
        super(new Item.Properties().stacksTo(64));
        this.type = type;
    }
    
    public FuelType getType() {
        return type;
    }
}
