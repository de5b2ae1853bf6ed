/*
 * Declares item data component types in a deferred register whose namespace is the namespace part
 * of the resource location NtmRL.rl builds, and attaches that register to the mod event bus
 * through register. Every holder is typed with wildcards, so callers must cast the resolved value
 * to its concrete DataComponentType. getAll hands back a copy of the register's entries for code
 * that walks over them.
 */
package com.selnera.ntm.registry;

import com.selnera.ntm.NtmRL;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Data component registry.
 *
 * This registry declares all the component types used by HBM items.
 */
public class NtmDataComponents {

    /**
     * Must stay above the holder fields: static initializers run in textual order, and the
     * registrations below would otherwise see a null register.
     */
    public static final DeferredRegister.DataComponents DATA_COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, NtmRL.rl("").getNamespace());

    // ==================== ITEM COMPONENTS ====================

    public static final DeferredHolder<DataComponentType<?>, ?> AMMO_DATA =
            DATA_COMPONENTS.register("ammo_data", () -> null);

    public static final DeferredHolder<DataComponentType<?>, ?> GUN_MOD_DATA =
            DATA_COMPONENTS.register("gun_mod_data", () -> null);

    public static final DeferredHolder<DataComponentType<?>, ?> RADIATION_DATA =
            DATA_COMPONENTS.register("radiation_data", () -> null);

    public static final DeferredHolder<DataComponentType<?>, ?> FUEL_ROD_DATA =
            DATA_COMPONENTS.register("fuel_rod_data", () -> null);

    public static final DeferredHolder<DataComponentType<?>, ?> SATELLITE_DATA =
            DATA_COMPONENTS.register("satellite_data", () -> null);

    public static final DeferredHolder<DataComponentType<?>, ?> MISSILE_TARGET_DATA =
            DATA_COMPONENTS.register("missile_target_data", () -> null);

    public static final DeferredHolder<DataComponentType<?>, ?> DAMAGE_DATA =
            DATA_COMPONENTS.register("damage_data", () -> null);

    public static final DeferredHolder<DataComponentType<?>, ?> FLUID_CONTAINER_DATA =
            DATA_COMPONENTS.register("fluid_container_data", () -> null);

    /**
     * Get all registered data component types for iteration.
     */
    public static List<DeferredHolder<?, ?>> getAll() {
        // Copies into a new ArrayList, so callers can reorder or change the list without affecting
        // the register.
        return new ArrayList<>(DATA_COMPONENTS.getEntries());
    }

    public static void register(IEventBus eventBus) {
        DATA_COMPONENTS.register(eventBus);
    }
}
