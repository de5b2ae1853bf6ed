// Stand-in for the game's API (not the game): the vanilla fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Fluids {
    public static final Fluid EMPTY = register("empty");
    public static final Fluid FLOWING_WATER = register("flowing_water");
    public static final Fluid WATER = register("water");
    public static final Fluid FLOWING_LAVA = register("flowing_lava");
    public static final Fluid LAVA = register("lava");

    /**
     * Each fluid is a bare Fluid here, unlike the game's empty, source and flowing fluid
     * subclasses.
     */
    private static Fluid register(String name) {
        return BuiltInRegistries.FLUID.register(ResourceLocation.withDefaultNamespace(name), new Fluid());
    }
}
