/*
 * Registers the mod's blocks in one deferred register under the "hbm" namespace and, through
 * register(IEventBus), hooks that register and a matching set of block items into the mod event
 * bus. Each static field passes a registry path and a supplier to the private register helper, so
 * block objects are built only when the block registry event runs, not when the class loads. Most
 * machines are BlockMachine instances handed a getter for a holder from NtmBlockEntityTypes; the
 * rest are plain Block or dedicated classes. register(IEventBus) first adds a simple BlockItem to
 * NtmItems.ITEMS for each block path without an item, then attaches BLOCKS, and both need to
 * happen before the registry events fire; getAll hands out a copy of the holders.
 */
package com.selnera.ntm.registry;

import com.selnera.ntm.NtmNeo;
import com.selnera.ntm.blocks.generic.BlockIronGate;
import com.selnera.ntm.blocks.generic.BlockMachineFrame;
import com.selnera.ntm.blocks.generic.BlockOre;
import com.selnera.ntm.blocks.generic.BlockPipeSection;
import com.selnera.ntm.blocks.generic.BlockValve;
import com.selnera.ntm.blocks.machine.BlockMachine;
import com.selnera.ntm.blocks.machine.BlockReactorGlass;
import com.selnera.ntm.blocks.waste.BlockNuclearWaste;
import com.selnera.ntm.blocks.waste.BlockRadioactiveWaste;
import com.selnera.ntm.blocks.waste.BlockSpentFuelRod;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Deferred registry for NuclearTech mod blocks.
 */
public class NtmBlocks {
    /**
     * Static fields initialise in textual order, so BLOCKS has to stay above every field that
     * calls register; placed below them, the helper would see a null BLOCKS and class
     * initialisation would fail with NullPointerException. The "hbm" argument is the namespace, so
     * the path "uranium_ore" becomes the id hbm:uranium_ore, and asset and data files for these
     * blocks are looked up under that namespace.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("hbm");

    // Ores & basic blocks
    public static final DeferredBlock<Block> URANIUM_ORE = register("uranium_ore", () -> new BlockOre(BlockBehaviour.Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops()));
    /**
     * strength(3.0F, 6.0F) sets destroy time 3 and explosion resistance 6 separately, while the
     * one-argument form used further down sets both to one value. The supplier is not run here:
     * register only stores it, and the BlockOre instance is created when the block registry event
     * fires.
     */
    public static final DeferredBlock<Block> THORIUM_ORE = register("thorium_ore", () -> new BlockOre(BlockBehaviour.Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops()));
    /**
     * The field is typed DeferredBlock<Block>, so the generic register infers T as Block even
     * though the supplier yields a BlockOre; code that needs BlockOre methods has to cast the
     * result of get().
     */
    public static final DeferredBlock<Block> PLUTONIUM_ORE = register("plutonium_ore", () -> new BlockOre(BlockBehaviour.Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops()));
    /**
     * requiresCorrectToolForDrops makes the drop depend on the player's tool, and which tools
     * count is decided by block tags rather than here. Without a suitable tool, vanilla break
     * progress is divided by 100 instead of 30: at hardness 3 and hand speed 1 that is 300 ticks,
     * 15 seconds, with no drop.
     */
    public static final DeferredBlock<Block> LEAD_ORE = register("lead_ore", () -> new BlockOre(BlockBehaviour.Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops()));
    /**
     * The registry path is "aluminium_ore" exactly as written; the path string, not the field
     * name, is what worlds store and what registerBlockItems reuses for the item, so changing it
     * means blocks already placed in saved worlds no longer match any registered id.
     */
    public static final DeferredBlock<Block> ALUMINIUM_ORE = register("aluminium_ore", () -> new BlockOre(BlockBehaviour.Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops()));
    /**
     * Ids are namespaced, so hbm:iron_hbm_ore cannot collide with any vanilla block; only a second
     * "iron_hbm_ore" inside this register would, and DeferredRegister rejects a duplicate name
     * with an exception.
     */
    public static final DeferredBlock<Block> IRON_HBM_ORE = register("iron_hbm_ore", () -> new BlockOre(BlockBehaviour.Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops()));
    /**
     * All seven ores repeat the same properties chain inline with no shared constant, so changing
     * ore hardness or resistance means editing each of these lines.
     */
    public static final DeferredBlock<Block> COPPER_HBM_ORE = register("copper_hbm_ore", () -> new BlockOre(BlockBehaviour.Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops()));

    // Storage blocks
    public static final DeferredBlock<Block> STEEL_BLOCK = register("steel_block", () -> new Block(BlockBehaviour.Properties.of().strength(5.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)));
    /**
     * Properties.of() starts with the stone sound type, so this explicit STONE sounds the same as
     * entries that set no sound at all, such as STEEL_GEAR and CARBON_BLOCK.
     */
    public static final DeferredBlock<Block> REFRACTORY_BRICK = register("refractory_brick", () -> new Block(BlockBehaviour.Properties.of().strength(4.0F).requiresCorrectToolForDrops().sound(SoundType.STONE)));
    /**
     * BlockMachineFrame receives the properties built on this line; hardness 3, resistance 3,
     * metal sound and the tool requirement are fixed here, and anything further it does lives in
     * that class.
     */
    public static final DeferredBlock<Block> MACHINE_FRAME = register("machine_frame", () -> new BlockMachineFrame(BlockBehaviour.Properties.of().strength(3.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)));
    /**
     * STEEL_GEAR is a plain Block: it has no block entity and no behaviour beyond what its
     * properties give, unlike the BlockMachine entries further down.
     */
    public static final DeferredBlock<Block> STEEL_GEAR = register("steel_gear", () -> new Block(BlockBehaviour.Properties.of().strength(3.0F).requiresCorrectToolForDrops()));
    /**
     * Worked case with a tool that counts as correct: vanilla progress per tick is tool speed /
     * hardness / 30, so a speed-6 tool on hardness 2 gives 6 / 2 / 30 = 0.1 and breaks CONCRETE in
     * 10 ticks.
     */
    public static final DeferredBlock<Block> CONCRETE = register("concrete", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops().sound(SoundType.STONE)));
    public static final DeferredBlock<Block> METAL_PLATE = register("metal_plate", () -> new Block(BlockBehaviour.Properties.of().strength(4.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)));
    /**
     * RUBBER_BLOCK is one of the entries in this group without requiresCorrectToolForDrops, so it
     * drops for any tool or a bare hand; at hardness 1 and hand speed 1 progress is 1 / 1 / 30 per
     * tick, so it breaks in 30 ticks, 1.5 seconds.
     */
    public static final DeferredBlock<Block> RUBBER_BLOCK = register("rubber_block", () -> new Block(BlockBehaviour.Properties.of().strength(1.0F).sound(SoundType.WOOD)));
    /**
     * SoundType.WOOL changes only the step, break and place sounds; hardness still comes from
     * strength(1.0F), and like RUBBER_BLOCK it drops without any particular tool.
     */
    public static final DeferredBlock<Block> PLASTIC_BLOCK = register("plastic_block", () -> new Block(BlockBehaviour.Properties.of().strength(1.0F).sound(SoundType.WOOL)));
    public static final DeferredBlock<Block> CARBON_BLOCK = register("carbon_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * Hardness and resistance are both 6: with a suitable speed-6 tool progress is 6 / 6 / 30 per
     * tick, 30 ticks, while by hand it is 1 / 6 / 100 per tick, 600 ticks, and the block drops
     * nothing.
     */
    public static final DeferredBlock<Block> ADVANCED_ALLOY_BLOCK = register("advanced_alloy_block", () -> new Block(BlockBehaviour.Properties.of().strength(6.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)));

    // Nuclear reactor blocks
    public static final DeferredBlock<Block> REACTION_CORE = register("reaction_core", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.REACTION_CORE_BE::get));
    /**
     * BlockMachine gets the properties and a getter for a block entity type holder.
     * NtmBlockEntityTypes.REACTOR_HULL_BE::get sits inside the lambda, so the holder field is read
     * only when the block supplier runs, and the holder's get() only when BlockMachine calls the
     * getter.
     */
    public static final DeferredBlock<Block> REACTOR_HULL = register("reactor_hull", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.REACTOR_HULL_BE::get));
    /**
     * Java evaluates the receiver of a bound method reference when the reference is created, so if
     * a holder field were still null when this supplier runs, the lambda would throw
     * NullPointerException right away rather than later inside BlockMachine.
     */
    public static final DeferredBlock<Block> CONTROL_ROD = register("control_rod", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.CONTROL_ROD_BE::get));
    /**
     * Hardness 2 with no tool requirement means these machines drop for any tool: by hand progress
     * is 1 / 2 / 30 per tick, so 60 ticks or 3 seconds. The drilling group and those after it add
     * the requirement and behave differently.
     */
    public static final DeferredBlock<Block> FUEL_ROD = register("fuel_rod", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.FUEL_ROD_BE::get));
    /**
     * The block path and its block entity holder are paired by hand on each line; the getter's
     * type does not tie it to this block, so this class does not check that COOLANT_PIPE_BE
     * belongs with "coolant_pipe".
     */
    public static final DeferredBlock<Block> COOLANT_PIPE = register("coolant_pipe", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.COOLANT_PIPE_BE::get));
    /**
     * BlockReactorGlass takes no arguments, so its hardness, sound and tool rules come from that
     * class, and no block entity getter is passed for it here.
     */
    public static final DeferredBlock<Block> REACTOR_GLASS = register("reactor_glass", () -> new BlockReactorGlass());

    // Processing machines
    public static final DeferredBlock<Block> CENTRIFUGE = register("centrifuge", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.CENTRIFUGE_BE::get));
    /**
     * Every processing machine repeats the bare strength(2.0F) properties, so as far as this class
     * decides, they differ only in the block entity holder each one is given.
     */
    public static final DeferredBlock<Block> CHEMICAL_PLANT = register("chemical_plant", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.CHEMICAL_PLANT_BE::get));
    public static final DeferredBlock<Block> REFINERY = register("refinery", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.REFINERY_BE::get));
    /**
     * The path "blast_furnace" sits in the "hbm" namespace, so this is a block separate from the
     * vanilla minecraft:blast_furnace and replaces nothing.
     */
    public static final DeferredBlock<Block> BLAST_FURNACE = register("blast_furnace", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.BLAST_FURNACE_BE::get));
    public static final DeferredBlock<Block> ARC_FURNACE = register("arc_furnace", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.ARC_FURNACE_BE::get));

    // Power generation
    public static final DeferredBlock<Block> COMBUSTION_ENGINE = register("combustion_engine", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.COMBUSTION_ENGINE_BE::get));
    public static final DeferredBlock<Block> DIESEL_ENGINE = register("diesel_engine", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.DIESEL_ENGINE_BE::get));
    /**
     * Each entry builds its own Properties object inside its lambda; Properties is a mutable
     * builder whose chained calls return the same object, so a shared instance would let a later
     * chained call change settings for every block that reused it.
     */
    public static final DeferredBlock<Block> STEAM_TURBINE = register("steam_turbine", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.STEAM_TURBINE_BE::get));
    public static final DeferredBlock<Block> GAS_TURBINE = register("gas_turbine", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.GAS_TURBINE_BE::get));
    public static final DeferredBlock<Block> GENERATOR = register("generator", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.GENERATOR_BE::get));
    /**
     * The supplier runs once when DeferredRegister fills the block registry, and the resulting
     * instance is what SOLAR_PANEL.get() returns afterwards; calling get() before that event
     * throws, because the holder is not bound yet.
     */
    public static final DeferredBlock<Block> SOLAR_PANEL = register("solar_panel", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.SOLAR_PANEL_BE::get));
    public static final DeferredBlock<Block> WIND_TURBINE = register("wind_turbine", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.WIND_TURBINE_BE::get));

    // Fluid machines
    public static final DeferredBlock<Block> OIL_REFINERY = register("oil_refinery", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.OIL_REFINERY_BE::get));
    public static final DeferredBlock<Block> RECUPERATOR = register("recuperator", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.RECUPERATOR_BE::get));
    public static final DeferredBlock<Block> CONDENSER = register("condenser", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.CONDENSER_BE::get));
    public static final DeferredBlock<Block> ELECTROLYZER = register("electrolyzer", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.ELECTROLYZER_BE::get));
    public static final DeferredBlock<Block> FERMENTER = register("fermenter", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.FERMENTER_BE::get));
    public static final DeferredBlock<Block> CYCLOTRON = register("cyclotron", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.CYCLOTRON_BE::get));
    public static final DeferredBlock<Block> CRUCIBLE = register("crucible", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.CRUCIBLE_BE::get));

    // Assembly machines
    public static final DeferredBlock<Block> ASM_FACTORY = register("asm_factory", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.ASSEMBLY_FACTORY_BE::get));
    public static final DeferredBlock<Block> ASM_MACHINE = register("asm_machine", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.ASSEMBLY_MACHINE_BE::get));
    public static final DeferredBlock<Block> AUTOCRAFTER = register("autocrafter", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.AUTOCRAFTER_BE::get));
    public static final DeferredBlock<Block> AUTO_SAW = register("auto_saw", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.AUTO_SAW_BE::get));
    public static final DeferredBlock<Block> PRECISION_MACHINERY = register("precision_machinery", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.PRECISION_MACHINERY_BE::get));
    public static final DeferredBlock<Block> PLASMA_FORGE = register("plasma_forge", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.PLASMA_FORGE_BE::get));
    /**
     * ISOTOPE_SEPARATION here and ISOTOPE_SEPARATOR among the nuclear machines are different paths
     * with different holders, so both blocks exist side by side; only identical paths would clash.
     */
    public static final DeferredBlock<Block> ISOTOPE_SEPARATION = register("isotope_separation", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.ISOTOPE_SEPARATION_BE::get));

    // Additional machines
    public static final DeferredBlock<Block> AIR_FINER = register("air_finers", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.AIR_FINER_BE::get));
    /**
     * The path is "air_finers" while the field is AIR_FINER; the block id, and any item
     * registerBlockItems adds for it, take the path, so the id is hbm:air_finers.
     */
    public static final DeferredBlock<Block> MOLECULAR_DEATOR = register("molecular_deator", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.MOLECULAR_DEATOR_BE::get));
    public static final DeferredBlock<Block> BROAD_BAST = register("broad_bast", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.BROAD_BAST_BE::get));
    public static final DeferredBlock<Block> FURNACE_STACK = register("furnace_stack", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.FURNACE_STACK_BE::get));
    public static final DeferredBlock<Block> ORE_MIXER = register("ore_mixer", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.ORE_MIXER_BE::get));
    /**
     * SCRAP_CRUSHER registers under "scraper_crusher" and uses SCRAPER_CRUSHER_BE, so lookups by
     * id and asset files named after the block need "scraper_crusher", not the field name.
     */
    public static final DeferredBlock<Block> SCRAP_CRUSHER = register("scraper_crusher", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.SCRAPER_CRUSHER_BE::get));
    public static final DeferredBlock<Block> ROCK_BREAKER = register("rock_breaker", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.ROCK_BREAKER_BE::get));
    public static final DeferredBlock<Block> CRUSHER = register("crusher", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.CRUSHER_BE::get));
    public static final DeferredBlock<Block> PULVERIZER = register("pulverizer", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.PULVERIZER_BE::get));
    public static final DeferredBlock<Block> COMPRESSOR = register("compressor", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.COMPRESSOR_BE::get));

    // Special machines
    public static final DeferredBlock<Block> FLUID_HEATER = register("fluid_heater", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.FLUID_HEATER_BE::get));
    public static final DeferredBlock<Block> VACUUM_FREEZER = register("vacuum_freezer", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.VACUUM_FREEZER_BE::get));
    public static final DeferredBlock<Block> SMELTER = register("smelter", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.SMELTER_BE::get));
    public static final DeferredBlock<Block> LATHE = register("lathe", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.LATHE_BE::get));
    /**
     * PACKER, WIREMILL and SAWMILL use the same two-argument BlockMachine form; the block entity
     * getter is what sets each line's block apart from its neighbours.
     */
    public static final DeferredBlock<Block> PACKER = register("packer", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.PACKER_BE::get));
    public static final DeferredBlock<Block> WIREMILL = register("wiremill", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.WIREMILL_BE::get));
    public static final DeferredBlock<Block> SAWMILL = register("sawmill", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.SAWMILL_BE::get));

    // Utility
    public static final DeferredBlock<Block> CHARGING_STATION = register("charging_station", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.CHARGING_STATION_BE::get));
    public static final DeferredBlock<Block> RADAR_JAMMER = register("radar_jammer", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.RADAR_JAMMER_BE::get));
    public static final DeferredBlock<Block> BROADCASTER = register("broadcaster", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.BROADCASTER_BE::get));
    public static final DeferredBlock<Block> CARGO_ELEVATOR = register("cargo_elevator", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.CARGO_ELEVATOR_BE::get));

    // Nuclear
    public static final DeferredBlock<Block> ASH_PIT = register("ash_pit", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.ASH_PIT_BE::get));
    /**
     * BLAST_DOOR is a BlockMachine with a block entity holder, while BLAST_DOOR2 further down is a
     * plain Block without one; they are separate entries with unrelated setups.
     */
    public static final DeferredBlock<Block> BLAST_DOOR = register("blast_door", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.BLAST_DOOR_BE::get));

    // Power gen
    public static final DeferredBlock<Block> BOILER = register("boiler", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.BOILER_BE::get));
    public static final DeferredBlock<Block> HEATER = register("heater", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.HEATER_BE::get));
    public static final DeferredBlock<Block> FRACKING_TOWER = register("fracking_tower", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.FRACKING_TOWER_BE::get));
    public static final DeferredBlock<Block> AMMONIA_PLANT = register("ammonia_plant", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.AMMONIA_PLANT_BE::get));
    public static final DeferredBlock<Block> PHOSPHATE_PLANT = register("phosphate_plant", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.PHOSPHATE_PLANT_BE::get));
    public static final DeferredBlock<Block> STEAM_GENERATOR = register("steam_generator", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.STEAM_GENERATOR_BE::get));
    public static final DeferredBlock<Block> PARTIAL_REACTOR = register("partial_reactor", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.PARTIAL_REACTOR_BE::get));
    public static final DeferredBlock<Block> RECYCLER = register("recycler", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.RECYCLER_BE::get));
    public static final DeferredBlock<Block> REPROCESSOR = register("reprocessor", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.REPROCESSOR_BE::get));
    /**
     * SPENT_FUEL_STORAGE is a machine distinct from SPENT_FUEL_ROD, which is a BlockSpentFuelRod,
     * and from SPENT_FUEL_POOL, a machine with its own holder.
     */
    public static final DeferredBlock<Block> SPENT_FUEL_STORAGE = register("spent_fuel_storage", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.SPENT_FUEL_STORAGE_BE::get));

    // Launch
    public static final DeferredBlock<Block> REACTOR_ZIRNOX = register("reactor_zirnox", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.REACTOR_ZIRNOX_BE::get));
    /**
     * SOYUZ_LAUNCHER and the rest of the launch group use strength 2 without a tool requirement,
     * like every BlockMachine registered before OIL_RIG.
     */
    public static final DeferredBlock<Block> SOYUZ_LAUNCHER = register("soyuz_launcher", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.SOYUZ_LAUNCHER_BE::get));
    public static final DeferredBlock<Block> LAUNCH_PAD = register("launch_pad", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.LAUNCH_PAD_BE::get));
    public static final DeferredBlock<Block> RADAR_STATION = register("radar_station", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.RADAR_STATION_BE::get));
    public static final DeferredBlock<Block> DEFENCE_TURRET = register("defence_turret", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.DEFENCE_TURRET_BE::get));

    // Pipes & Conveyor
    public static final DeferredBlock<Block> FLUID_PIPE = register("fluid_pipe", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.FLUID_PIPE_BE::get));
    /**
     * ENERGY_CABLE and FLUID_PIPE are BlockMachine instances with their own holders, unlike
     * WASTE_PIPE further down, which is a plain Block.
     */
    public static final DeferredBlock<Block> ENERGY_CABLE = register("energy_cable", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.ENERGY_CABLE_BE::get));
    public static final DeferredBlock<Block> CONVEYOR_BELT = register("conveyor_belt", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.CONVEYOR_BELT_BE::get));
    public static final DeferredBlock<Block> ITEM_PIPE = register("item_pipe", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.ITEM_PIPE_BE::get));

    // Redstone Control
    public static final DeferredBlock<Block> REDSTONE_TRANSMITTER = register("redstone_transmitter", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.REDSTONE_TRANSMITTER_BE::get));
    public static final DeferredBlock<Block> LOGIC_BLOCK = register("logic_block", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.LOGIC_BLOCK_BE::get));
    public static final DeferredBlock<Block> TRANSMITTER = register("transmitter", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.TRANSMITTER_BE::get));
    public static final DeferredBlock<Block> RECEIVER = register("receiver", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.RECEIVER_BE::get));
    public static final DeferredBlock<Block> REPEATER_RADIO = register("repeater_radio", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.REPEATER_RADIO_BE::get));

    // Storage blocks
    public static final DeferredBlock<Block> BATTERY_BLOCK = register("battery_block", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.BATTERY_BE::get));
    /**
     * Unlike STEEL_BLOCK and the earlier storage group, these get a block entity holder, which is
     * where per-position data can live; a plain Block has only its block state.
     */
    public static final DeferredBlock<Block> FLUID_TANK = register("fluid_tank", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.FLUID_TANK_BE::get));
    public static final DeferredBlock<Block> ITEM_CHEST = register("item_chest", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.ITEM_CHEST_BE::get));
    public static final DeferredBlock<Block> SAFE = register("safe", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.SAFE_BE::get));
    public static final DeferredBlock<Block> BARREL = register("barrel", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.BARREL_BE::get));

    // Waste products
    public static final DeferredBlock<Block> NUCLEAR_WASTE = register("nuclear_waste", () -> new BlockNuclearWaste());
    /**
     * The three waste classes take no constructor arguments, so their properties and any further
     * behaviour are defined in those classes rather than on these lines.
     */
    public static final DeferredBlock<Block> RADIOACTIVE_WASTE = register("radioactive_waste", () -> new BlockRadioactiveWaste());
    public static final DeferredBlock<Block> SPENT_FUEL_ROD = register("spent_fuel_rod", () -> new BlockSpentFuelRod());
    /**
     * PLUTONIUM_BLOCK is a plain metal Block at hardness 5; without a suitable tool progress is 1
     * / 5 / 100 per tick by hand, 500 ticks or 25 seconds, and nothing drops.
     */
    public static final DeferredBlock<Block> PLUTONIUM_BLOCK = register("plutonium_block", () -> new Block(BlockBehaviour.Properties.of().strength(5.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)));
    public static final DeferredBlock<Block> LEAD_BRICK = register("lead_brick", () -> new Block(BlockBehaviour.Properties.of().strength(3.0F).requiresCorrectToolForDrops().sound(SoundType.STONE)));

    // Valves & gauges
    public static final DeferredBlock<Block> PIPE_SECTION = register("pipe_section", () -> new BlockPipeSection());
    public static final DeferredBlock<Block> VALVE = register("valve", () -> new BlockValve());
    /**
     * PRESSURE_GAUGE and THERMOMETER are machines, so unlike PIPE_SECTION and VALVE just above
     * they are tied to block entity holders.
     */
    public static final DeferredBlock<Block> PRESSURE_GAUGE = register("pressure_gauge", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.PRESSURE_GAUGE_BE::get));
    public static final DeferredBlock<Block> THERMOMETER = register("thermometer", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.THERMOMETER_BE::get));

    // Special
    public static final DeferredBlock<Block> NEUTRON_DETECTOR = register("neutron_detector", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.NEUTRON_DETECTOR_BE::get));
    /**
     * The path keeps the _block suffix while the holder is GEIGER_COUNTER_BE, so the block id, and
     * any item added for it, is hbm:geiger_counter_block.
     */
    public static final DeferredBlock<Block> GEIGER_COUNTER_BLOCK = register("geiger_counter_block", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.GEIGER_COUNTER_BE::get));
    public static final DeferredBlock<Block> STEEL_DOOR = register("steel_door", () -> new BlockMachine(BlockBehaviour.Properties.of().strength(2.0F), NtmBlockEntityTypes.STEEL_DOOR_BE::get));
    public static final DeferredBlock<Block> IRON_GATE = register("iron_gate", () -> new BlockIronGate());

    // Drilling & mining
    public static final DeferredBlock<Block> OIL_RIG = register("oil_rig", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.OIL_RIG_BE::get));
    /**
     * From this group on, machines also set requiresCorrectToolForDrops: by hand a hardness-2
     * machine now takes 1 / 2 / 100 per tick, 200 ticks or 10 seconds, and drops nothing, whereas
     * the earlier machines break in 60 ticks and drop regardless of tool.
     */
    public static final DeferredBlock<Block> FRACKING_WELL = register("fracking_well", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.FRACKING_WELL_BE::get));
    public static final DeferredBlock<Block> PUMP_JACK = register("pump_jack", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.PUMP_JACK_BE::get));
    public static final DeferredBlock<Block> OIL_PUMP = register("oil_pump", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.OIL_PUMP_BE::get));
    public static final DeferredBlock<Block> GAS_PUMP = register("gas_pump", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.GAS_PUMP_BE::get));
    public static final DeferredBlock<Block> WELL_HEAD = register("well_head", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.WELL_HEAD_BE::get));

    // Chemical plants
    public static final DeferredBlock<Block> SULFURIC_ACID_PLANT = register("sulfuric_acid_plant", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.SULFURIC_ACID_PLANT_BE::get));
    public static final DeferredBlock<Block> NITRIC_ACID_PLANT = register("nitric_acid_plant", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.NITRIC_ACID_PLANT_BE::get));
    public static final DeferredBlock<Block> CHLORINE_CELL = register("chlorine_cell", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.CHLORINE_CELL_BE::get));
    public static final DeferredBlock<Block> ELECTROLYTIC_CELL = register("electrolytic_cell", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.ELECTROLYTIC_CELL_BE::get));

    // Refinery modules
    public static final DeferredBlock<Block> CRACKING_UNIT = register("cracking_unit", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.CRACKING_UNIT_BE::get));
    /**
     * HYDROTREATER and the other refinery modules carry the tool requirement too, so breaking one
     * without a suitable tool takes the slower 200-tick path worked out for the drilling group and
     * yields no drop.
     */
    public static final DeferredBlock<Block> HYDROTREATER = register("hydrotreater", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.HYDROTREATER_BE::get));
    public static final DeferredBlock<Block> CATALYTIC_CRACKER = register("catalytic_cracker", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.CATALYTIC_CRACKER_BE::get));
    public static final DeferredBlock<Block> FRACTIONATION_COLUMN = register("fractionation_column", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.FRACTIONATION_COLUMN_BE::get));
    public static final DeferredBlock<Block> ABSORBER = register("absorber", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.ABSORBER_BE::get));
    public static final DeferredBlock<Block> STRIPPING_COLUMN = register("stripping_column", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.STRIPPING_COLUMN_BE::get));

    // Nuclear machines
    public static final DeferredBlock<Block> DECAY_CHAMBER = register("decay_chamber", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.DECAY_CHAMBER_BE::get));
    public static final DeferredBlock<Block> ISOTOPE_SEPARATOR = register("isotope_separator", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.ISOTOPE_SEPARATOR_BE::get));
    public static final DeferredBlock<Block> CENTRIFUGAL_CASCADE = register("centrifugal_cascade", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.CENTRIFUGAL_CASCADE_BE::get));
    public static final DeferredBlock<Block> NEUTRON_SOURCE = register("neutron_source", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.NEUTRON_SOURCE_BE::get));
    public static final DeferredBlock<Block> BORON_CARBIDE_PRESS = register("boron_carbide_press", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.BORON_CARBIDE_PRESS_BE::get));
    public static final DeferredBlock<Block> TARGET_IRRADIATOR = register("target_irradiator", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.TARGET_IRRADIATOR_BE::get));
    public static final DeferredBlock<Block> REPROCESSING_UNIT = register("reprocessing_unit", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.REPROCESSING_UNIT_BE::get));
    /**
     * The one-argument strength(2.0F) makes explosion resistance 2 as well, the same as the
     * hardness, and every machine in this group shares that value.
     */
    public static final DeferredBlock<Block> WASTE_VAULT = register("waste_vault", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.WASTE_VAULT_BE::get));
    public static final DeferredBlock<Block> CONTAINMENT_VAULT = register("containment_vault", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.CONTAINMENT_VAULT_BE::get));
    public static final DeferredBlock<Block> SPENT_FUEL_POOL = register("spent_fuel_pool", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.SPENT_FUEL_POOL_BE::get));

    // Material processing
    public static final DeferredBlock<Block> WIRE_BONDING = register("wire_bonding", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.WIRE_BONDING_BE::get));
    /**
     * ResourceLocation paths accept only lower-case letters, digits and / . _ -, which is why each
     * path here is lower-case snake case; a path with upper-case letters would throw as soon as
     * register builds the holder's id during class initialisation.
     */
    public static final DeferredBlock<Block> CNC_MACHINING = register("cnc_machining", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.CNC_MACHINING_BE::get));
    public static final DeferredBlock<Block> VIBRATION_COMPACTOR = register("vibration_compactor", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.VIBRATION_COMPACTOR_BE::get));
    public static final DeferredBlock<Block> LASER_ETCHER = register("laser_etcher", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.LASER_ETCHER_BE::get));
    public static final DeferredBlock<Block> ULTRASONIC_WELDER = register("ultrasonic_welder", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.ULTRASONIC_WELDER_BE::get));
    public static final DeferredBlock<Block> VACUUM_SINTERING = register("vacuum_sintering", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.VACUUM_SINTERING_BE::get));
    public static final DeferredBlock<Block> HOT_PRESS = register("hot_press", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.HOT_PRESS_BE::get));
    public static final DeferredBlock<Block> BALL_MILLED = register("ball_milled", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.BALL_MILLED_BE::get));
    public static final DeferredBlock<Block> POWDER_METAL = register("powder_metal", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.POWDER_METAL_BE::get));

    // Advanced systems
    public static final DeferredBlock<Block> SUPERCONDUCTING_COIL = register("superconducting_coil", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.SUPERCONDUCTING_COIL_BE::get));
    public static final DeferredBlock<Block> TOKAMAK_MODULE = register("tokamak_module", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.TOKAMAK_MODULE_BE::get));
    public static final DeferredBlock<Block> LASER_FUSION_CHAMBER = register("laser_fusion_chamber", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.LASER_FUSION_CHAMBER_BE::get));
    public static final DeferredBlock<Block> HEAT_EXCHANGER = register("heat_exchanger", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.HEAT_EXCHANGER_BE::get));
    public static final DeferredBlock<Block> COMPRESSOR_UNIT = register("compressor_unit", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.COMPRESSOR_UNIT_BE::get));
    public static final DeferredBlock<Block> EXPANSION_VALVE = register("expansion_valve", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.EXPANSION_VALVE_BE::get));
    public static final DeferredBlock<Block> CONTROL_VALVE = register("control_valve", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.CONTROL_VALVE_BE::get));
    public static final DeferredBlock<Block> FLOW_METER = register("flow_meter", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.FLOW_METER_BE::get));
    public static final DeferredBlock<Block> LEVEL_SENSOR = register("level_sensor", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.LEVEL_SENSOR_BE::get));
    public static final DeferredBlock<Block> PRESSURE_RELIEF_VALVE = register("pressure_relief_valve", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.PRESSURE_RELIEF_VALVE_BE::get));
    // Space program
    public static final DeferredBlock<Block> UPLINK_DISH = register("uplink_dish", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.UPLINK_DISH_BE::get));
    /**
     * GROUND_STATION and the other space program entries close the BlockMachine section; from
     * WASTE_CONTAINER onward, every field constructs a plain Block.
     */
    public static final DeferredBlock<Block> GROUND_STATION = register("ground_station", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.GROUND_STATION_BE::get));
    public static final DeferredBlock<Block> LAUNCH_COMPUTER = register("launch_computer", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.LAUNCH_COMPUTER_BE::get));
    public static final DeferredBlock<Block> ORBIT_TRACKER = register("orbit_tracker", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.ORBIT_TRACKER_BE::get));
    public static final DeferredBlock<Block> SATELLITE_UPLINK = register("satellite_uplink", () -> new BlockMachine(
        BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops(), NtmBlockEntityTypes.SATELLITE_UPLINK_BE::get));

    // Waste handling
    public static final DeferredBlock<Block> WASTE_CONTAINER = register("waste_container", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * These plain Block entries share identical settings: hardness 2, resistance 2, the default
     * stone sound and a tool requirement. They carry no block entity, so they keep no per-position
     * data beyond their block state.
     */
    public static final DeferredBlock<Block> CONTAMINATED_SOIL = register("contaminated_soil", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> SLUDGE_PILE = register("sludge_pile", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> HAZARD_SIGN = register("hazard_sign", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // Waste infrastructure
    public static final DeferredBlock<Block> WASTE_PIPE = register("waste_pipe", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> WASTE_VALVE = register("waste_valve", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> WASTE_TANK_SMALL = register("waste_tank_small", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> WASTE_TANK_LARGE = register("waste_tank_large", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * WASTE_REACTOR is a plain Block, so it has no block entity; Level.getBlockEntity at its
     * position returns null, unlike for REACTION_CORE or REACTOR_ZIRNOX.
     */
    public static final DeferredBlock<Block> WASTE_REACTOR = register("waste_reactor", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> WASTE_DRAIN = register("waste_drain", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> WASTE_DUMP = register("waste_dump", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> WASTE_INCINERATOR = register("waste_incinerator", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> WASTE_FILTER = register("waste_filter", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> WASTE_PUMP = register("waste_pump", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> WASTE_STORAGE = register("waste_storage", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // NW terrain blocks
    public static final DeferredBlock<Block> NW_ICE = register("nw_ice", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * Properties.of() starts from defaults rather than from a vanilla block, so these terrain
     * blocks get default friction, the stone sound, no light and no random ticking whatever their
     * paths say.
     */
    public static final DeferredBlock<Block> NW_SNOW = register("nw_snow", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> NW_ROCK = register("nw_rock", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> NW_ASH = register("nw_ash", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> NW_GRAVEL = register("nw_gravel", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> NW_DIRT = register("nw_dirt", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // NW nether-style blocks
    public static final DeferredBlock<Block> NW_CRACKED_NETHERRACK = register("nw_cracked_netherrack", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * NW_SOUL_SAND keeps the default speed factor of 1.0 from Properties.of(), since nothing on
     * this line changes it; it differs from NW_ROCK only by path.
     */
    public static final DeferredBlock<Block> NW_SOUL_SAND = register("nw_soul_sand", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> NW_GLAZED_TERRACOTTA = register("nw_glazed_terracotta", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> NW_BASALT = register("nw_basalt", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> NW_BLACKSTONE = register("nw_blackstone", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * Hardness and resistance here are 2, the same as NW_DIRT; the path has no influence on either
     * value.
     */
    public static final DeferredBlock<Block> NW_OBSIDIAN = register("nw_obsidian", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> NW_NETHER_BRICKS = register("nw_nether_bricks", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> NW_RED_NETHER_BRICKS = register("nw_red_nether_bricks", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> NW_CRYING_OBSIDIAN = register("nw_crying_obsidian", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> NW_MAGMA = register("nw_magma", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // Moon blocks
    public static final DeferredBlock<Block> MOON_SURFACE = register("moon_surface", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_REGOLITH = register("moon_regolith", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_IRON_SAND = register("moon_iron_sand", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * MOON_HE3_ORE is a plain Block, not a BlockOre like URANIUM_ORE, and uses strength 2 rather
     * than the ores' destroy time 3 and resistance 6.
     */
    public static final DeferredBlock<Block> MOON_HE3_ORE = register("moon_he3_ore", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_METHANE_ICE = register("moon_methane_ice", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_WATER_ICE = register("moon_water_ice", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_CRATER_FLOOR = register("moon_crater_floor", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_CRATER_WALL = register("moon_crater_wall", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    // Moon base
    public static final DeferredBlock<Block> MOON_BASE_WALL = register("moon_base_wall", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_BASE_FLOOR = register("moon_base_floor", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_BASE_ROOF = register("moon_base_roof", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_HABITAT_MODULE = register("moon_habitat_module", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * MOON_SOLAR_ARRAY and SOLAR_PANEL are separate blocks: the first is a plain Block, the second
     * a BlockMachine paired with SOLAR_PANEL_BE.
     */
    public static final DeferredBlock<Block> MOON_SOLAR_ARRAY = register("moon_solar_array", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_ANTENNA = register("moon_antenna", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_ROVER_CHASSIS = register("moon_rover_chassis", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_BOREHOLE = register("moon_borehole", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_SAMPLE_CHAMBER = register("moon_sample_chamber", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_FUEL_CELL = register("moon_fuel_cell", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_LIFE_SUPPORT = register("moon_life_support", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOON_OXYGEN_TANK = register("moon_oxygen_tank", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // Space station blocks
    public static final DeferredBlock<Block> ORBIT_MODULE = register("orbit_module", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * Each ORBIT_ entry is a plain Block with the shared settings, and each also ends up with a
     * simple BlockItem unless NtmItems already holds an item with the same path.
     */
    public static final DeferredBlock<Block> ORBIT_HABITAT = register("orbit_habitat", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> ORBIT_LAB = register("orbit_lab", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> ORBIT_SOLAR_PANEL = register("orbit_solar_panel", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> ORBIT_ANTENNA = register("orbit_antenna", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> ORBIT_RADIATOR = register("orbit_radiator", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> ORBIT_THRUSTER = register("orbit_thruster", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> ORBIT_DOCKING = register("orbit_docking", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // Station modules
    public static final DeferredBlock<Block> ORBIT_CUPOLA = register("orbit_cupola", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> ORBIT_CARGO_BAY = register("orbit_cargo_bay", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> ORBIT_GARBAGE_COLLECTOR = register("orbit_garbage_collector", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // Exercise / wellness
    public static final DeferredBlock<Block> ORBIT_JERK = register("orbit_jerk", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> ORBIT_GYM = register("orbit_gym", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> ORBIT_BATH = register("orbit_bath", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    // Kitchen / food
    public static final DeferredBlock<Block> ORBIT_KITCHEN = register("orbit_kitchen", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    // Storage / supply
    public static final DeferredBlock<Block> ORBIT_STORAGE = register("orbit_storage", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    // Engineering / utility modules
    public static final DeferredBlock<Block> ORBIT_REACTOR = register("orbit_reactor", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> ORBIT_SHIELD = register("orbit_shield", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> ORBIT_COMMS = register("orbit_comms", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // Blast doors
    public static final DeferredBlock<Block> BLAST_WALL = register("blast_wall", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> BLAST_DOOR2 = register("blast_door2", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // Concrete variants
    public static final DeferredBlock<Block> REINFORCED_CONCRETE = register("reinforced_concrete", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * REINFORCED_CONCRETE uses hardness 2 like CONCRETE but sets no sound, so both end up with the
     * stone sound: CONCRETE explicitly, this one by default.
     */
    public static final DeferredBlock<Block> CONCRETE_WALL = register("concrete_wall", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * The concrete variants are plain Block instances with identical properties; they differ only
     * by registry path, and Block alone gives each the default full-cube shape.
     */
    public static final DeferredBlock<Block> CONCRETE_STAIRS = register("concrete_stairs", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> CONCRETE_SLAB = register("concrete_slab", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> CONCRETE_PRESSURE_PLATE = register("concrete_pressure_plate", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> CONCRETE_BUTTON = register("concrete_button", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> CONCRETE_LEVER = register("concrete_lever", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> CONCRETE_TRAPDOOR = register("concrete_trapdoor", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // Steel blocks
    public static final DeferredBlock<Block> STEEL_PLATE_BLOCK = register("steel_plate_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> STEEL_PLATE_STAIRS = register("steel_plate_stairs", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // High-tech blocks
    public static final DeferredBlock<Block> TITANIUM_PLATE_BLOCK = register("titanium_plate_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * The plate blocks here all use hardness and resistance 2, so TUNGSTEN_PLATE_BLOCK and
     * NEUTRONIUM_PLATE_BLOCK break as fast as NW_DIRT, while STEEL_BLOCK, at strength 5, is
     * harder.
     */
    public static final DeferredBlock<Block> TUNGSTEN_PLATE_BLOCK = register("tungsten_plate_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> IRIDIUM_PLATE_BLOCK = register("iridium_plate_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> NEUTRONIUM_PLATE_BLOCK = register("neutronium_plate_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * PLUTONIUM_PLATE_BLOCK is distinct from PLUTONIUM_BLOCK, which has strength 5 and the metal
     * sound; this one uses the shared hardness-2 settings and the stone sound.
     */
    public static final DeferredBlock<Block> PLUTONIUM_PLATE_BLOCK = register("plutonium_plate_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // Advanced materials
    public static final DeferredBlock<Block> GRAPHITE_BLOCK2 = register("graphite_block2", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * The "2" in graphite_block2 and diamond_block2 is part of the id; minecraft:diamond_block
     * lives in another namespace, so the two could not clash in any case.
     */
    public static final DeferredBlock<Block> DIAMOND_BLOCK2 = register("diamond_block2", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> CARBON_FIBER_BLOCK = register("carbon_fiber_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> KEVLAR_BLOCK = register("kevlar_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> NYLON_BLOCK = register("nylon_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> PLASTIC_SHEET = register("plastic_sheet", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> FIBERGLASS_PLATE = register("fiberglass_plate", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * RUBBER_MAT, unlike RUBBER_BLOCK, requires a suitable tool and has hardness 2: by hand it
     * takes 200 ticks and drops nothing, while RUBBER_BLOCK drops after 30.
     */
    public static final DeferredBlock<Block> RUBBER_MAT = register("rubber_mat", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // Specialty materials
    public static final DeferredBlock<Block> CABLE_INSULATION = register("cable_insulation", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> PIPE_INSULATION = register("pipe_insulation", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> DUCT_TAPE_BLOCK = register("duct_tape_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> WELDMENT_BLOCK = register("weldment_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> RIVET_PLATE = register("rivet_plate", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> BOLT_PLATE = register("bolt_plate", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // Machine components
    public static final DeferredBlock<Block> GEARBOX = register("gearbox", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MOTOR_UNIT = register("motor_unit", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> PISTON_UNIT = register("piston_unit", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> ACTUATOR = register("actuator", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * VALVE_BLOCK is a plain Block, separate from VALVE, a BlockValve, and from WASTE_VALVE; each
     * path is its own block and gets its own item if none exists.
     */
    public static final DeferredBlock<Block> VALVE_BLOCK = register("valve_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> PUMP_UNIT = register("pump_unit", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> FILTER_UNIT = register("filter_unit", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> REGULATOR_UNIT = register("regulator_unit", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // Pipe components
    public static final DeferredBlock<Block> MANIFOLD_BLOCK = register("manifold_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> TEE_JUNCTION = register("tee_junction", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> ELBOW_JUNCTION = register("elbow_junction", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> CROSS_JUNCTION = register("cross_junction", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> PIPE_CAP = register("pipe_cap", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> FLANGE_BLOCK = register("flange_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> GLAND_BLOCK = register("gland_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> PACKING_BLOCK = register("packing_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    // Electric components
    public static final DeferredBlock<Block> STATOR_BLOCK = register("stator_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> ROTOR_BLOCK = register("rotor_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> YOKE_BLOCK = register("yoke_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> MAGNET_BLOCK = register("magnet_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));
    /**
     * SUPERALLOY_BLOCK is the last entry added to BLOCKS; a static method of this class can only
     * run after class initialisation has finished, so getAll and registerBlockItems always see
     * every field above.
     */
    public static final DeferredBlock<Block> SUPERALLOY_BLOCK = register("superalloy_block", () -> new Block(BlockBehaviour.Properties.of().strength(2.0F).requiresCorrectToolForDrops()));

    /**
     * Returns a fresh ArrayList built from BLOCKS.getEntries(), so callers can sort or remove from
     * it without touching the register; the holders inside are the same objects as the static
     * fields. Before the block registry event, get() on them throws, so callers should use getId()
     * until then.
     */
    public static List<DeferredHolder<Block, ?>> getAll() {
        return new ArrayList<>(BLOCKS.getEntries());
    }

    /**
     * Every static field goes through this helper, which forwards to BLOCKS.register and returns a
     * holder typed by the supplier's result. It relies on BLOCKS being non-null, which holds
     * because BLOCKS is declared above every caller.
     */
    private static <T extends Block> DeferredBlock<T> register(String name, Supplier<T> supplier) {
        // DeferredRegister throws when the same name is registered twice, so two fields with the
        // same path string make class initialisation of NtmBlocks fail.
        return BLOCKS.register(name, supplier);
    }

    /**
     * Adds a BlockItem with the same path for each block that has no same-path item in
     * NtmItems.ITEMS, then logs the counts. Reading NtmItems.ITEMS initialises NtmItems, so its
     * statically declared items are already in that register here; items added to it after this
     * call are not seen and would be rejected as duplicates.
     */
    private static void registerBlockItems() {
        // Collect item names that already exist so we don't re-register them as BlockItems.
        Set<String> existingNames = new HashSet<>();
        // Only paths are compared; all entries of one DeferredRegister share its namespace, so the
        // path alone identifies an item there. getId() works on unbound holders, which is why this
        // can run before any registry event.
        NtmItems.ITEMS.getEntries().forEach(h -> existingNames.add(h.getId().getPath()));

        // A one-element array serves as the counter because the lambda below may capture only
        // effectively final locals; the array reference stays final while its element can still be
        // incremented.
        int[] added = {0};
        BLOCKS.getEntries().forEach(holder -> {
            // A null holder is skipped without counting it, so it falls into the log's "already
            // had" figure, since that figure is computed as total minus added.
            if (holder == null) return;
            String name = holder.getId().getPath();
            // Example: if NtmItems already declares "steel_block", that path is skipped, the
            // existing item stays, and no second registration under the same name is attempted,
            // which DeferredRegister would reject.
            if (existingNames.contains(name)) return;
            // holder.get() is wrapped in a supplier because the block does not exist yet; it is
            // resolved only when the item register runs its suppliers, which works because the
            // game fills the block registry before the item registry.
            NtmItems.ITEMS.registerSimpleBlockItem(name, () -> holder.get());
            added[0]++;
        });
        // The third figure is total minus added: with 300 block entries and 288 BlockItems added
        // it reports 12, counting both same-named items and skipped null holders. Both size reads
        // return the same value because nothing is added to BLOCKS in between.
        NtmNeo.LOGGER.info("Registered {} BlockItems for {} blocks ({} already had a same-named item)",
            added[0], BLOCKS.getEntries().size(), BLOCKS.getEntries().size() - added[0]);
    }

    /**
     * Block items are queued first, then BLOCKS is attached so its entries are created when the
     * block registry event fires. Both steps have to happen before registry events start, because
     * a DeferredRegister refuses new entries once its event has fired.
     */
    public static void register(IEventBus eventBus) {
        // Calling this static method has already forced NtmBlocks to initialise, so every field
        // has added its entry and registerBlockItems sees the complete list.
        registerBlockItems();
        // Attaching to the bus constructs nothing yet; the suppliers stored by the fields run
        // later, during the block registry event.
        BLOCKS.register(eventBus);
    }
}
