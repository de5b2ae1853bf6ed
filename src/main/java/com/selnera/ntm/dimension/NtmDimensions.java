package com.selnera.ntm.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/**
 * Registry keys for the mod's dimensions.
 */
public class NtmDimensions {

    /**
     * Nuclear Winter — permanent nuclear winter.
     * Constant radiation storm damages all living entities.
     */
    public static final ResourceKey<Level> NUCLEAR_WINTER =
            ResourceKey.create(Registries.DIMENSION,
                    ResourceLocation.fromNamespaceAndPath("hbm", "nuclear_winter"));

    /**
     * Moon — low gravity zone.
     * All living entities get Slow Falling.
     */
    public static final ResourceKey<Level> MOON =
            ResourceKey.create(Registries.DIMENSION,
                    ResourceLocation.fromNamespaceAndPath("hbm", "moon"));
}
