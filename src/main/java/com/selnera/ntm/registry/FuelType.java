/*
 * Lists reactor fuels, each with a display label, an integer fuel amount and a heat output
 * multiplier; in every constant the multiplier equals the fuel amount divided by 1000, e.g. 800
 * gives 0.8.
 */
package com.selnera.ntm.registry;

/**
 * Enum for reactor fuel types.
 */
public enum FuelType {
    URANIUM("Uranium", 1000, 1.0),
    PLUTONIUM("Plutonium", 2000, 2.0),
    MIXED("Mixed", 1500, 1.5),
    U238("U-238", 500, 0.5),
    U235("U-235", 3000, 3.0),
    WEALTH("Wealth", 5000, 5.0),
    THORIUM("Thorium", 800, 0.8);

    public final String name;
    public final int fuelLevel;
    public final double heatOutput;

    FuelType(String name, int fuelLevel, double heatOutput) {
        this.name = name;
        this.fuelLevel = fuelLevel;
        this.heatOutput = heatOutput;
    }
}
