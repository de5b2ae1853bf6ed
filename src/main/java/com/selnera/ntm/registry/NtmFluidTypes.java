package com.selnera.ntm.registry;

import net.neoforged.bus.api.IEventBus;

/**
 * Fluid type registry.
 */
public class NtmFluidTypes {

    /**
     * Register all fluid types. No fluid types are registered yet.
     */
    public static void register(IEventBus eventBus) {
    }
}
