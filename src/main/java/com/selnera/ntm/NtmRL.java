/*
 * Builds ResourceLocations: rl puts a path under the mod's "hbm" namespace and mc under
 * "minecraft", so rl("x") gives hbm:x.
 */
package com.selnera.ntm;

import net.minecraft.resources.ResourceLocation;

/**
 * ResourceLocation helpers.
 */
public class NtmRL {

    public static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath(NtmNeo.MODID, path);
    }

    public static ResourceLocation mc(String path) {
        return ResourceLocation.fromNamespaceAndPath("minecraft", path);
    }
}
