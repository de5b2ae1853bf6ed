/*
 * Keeps per-machine recipe tables that map an input item's registry name to one output stack, plus
 * per-machine energy costs. The built-in tables are filled when the class loads. The first
 * canProcess or process call then runs a one-time, lock-guarded load that may replace them from
 * JSON. Both entry points look the machine key up in TABLES, fall back to DEFAULT and require
 * enough stored energy; process then moves one item from input to output and charges the energy.
 */
package com.selnera.ntm.recipe;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnera.ntm.NtmNeo;
import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.inventory.MachineInventory;
import com.selnera.ntm.registry.NtmItems;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Containers;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Data-driven machine recipe loader. Reads config/hbm/machine_recipes.json (falls back to the
 * bundled data/hbm/machine_recipes.json). A machine processes one input into one output when the
 * input matches and the output slot can safely accept the result (stack-merge aware), per craft.
 */
public class MachineRecipes {

    public static final int DEFAULT_ENERGY_PER_CRAFT = 10;

    private static final Gson GSON = new Gson();

    /**
     * Being volatile lets ensureLoaded skip the lock once another thread has finished loading;
     * loadOnce rechecks the flag under the lock.
     */
    private static volatile boolean loaded = false;
    private static final Map<String, Map<String, ItemStack>> TABLES = new HashMap<>(); // machineKey -> itemName -> output
    private static final Map<String, Integer> ENERGY = new HashMap<>(); // machineKey -> energy per craft
    /**
     * Table for machine keys absent from TABLES; after a JSON load it is empty unless the default
     * entry resolves an output.
     */
    private static Map<String, ItemStack> DEFAULT;
    private static int DEFAULT_ENERGY = DEFAULT_ENERGY_PER_CRAFT;

    static {
        // Filling the tables at class load makes lookups work before the JSON load. one() resolves
        // each item holder immediately, so this class must not load before those items are
        // registered.
        builtIn();
    }

    private static void builtIn() {
        // The built-in tables put nothing in ENERGY, so each built-in machine costs
        // DEFAULT_ENERGY, 10 per craft.
        Map<String, ItemStack> centrifuge = new HashMap<>();
        centrifuge.put("hbm:uranium_pellet", one(NtmItems.ISOTOPE_U235));
        putFamily(new String[]{"isotope_separator","centrifugal_cascade","neutron_source","target_irradiator"}, centrifuge);

        Map<String, ItemStack> reactor = new HashMap<>();
        reactor.put("hbm:plutonium_pellet", one(NtmItems.THORIUM_PELLET));
        putFamily(new String[]{"laser_fusion_chamber","tokamak_module"}, reactor);

        Map<String, ItemStack> waste = new HashMap<>();
        waste.put("hbm:thorium_pellet", one(NtmItems.URANIUM_PELLET));
        putFamily(new String[]{"decay_chamber","reprocessing_unit","spent_fuel_pool","waste_vault","containment_vault","absorber"}, waste);

        Map<String, ItemStack> furnace = new HashMap<>();
        furnace.put("minecraft:iron_ingot", one(NtmItems.STEEL_INGOT));
        putFamily(new String[]{"hot_press","boron_carbide_press","powder_metal","vacuum_sintering","ball_milled","vibration_compactor"}, furnace);

        Map<String, ItemStack> chem = new HashMap<>();
        chem.put("minecraft:redstone", one(NtmItems.AMMONIA));
        putFamily(new String[]{"nitric_acid_plant","sulfuric_acid_plant","catalytic_cracker","cracking_unit","hydrotreater","stripping_column","fractionation_column","compressor_unit","electrolytic_cell","chlorine_cell"}, chem);

        Map<String, ItemStack> oil = new HashMap<>();
        oil.put("minecraft:iron_ingot", one(NtmItems.TITANIUM_INGOT));
        putFamily(new String[]{"oil_rig","oil_pump","gas_pump","fracking_well","well_head","pump_jack","heat_exchanger","expansion_valve","control_valve","pressure_relief_valve","flow_meter","level_sensor"}, oil);

        Map<String, ItemStack> titanium = new HashMap<>();
        titanium.put("minecraft:iron_ingot", one(NtmItems.TITANIUM_INGOT));
        putFamily(new String[]{"wire_bonding","cnc_machining","ultrasonic_welder","laser_etcher"}, titanium);

        Map<String, ItemStack> space = new HashMap<>();
        space.put("minecraft:gold_ingot", one(NtmItems.COPPER_INGOT));
        putFamily(new String[]{"satellite_uplink","launch_computer","orbit_tracker","uplink_dish","ground_station","superconducting_coil"}, space);

        DEFAULT = new HashMap<>();
        DEFAULT.put("minecraft:iron_ingot", one(NtmItems.STEEL_INGOT));
        DEFAULT_ENERGY = DEFAULT_ENERGY_PER_CRAFT;
    }

    private static void putFamily(String[] keys, Map<String, ItemStack> table) {
        // Every key in the family gets the same map instance, so changing one key's table changes
        // the table for all of them.
        for (String key : keys) TABLES.put(key, table);
    }

    private static ItemStack one(DeferredHolder<?, ?> holder) {
        // Returns a fresh one-item stack; the tables keep these as templates, and process copies
        // them before handing them out.
        return new ItemStack((Item) holder.get(), 1);
    }

    public static void ensureLoaded() {
        if (loaded) return;
        loadOnce();
    }

    private static synchronized void loadOnce() {
        if (loaded) return;
        try {
            String json = null;
            Path user = Path.of("config/hbm/machine_recipes.json");
            // A regular file at this relative path, resolved against the working directory, wins
            // over the bundled resource. With neither present, json stays null and the built-in
            // tables are kept.
            if (Files.isRegularFile(user)) {
                json = Files.readString(user);
            } else {
                try (InputStream in = MachineRecipes.class.getResourceAsStream("/data/hbm/machine_recipes.json")) {
                    // Decoded with the platform default charset.
                    if (in != null) json = new String(in.readAllBytes());
                }
            }
            if (json != null) {
                applyJson(GSON.fromJson(json, JsonObject.class));
            }
        } catch (Throwable t) {
            // An unreadable or malformed recipe file is reported, and the built-in tables stay
            // whole even when it failed part-way through.
            NtmNeo.LOGGER.error("Ignoring the machine recipe file: {}", t.toString());
            TABLES.clear();
            ENERGY.clear();
            builtIn();
        }
        // Set after success and after failure alike, so a bad file is not reread on later calls.
        loaded = true;
    }

    private static void applyJson(JsonObject root) {
        // Index of the mod's own items by full id string; resolve checks it before the vanilla
        // item registry.
        Map<String, DeferredHolder<?, ?>> hbmItems = new HashMap<>();
        for (var h : NtmItems.ITEMS.getEntries()) {
            hbmItems.put(h.getId().toString(), h);
        }
        TABLES.clear();
        ENERGY.clear();
        // Everything is reset before parsing, so a loaded file replaces the built-in tables
        // entirely rather than adding to them.
        DEFAULT = new HashMap<>();
        DEFAULT_ENERGY = DEFAULT_ENERGY_PER_CRAFT;

        JsonObject def = root.getAsJsonObject("default");
        if (def != null) {
            Map<String, ItemStack> t = new HashMap<>();
            ItemStack o = resolve(def, "output", hbmItems);
            if (o != null) t.put(str(def, "input"), o);
            // If the default output does not resolve, DEFAULT stays empty, and machines not listed
            // in the file then process nothing.
            if (!t.isEmpty()) DEFAULT = t;
            // The default energy is read before the machine entries because entries without their
            // own energy copy it: with a default of 25, such an entry stores 25 in ENERGY.
            if (def.has("energy")) DEFAULT_ENERGY = def.get("energy").getAsInt();
        }
        JsonArray machines = root.getAsJsonArray("machines");
        if (machines != null) {
            for (JsonElement e : machines) {
                JsonObject mo = e.getAsJsonObject();
                ItemStack o = resolve(mo, "output", hbmItems);
                // An entry whose output is missing or unknown is dropped with all its keys, so
                // those keys fall back to DEFAULT.
                if (o == null) continue;
                Map<String, ItemStack> t = new HashMap<>();
                t.put(str(mo, "input"), o);
                int energy = mo.has("energy") ? mo.get("energy").getAsInt() : DEFAULT_ENERGY;
                // If the keys array is missing, getAsJsonArray returns null and the loop throws;
                // loadOnce answers that by restoring the built-in tables for everything.
                for (JsonElement k : mo.getAsJsonArray("keys")) {
                    String key = k.getAsString();
                    // A key listed in several entries keeps the table and energy of the last of
                    // them.
                    TABLES.put(key, t);
                    ENERGY.put(key, energy);
                }
            }
        }
    }

    /**
     * Returns null when the field is absent, the id does not parse, or no item has that id. A
     * namespace-less id such as iron_ingot parses as minecraft:iron_ingot.
     */
    private static ItemStack resolve(JsonObject o, String field, Map<String, DeferredHolder<?, ?>> hbmItems) {
        if (!o.has(field)) return null;
        String id = o.get(field).getAsString();
        ResourceLocation rl = ResourceLocation.tryParse(id);
        if (rl == null) return null;
        var holder = hbmItems.get(rl.toString());
        if (holder != null) return one(holder);
        if (BuiltInRegistries.ITEM.containsKey(rl)) return new ItemStack(BuiltInRegistries.ITEM.get(rl), 1);
        return null;
    }

    private static String str(JsonObject o, String k) {
        // A missing input field counts as minecraft:iron_ingot.
        return o.has(k) ? o.get(k).getAsString() : "minecraft:iron_ingot";
    }

    /** Energy a machine consumes per craft (from JSON "energy" or the default energy). */
    public static int getEnergy(String machineKey) {
        // Keys with no ENERGY entry, including all the built-in ones, cost DEFAULT_ENERGY.
        return ENERGY.getOrDefault(machineKey, DEFAULT_ENERGY);
    }

    public static boolean canProcess(MachineBaseBE be) {
        ensureLoaded();
        if (be.getEnergyStored() < getEnergy(be.getMachineKey())) return false;
        MachineInventory inv = be.getInventory();
        if (inv == null) return false;
        Map<String, ItemStack> table = TABLES.getOrDefault(be.getMachineKey(), DEFAULT);
        // Slots below getInputSlotCount are inputs, and every slot from there up to getSlots is an
        // output.
        int outStart = inv.getInputSlotCount();
        for (int i = 0; i < outStart; i++) {
            ItemStack in = inv.getStackInSlot(i);
            if (in.isEmpty()) continue;
            ItemStack out = table.get(itemName(in));
            if (out == null) continue;
            for (int s = outStart; s < inv.getSlots(); s++) {
                ItemStack sl = inv.getStackInSlot(s);
                // An output slot fits when it is empty, or holds the same item with room under a
                // fixed cap of 64. For example, 63 plus a one-item output gives 64 and fits, while
                // 64 plus one does not.
                if (sl.isEmpty() || (sl.getItem() == out.getItem() && sl.getCount() + out.getCount() <= 64)) return true;
            }
        }
        // Returns true as soon as any input with a recipe has any fitting output slot; inputs
        // whose output has nowhere to go are skipped.
        return false;
    }

    public static void process(MachineBaseBE be) {
        ensureLoaded();
        MachineInventory inv = be.getInventory();
        if (inv == null) return;
        int energyCost = getEnergy(be.getMachineKey());
        if (be.getEnergyStored() < energyCost) return;
        Map<String, ItemStack> table = TABLES.getOrDefault(be.getMachineKey(), DEFAULT);
        int outStart = inv.getInputSlotCount();
        for (int i = 0; i < outStart; i++) {
            ItemStack in = inv.getStackInSlot(i);
            if (in.isEmpty()) continue;
            ItemStack out = table.get(itemName(in));
            if (out == null) continue;
            boolean canFit = false;
            for (int s = outStart; s < inv.getSlots(); s++) {
                ItemStack sl = inv.getStackInSlot(s);
                if (sl.isEmpty() || (sl.getItem() == out.getItem() && sl.getCount() + out.getCount() <= 64)) { canFit = true; break; }
            }
            // Unlike canProcess, the first input slot with a recipe decides: if its output fits
            // nowhere, later input slots are not tried in this call.
            if (!canFit) return;
            // A copy is shrunk by one and written back, and the slot becomes empty once the count
            // reaches zero.
            ItemStack remaining = in.copy();
            remaining.shrink(1);
            inv.setStackInSlot(i, remaining.getCount() <= 0 ? ItemStack.EMPTY : remaining);
            // The input item and the energy are spent whether or not addOutput stores the result.
            boolean stored = be.addOutput(out.copy());
            be.consumeEnergy(energyCost);
            be.markDirty();
            be.playRunningSound();
            if (!stored) {
                Level level = be.getLevel();
                if (level != null) {
                    // A result that addOutput did not store is spawned one block above the block's
                    // centre; nothing is spawned when there is no level.
                    Containers.dropItemStack(level, be.getBlockPos().getX() + 0.5,
                            be.getBlockPos().getY() + 1.0, be.getBlockPos().getZ() + 0.5, out.copy());
                }
            }
            // At most one craft happens per call.
            return;
        }
    }

    private static String itemName(ItemStack stack) {
        // Produces the full namespaced id, the same form the table keys use, such as
        // minecraft:iron_ingot.
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
    }
}
