package com.selnera.ntm.inventory;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * Registry of fluid containers
 */
public class FluidContainerRegistry {

    /**
     * Containers are keyed by item, and the first registration for an item keeps its fluid.
     */
    private static final Map<Item, Fluid> CONTAINER_FLUIDS = new HashMap<>();
    private static final Map<Fluid, ItemStack> FLUID_CONTAINERS = new HashMap<>();

    /**
     * Initialize registry with default containers
     */
    public static void init() {
        // Register basic containers
        registerContainer(new ItemStack(Items.GLASS_BOTTLE), Fluids.WATER);
        // Bucket is registered four times. The first call (WATER) stays in CONTAINER_FLUIDS, so
        // getFluidFromContainer(bucket) returns water; each fluid still gets the bucket.
        registerContainer(new ItemStack(Items.BUCKET), Fluids.WATER);
        registerContainer(new ItemStack(Items.BUCKET), Fluids.LAVA);
        
        // Register flowing variants
        registerContainer(new ItemStack(Items.BUCKET), Fluids.FLOWING_WATER);
        registerContainer(new ItemStack(Items.BUCKET), Fluids.FLOWING_LAVA);
    }

    // ItemStack has no value equality, so containers are keyed by their item
    private static Item keyOf(ItemStack stack) {
        // A null stack maps to a null key, which HashMap accepts.
        return stack == null ? null : stack.getItem();
    }

    /**
     * Register container for fluid
     */
    public static void registerContainer(ItemStack container, Fluid fluid) {
        CONTAINER_FLUIDS.putIfAbsent(keyOf(container), fluid);
        // The given stack itself is stored and later returned by getContainerFor, so changing a
        // returned stack changes the registry entry.
        FLUID_CONTAINERS.put(fluid, container);
    }

    /**
     * Check whether the stack is registered as a container for the fluid
     */
    public static boolean isContainerFor(ItemStack stack, Fluid fluid) {
        // Fluids are compared by identity. An unregistered stack counts as a container for
        // Fluids.EMPTY.
        return CONTAINER_FLUIDS.getOrDefault(keyOf(stack), Fluids.EMPTY) == fluid;
    }

    /**
     * Get container for fluid type
     */
    public static ItemStack getContainerFor(Fluid fluid) {
        return FLUID_CONTAINERS.getOrDefault(fluid, ItemStack.EMPTY);
    }

    /**
     * Get fluid from container
     */
    public static Fluid getFluidFromContainer(ItemStack container) {
        return CONTAINER_FLUIDS.getOrDefault(keyOf(container), Fluids.EMPTY);
    }
}
