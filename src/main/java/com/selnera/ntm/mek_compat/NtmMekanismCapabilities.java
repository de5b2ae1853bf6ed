/*
 * Registers NeoForge block capabilities for the mod's block entity types. When the Mekanism API is
 * on the classpath, it also gives Mekanism reflective proxies that wrap the same block entities. A
 * static initializer probes for Mekanism once and caches the capability objects and a
 * three-argument registration method. The capabilities event then runs registerCapabilities, which
 * registers energy, fluid and item handlers and, only if that method was found, attempts the
 * Mekanism registrations. The proxies map Mekanism calls by method name onto IEnergyStorage or
 * IFluidHandler, and MachineItemHandler accepts items into input slots and releases them from the
 * remaining slots.
 */
package com.selnera.ntm.mek_compat;

import com.selnera.ntm.NtmNeo;
import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.blockentity.network.FluidPipeBE;
import com.selnera.ntm.blockentity.storage.BarrelBE;
import com.selnera.ntm.blockentity.storage.FluidTankBE;
import com.selnera.ntm.inventory.MachineInventory;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Soft-dependency compatibility with Mekanism's energy/fluid pipes.
 * Uses reflection to bridge NeoForge FE ↔ Mekanism Joules and NeoForge fluids
 * to Mekanism chemicals, when Mekanism is detected.
 *
 * All registrations use the standard NeoForge {@link RegisterCapabilitiesEvent}.
 * Mekanism-specific compatibility adapters are built via reflection and only
 * activated when Mekanism is present at runtime.
 */
public class NtmMekanismCapabilities {

    // ---- Mekanism detection (static init, happens once) ----
    private static final boolean MEKANISM_PRESENT;

    /**
     * Stays null when the Mekanism registration event class has no public three-parameter
     * registerBlockEntity method, and in that case every reflective registration below is skipped.
     */
    private static Method MECH_REGISTER_METHOD;
    /**
     * Each of these holds a public static field of Mekanism's Capabilities class, or null if that
     * field could not be read; the three lookups are independent, so one missing field leaves the
     * others set.
     */
    private static Object MECH_ENERGY_CAP;
    private static Object MECH_FLUID_CAP;
    private static Object MECH_CHEM_CAP;

    static {
        boolean present = false;
        try {
            // Check if the main Mekanism API class exists at all
            Class.forName("mekanism.api.MekanismAPI");
            // The flag is set as soon as the API class loads, so it stays true even if a later
            // Class.forName in this block fails; this is why the registration path also checks
            // MECH_REGISTER_METHOD.
            present = true;

            // Resolve registration infrastructure
            Class<?> mechRegEvent = Class.forName("mekanism.api.event.registration.RegisterCapabilitiesEvent");
            Class<?> mechCaps = Class.forName("mekanism.api.capabilities.Capabilities");

            try { MECH_ENERGY_CAP = mechCaps.getField("ENERGY").get(null); } catch (Exception e) { /* no energy */ }
            try { MECH_FLUID_CAP = mechCaps.getField("FLUID").get(null); } catch (Exception e) { /* no fluids */ }
            try { MECH_CHEM_CAP = mechCaps.getField("CHEMICAL").get(null); } catch (Exception e) { /* no chemicals */ }

            // Takes the first public method named registerBlockEntity that has exactly three
            // parameters; overloads with other parameter counts are ignored.
            for (Method m : mechRegEvent.getMethods()) {
                if (m.getName().equals("registerBlockEntity") && m.getParameterCount() == 3) {
                    MECH_REGISTER_METHOD = m;
                    break;
                }
            }

            // Logged only when the method was found, since without it no Mekanism registration is
            // attempted.
            if (MECH_REGISTER_METHOD != null) {
                NtmNeo.LOGGER.info("Mekanism detected! Registering HBM machines as Mekanism-compatible.");
            }
        } catch (ClassNotFoundException e) {
            // Mekanism not installed — standard NeoForge caps only
            NtmNeo.LOGGER.debug("Mekanism not installed, standard capabilities only.");
        }
        // Assigned once after the try so the final field is set whichever path the probe took.
        MEKANISM_PRESENT = present;
    }

    // ---- Registration entry point ----
    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Standard NeoForge FE capabilities for all energy machines
        Set<BlockEntityType<?>> energyTypes = new HashSet<>();
        // The listed machine types are registered first, and the shared set records each one; the
        // loop below walks all registered types and skips these, so no type gets the energy
        // capability twice.
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.ENERGY_CABLE_BE.get());
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.GENERATOR_BE.get());
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.COMBUSTION_ENGINE_BE.get());
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.DIESEL_ENGINE_BE.get());
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.GAS_TURBINE_BE.get());
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.STEAM_TURBINE_BE.get());
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.WIND_TURBINE_BE.get());
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.SOLAR_PANEL_BE.get());
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.BATTERY_BE.get());
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.REACTION_CORE_BE.get());
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.CENTRIFUGE_BE.get());
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.BLAST_FURNACE_BE.get());
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.CHEMICAL_PLANT_BE.get());
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.OIL_REFINERY_BE.get());
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.REFINERY_BE.get());
        registerEnergy(event, energyTypes, NtmBlockEntityTypes.ASH_PIT_BE.get());
        // All remaining registered block entity types
        for (DeferredHolder<BlockEntityType<?>, ? extends BlockEntityType<?>> entry : NtmBlockEntityTypes.BLOCK_ENTITY_TYPES.getEntries()) {
            BlockEntityType<?> type = entry.get();
            // The contains check repeats the guard in registerEnergy, whose Set.add would also
            // reject a type that is already present.
            if (type != null && !energyTypes.contains(type)) {
                registerEnergy(event, energyTypes, type);
            }
        }

        // NTM-specific fluid handlers
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, NtmBlockEntityTypes.FLUID_PIPE_BE.get(),
                (be, side) -> be);
        // The pipe, tank and barrel providers return the block entity itself for every side.
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, NtmBlockEntityTypes.FLUID_TANK_BE.get(),
                (be, side) -> be);
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, NtmBlockEntityTypes.BARREL_BE.get(),
                (be, side) -> be);
        // The coolant pipe is checked with instanceof and yields null, meaning no capability, when
        // its block entity is not an IFluidHandler.
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, NtmBlockEntityTypes.COOLANT_PIPE_BE.get(),
                (be, side) -> be instanceof IFluidHandler h ? h : null);

        // Register standard NeoForge ItemHandler for all our block entity types, with or without
        // Mekanism. Block entities that are not MachineBaseBE get null, meaning no capability.
        for (DeferredHolder<BlockEntityType<?>, ? extends BlockEntityType<?>> entry : NtmBlockEntityTypes.BLOCK_ENTITY_TYPES.getEntries()) {
            // Each lookup creates a new MachineItemHandler that holds only the block entity and
            // reads the inventory on every call.
            event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, entry.get(),
                (be, side) -> be instanceof MachineBaseBE m ? new MachineItemHandler(m) : null);
        }

        // ---- Mekanism compatibility ----
        if (MEKANISM_PRESENT && MECH_REGISTER_METHOD != null) {
            // Collect all our block entity types for Mekanism registration
            List<Object> allBeTypes = new ArrayList<>();
            // Types are collected once, null holder values are dropped, and the list is copied to
            // a fresh Object array for each of the three reflective calls.
            for (DeferredHolder<BlockEntityType<?>, ? extends BlockEntityType<?>> entry : NtmBlockEntityTypes.BLOCK_ENTITY_TYPES.getEntries()) {
                Object beType = entry.get();
                if (beType != null) allBeTypes.add(beType);
            }
            
            // Register ENERGY capability via reflection
            try {
                // registerBlockEntity(Capability, Object[], BiFunction)
                MECH_REGISTER_METHOD.invoke(event, MECH_ENERGY_CAP,
                    allBeTypes.toArray(new Object[0]),
                    (BiFunction<Object, Direction, Object>) (be, side) -> {
                        if (be instanceof IEnergyStorage) return createEnergyAdapter(be);
                        return null;
                    });
            } catch (Exception e) {
                // A failure here is only logged, so the fluid and chemical registrations are still
                // attempted.
                NtmNeo.LOGGER.warn("Mekanism energy registration failed: {}", e.getMessage());
            }

            // Register FLUID capability via reflection
            try {
                MECH_REGISTER_METHOD.invoke(event, MECH_FLUID_CAP,
                    allBeTypes.toArray(new Object[0]),
                    (BiFunction<Object, Direction, Object>) (be, side) -> {
                        // Every block entity that is an IFluidHandler gets a fluid proxy; all
                        // others get null.
                        if (be instanceof IFluidHandler) return createFluidAdapter(be);
                        return null;
                    });
            } catch (Exception e) {
                NtmNeo.LOGGER.warn("Mekanism fluid registration failed: {}", e.getMessage());
            }

            // Register CHEMICAL capability for chemical machines via reflection
            try {
                MECH_REGISTER_METHOD.invoke(event, MECH_CHEM_CAP,
                    allBeTypes.toArray(new Object[0]),
                    (BiFunction<Object, Direction, Object>) (be, side) -> {
                        // Chemical support is decided by substrings of the runtime class's simple
                        // name. For example, a class named ElectrolyzerBE matches when it is also
                        // an IFluidHandler and gets null otherwise.
                        String name = be.getClass().getSimpleName();
                        if ((name.contains("Electrolyzer") || name.contains("ChemicalPlant")
                             || name.contains("AmmoniaPlant") || name.contains("IsotopeSeparation"))
                            && be instanceof IFluidHandler) return createChemAdapter(be);
                        return null;
                    });
            } catch (Exception e) {
                NtmNeo.LOGGER.warn("Mekanism chemical registration failed: {}", e.getMessage());
            }
        }
    }

    /**
     * Adds the energy capability for a type at most once, because Set.add returns false for a type
     * already registered; null types are skipped.
     */
    private static void registerEnergy(RegisterCapabilitiesEvent event,
            Set<BlockEntityType<?>> registered, BlockEntityType<?> type) {
        if (type != null && registered.add(type)) {
            // The provider returns the block entity only when it implements IEnergyStorage, so a
            // type without energy storage gets null on every side.
            event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, type,
                    (be, side) -> be instanceof IEnergyStorage s ? s : null);
        }
    }

    // ---- Mekanism adapters (only created at runtime when Mekanism is present) ----
    // Uses reflection to build a dynamic proxy implementing IEnergyContainer
    // This avoids ClassNotFoundError when Mekanism is absent.

    private static Object createEnergyAdapter(Object be) {
        // Builds a java.lang.reflect.Proxy for Mekanism's IEnergyContainer. Its handler dispatches
        // on the method name alone and ignores parameter types. Any exception while building it,
        // such as the interface class not loading, returns null.
        try {
            IEnergyStorage storage = (IEnergyStorage) be;
            Class<?> ieClass = Class.forName("mekanism.api.energy.IEnergyContainer");
            return Proxy.newProxyInstance(
                ieClass.getClassLoader(),
                new Class[]{ieClass},
                (proxy, method, args) -> {
                    String n = method.getName();
                    if ("insert".equals(n)) {
                        // Mekanism passes long amounts while IEnergyStorage takes ints, so amounts
                        // are clamped: an offer of 5,000,000,000 becomes 2,147,483,647 before
                        // receiveEnergy, and the int result is widened back to long.
                        long amt = ((Number) args[0]).longValue();
                        // A transfer is simulated only when the string form of the second argument
                        // equals SIMULATE; any other value, or no second argument, executes it.
                        boolean sim = args.length > 1 && args[1] != null && args[1].toString().equals("SIMULATE");
                        return (long) storage.receiveEnergy((int) Math.min(amt, Integer.MAX_VALUE), sim);
                    }
                    if ("extract".equals(n)) {
                        long amt = ((Number) args[0]).longValue();
                        boolean sim = args.length > 1 && args[1] != null && args[1].toString().equals("SIMULATE");
                        return (long) storage.extractEnergy((int) Math.min(amt, Integer.MAX_VALUE), sim);
                    }
                    // Stored and maximum amounts are the FE values widened to long, with no unit
                    // conversion.
                    if ("getEnergy".equals(n)) return (long) storage.getEnergyStored();
                    if ("getMaxEnergy".equals(n)) return (long) storage.getMaxEnergyStored();
                    // setEnergy and setEmpty leave the wrapped storage unchanged and return null.
                    if ("setEnergy".equals(n)) { return null; }
                    // Needed is capacity minus stored; for example, 10000 max with 2500 stored
                    // reports 7500.
                    if ("getNeeded".equals(n)) return (long)(storage.getMaxEnergyStored() - storage.getEnergyStored());
                    if ("isEmpty".equals(n)) return storage.getEnergyStored() <= 0;
                    if ("setEmpty".equals(n)) { return null; }
                    return null;
                });
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Wraps an IFluidHandler in a proxy for Mekanism's IMekanismFluidHandler, again dispatching
     * only on the method name; it returns null if the interface cannot be loaded or the proxy
     * cannot be built.
     */
    private static Object createFluidAdapter(Object be) {
        try {
            IFluidHandler handler = (IFluidHandler) be;
            // Wrap our fluid handler in a proxy implementing IMekanismFluidHandler
            Class<?> iClass = Class.forName("mekanism.api.fluid.IMekanismFluidHandler");
            return Proxy.newProxyInstance(
                iClass.getClassLoader(),
                new Class[]{iClass},
                (proxy, method, args) -> {
                    String n = method.getName();
                    if ("insert".equals(n)) {
                        FluidStack fs = (FluidStack) args[0];
                        // Both the fill and the drain use EXECUTE, so this branch never simulates;
                        // it returns the argument stack itself, or FluidStack.EMPTY when that
                        // stack is empty.
                        int filled = handler.fill(fs, IFluidHandler.FluidAction.EXECUTE);
                        if (filled > 0) {
                            handler.drain(filled, IFluidHandler.FluidAction.EXECUTE);
                        }
                        return fs.isEmpty() ? FluidStack.EMPTY : fs;
                    }
                    if ("extract".equals(n)) {
                        // Drains by amount only, taking whatever fluid the handler releases, and
                        // always executes.
                        int amt = ((Number) args[0]).intValue();
                        return handler.drain(amt, IFluidHandler.FluidAction.EXECUTE);
                    }
                    if ("getFluid".equals(n)) {
                        // The fluid, capacity and validity queries look only at tank 0 of the
                        // wrapped handler.
                        return handler.getFluidInTank(0);
                    }
                    if ("setStack".equals(n)) { return null; } // ignored by this wrapper
                    if ("getCapacity".equals(n)) {
                        return handler.getTankCapacity(0);
                    }
                    if ("isFluidValid".equals(n)) {
                        return handler.isFluidValid(0, (FluidStack) args[0]);
                    }
                    return null;
                });
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the same fluid proxy, so a chemical lookup sees the identical fluid view, or null
     * when that proxy cannot be created.
     */
    private static Object createChemAdapter(Object be) {
        // Chemicals currently reuse the fluid adapter
        return createFluidAdapter(be);
    }

    /** Standard IItemHandler adapter exposing machine slots to pipes/extern */
    public static class MachineItemHandler implements IItemHandler {
        /**
         * Every method treats a null inventory as having no slots.
         */
        private final MachineBaseBE be;
        public MachineItemHandler(MachineBaseBE be) { this.be = be; }
        private MachineInventory inv() { return be.getInventory(); }

        public int getSlots() {
            MachineInventory i = inv(); return i == null ? 0 : i.getSlots();
        }
        public ItemStack getStackInSlot(int s) {
            MachineInventory i = inv();
            // Out-of-range slots read as empty instead of throwing.
            return (i != null && s >= 0 && s < i.getSlots()) ? i.getStackInSlot(s) : ItemStack.EMPTY;
        }
        public ItemStack insertItem(int s, ItemStack stack, boolean sim) {
            MachineInventory i = inv();
            // Insertion is limited to input slots from 0 up to getInputSlotCount() minus one. For
            // example, with 2 input slots, slot 2 and above return the offered stack untouched, as
            // do empty stacks and negative indices.
            if (i == null || stack.isEmpty() || s < 0 || s >= i.getInputSlotCount()) return stack;
            ItemStack in = i.getStackInSlot(s);
            if (in.isEmpty()) {
                // An empty slot takes a copy of the whole offered stack, so the caller's stack is
                // not shared with the inventory; markDirty follows each real change.
                if (!sim) { i.setStackInSlot(s, stack.copy()); be.markDirty(); }
                return ItemStack.EMPTY;
            }
            // Merges only when the items and their components match. E.g. 60 in the slot with a
            // max of 64 and 10 offered gives add 4 and a remainder of 6.
            if (ItemStack.isSameItemSameComponents(in, stack) && in.getCount() < in.getMaxStackSize()) {
                int add = Math.min(stack.getCount(), in.getMaxStackSize() - in.getCount());
                if (!sim) { in.grow(add); be.markDirty(); }
                // The remainder is a fresh copy, and the caller's stack is never shrunk.
                ItemStack rem = stack.copy(); rem.shrink(add);
                return rem;
            }
            // A different item or a full slot rejects the whole stack.
            return stack;
        }
        public ItemStack extractItem(int s, int c, boolean sim) {
            MachineInventory i = inv();
            // Extraction works only from slots at or above getInputSlotCount(). For example, with
            // 2 input slots, slots 0 and 1 always give EMPTY.
            if (i == null || s < i.getInputSlotCount()) return ItemStack.EMPTY;
            ItemStack in = i.getStackInSlot(s);
            if (in.isEmpty() || c <= 0) return ItemStack.EMPTY;
            // Takes at most what is there: with 10 in the slot, a request for 3 leaves 7 and
            // returns 3, and a request for 20 empties the slot and returns 10.
            int take = Math.min(c, in.getCount());
            // The slot is replaced with a new stack rather than shrunk in place; a simulated call
            // returns the same copy without touching the slot.
            if (!sim) { i.setStackInSlot(s, in.getCount() - take <= 0 ? ItemStack.EMPTY : in.copyWithCount(in.getCount() - take)); be.markDirty(); }
            return in.copyWithCount(take);
        }
        /**
         * Reports 64 for every slot, whatever the item or inventory.
         */
        public int getSlotLimit(int s) { return 64; }
        public boolean isItemValid(int s, ItemStack stack) {
            MachineInventory i = inv();
            // True only for a non-empty stack aimed at a slot below both the slot count and the
            // input slot count.
            return i != null && !stack.isEmpty() && s >= 0 && s < i.getSlots() && s < i.getInputSlotCount();
        }
    }
}
