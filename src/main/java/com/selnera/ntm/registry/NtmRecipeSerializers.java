/*
 * Creates the recipe serializer deferred register under the "hbm" namespace and attaches it to the
 * mod event bus; no serializers are added to it here.
 */
package com.selnera.ntm.registry;

import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Recipe serializer registry.
 */
public class NtmRecipeSerializers {

    public static final DeferredRegister<?> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "hbm");

    public static void register(IEventBus eventBus) {
        RECIPE_SERIALIZERS.register(eventBus);
    }
}
