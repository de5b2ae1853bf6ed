/*
 * Declares the mod's block entity types in one NeoForge DeferredRegister and keeps a holder for
 * each type in a static field. Each field queues a supplier under a registry path. When the block
 * entity type registry event fires, that supplier builds a BlockEntityType from a (BlockPos,
 * BlockState) constructor reference and one block taken from NtmBlocks. Static fields are
 * initialised from top to bottom, so the register must exist before any entry adds itself to it.
 * register(IEventBus) attaches the register so the holders become bound, and getAll hands callers
 * a copy of the queued holders.
 */
package com.selnera.ntm.registry;

import com.selnera.ntm.NtmRL;
import com.selnera.ntm.blockentity.generic.SteelDoorBE;
import com.selnera.ntm.blockentity.machine.Absorber;
import com.selnera.ntm.blockentity.machine.AirFinerBE;
import com.selnera.ntm.blockentity.machine.AmmoniaPlantBE;
import com.selnera.ntm.blockentity.machine.ArcFurnaceBE;
import com.selnera.ntm.blockentity.machine.AshPitBE;
import com.selnera.ntm.blockentity.machine.AssemblyFactoryBE;
import com.selnera.ntm.blockentity.machine.AssemblyMachineBE;
import com.selnera.ntm.blockentity.machine.AutoSawBE;
import com.selnera.ntm.blockentity.machine.AutocrafterBE;
import com.selnera.ntm.blockentity.machine.BallMilled;
import com.selnera.ntm.blockentity.machine.BlastDoorBE;
import com.selnera.ntm.blockentity.machine.BlastFurnaceBE;
import com.selnera.ntm.blockentity.machine.BoilerBE;
import com.selnera.ntm.blockentity.machine.BoronCarbidePress;
import com.selnera.ntm.blockentity.machine.BroadBastBE;
import com.selnera.ntm.blockentity.machine.BroadcasterBE;
import com.selnera.ntm.blockentity.machine.CNCMachining;
import com.selnera.ntm.blockentity.machine.CargoElevatorBE;
import com.selnera.ntm.blockentity.machine.CatalyticCracker;
import com.selnera.ntm.blockentity.machine.CentrifugalCascade;
import com.selnera.ntm.blockentity.machine.CentrifugeBE;
import com.selnera.ntm.blockentity.machine.ChargingStationBE;
import com.selnera.ntm.blockentity.machine.ChemicalPlantBE;
import com.selnera.ntm.blockentity.machine.ChlorineCell;
import com.selnera.ntm.blockentity.machine.CombustionEngineBE;
import com.selnera.ntm.blockentity.machine.CompressorBE;
import com.selnera.ntm.blockentity.machine.CompressorUnit;
import com.selnera.ntm.blockentity.machine.CondenserBE;
import com.selnera.ntm.blockentity.machine.ContainmentVault;
import com.selnera.ntm.blockentity.machine.ControlRodBE;
import com.selnera.ntm.blockentity.machine.ControlValve;
import com.selnera.ntm.blockentity.machine.ConveyorBeltBE;
import com.selnera.ntm.blockentity.machine.CoolantPipeBE;
import com.selnera.ntm.blockentity.machine.CrackingUnit;
import com.selnera.ntm.blockentity.machine.CrucibleBE;
import com.selnera.ntm.blockentity.machine.CrusherBE;
import com.selnera.ntm.blockentity.machine.CyclotronBE;
import com.selnera.ntm.blockentity.machine.DecayChamber;
import com.selnera.ntm.blockentity.machine.DefenceTurretBE;
import com.selnera.ntm.blockentity.machine.DieselEngineBE;
import com.selnera.ntm.blockentity.machine.ElectrolyticCell;
import com.selnera.ntm.blockentity.machine.ElectrolyzerBE;
import com.selnera.ntm.blockentity.machine.ExpansionValve;
import com.selnera.ntm.blockentity.machine.FermenterBE;
import com.selnera.ntm.blockentity.machine.FlowMeter;
import com.selnera.ntm.blockentity.machine.FluidHeaterBE;
import com.selnera.ntm.blockentity.machine.FrackingTowerBE;
import com.selnera.ntm.blockentity.machine.FrackingWell;
import com.selnera.ntm.blockentity.machine.FractionationColumn;
import com.selnera.ntm.blockentity.machine.FuelRodBE;
import com.selnera.ntm.blockentity.machine.FurnaceStackBE;
import com.selnera.ntm.blockentity.machine.GasPump;
import com.selnera.ntm.blockentity.machine.GasTurbineBE;
import com.selnera.ntm.blockentity.machine.GeneratorBE;
import com.selnera.ntm.blockentity.machine.GroundStation;
import com.selnera.ntm.blockentity.machine.HeatExchanger;
import com.selnera.ntm.blockentity.machine.HeaterBE;
import com.selnera.ntm.blockentity.machine.HotPress;
import com.selnera.ntm.blockentity.machine.Hydrotreater;
import com.selnera.ntm.blockentity.machine.IsotopeSeparationBE;
import com.selnera.ntm.blockentity.machine.IsotopeSeparator;
import com.selnera.ntm.blockentity.machine.LaserEtcher;
import com.selnera.ntm.blockentity.machine.LaserFusionChamber;
import com.selnera.ntm.blockentity.machine.LatheBE;
import com.selnera.ntm.blockentity.machine.LaunchComputer;
import com.selnera.ntm.blockentity.machine.LaunchPadBE;
import com.selnera.ntm.blockentity.machine.LevelSensor;
import com.selnera.ntm.blockentity.machine.MolecularDeatorBE;
import com.selnera.ntm.blockentity.machine.NeutronSource;
import com.selnera.ntm.blockentity.machine.NitricAcidPlant;
import com.selnera.ntm.blockentity.machine.OilPump;
import com.selnera.ntm.blockentity.machine.OilRefineryBE;
import com.selnera.ntm.blockentity.machine.OilRig;
import com.selnera.ntm.blockentity.machine.OrbitTracker;
import com.selnera.ntm.blockentity.machine.OreMixerBE;
import com.selnera.ntm.blockentity.machine.PackerBE;
import com.selnera.ntm.blockentity.machine.PartialReactorBE;
import com.selnera.ntm.blockentity.machine.PhosphatePlantBE;
import com.selnera.ntm.blockentity.machine.PlasmaForgeBE;
import com.selnera.ntm.blockentity.machine.PowderMetal;
import com.selnera.ntm.blockentity.machine.PrecisionMachineryBE;
import com.selnera.ntm.blockentity.machine.PressureReliefValve;
import com.selnera.ntm.blockentity.machine.PulverizerBE;
import com.selnera.ntm.blockentity.machine.PumpJack;
import com.selnera.ntm.blockentity.machine.RadarJammerBE;
import com.selnera.ntm.blockentity.machine.RadarStationBE;
import com.selnera.ntm.blockentity.machine.ReactionCoreBE;
import com.selnera.ntm.blockentity.machine.ReactorHullBE;
import com.selnera.ntm.blockentity.machine.ReactorZirnoxBE;
import com.selnera.ntm.blockentity.machine.RecuperatorBE;
import com.selnera.ntm.blockentity.machine.RecyclerBE;
import com.selnera.ntm.blockentity.machine.RefineryBE;
import com.selnera.ntm.blockentity.machine.ReprocessingUnit;
import com.selnera.ntm.blockentity.machine.ReprocessorBE;
import com.selnera.ntm.blockentity.machine.RockBreakerBE;
import com.selnera.ntm.blockentity.machine.SatelliteUplink;
import com.selnera.ntm.blockentity.machine.SawmillBE;
import com.selnera.ntm.blockentity.machine.ScraperCrusherBE;
import com.selnera.ntm.blockentity.machine.SmelterBE;
import com.selnera.ntm.blockentity.machine.SolarPanelBE;
import com.selnera.ntm.blockentity.machine.SoyuzLauncherBE;
import com.selnera.ntm.blockentity.machine.SpentFuelPool;
import com.selnera.ntm.blockentity.machine.SpentFuelStorageBE;
import com.selnera.ntm.blockentity.machine.SteamGeneratorBE;
import com.selnera.ntm.blockentity.machine.SteamTurbineBE;
import com.selnera.ntm.blockentity.machine.StrippingColumn;
import com.selnera.ntm.blockentity.machine.SulfuricAcidPlant;
import com.selnera.ntm.blockentity.machine.SuperconductingCoil;
import com.selnera.ntm.blockentity.machine.TargetIrradiator;
import com.selnera.ntm.blockentity.machine.TokamakModule;
import com.selnera.ntm.blockentity.machine.UltrasonicWelder;
import com.selnera.ntm.blockentity.machine.UplinkDish;
import com.selnera.ntm.blockentity.machine.VacuumFreezerBE;
import com.selnera.ntm.blockentity.machine.VacuumSintering;
import com.selnera.ntm.blockentity.machine.VibrationCompactor;
import com.selnera.ntm.blockentity.machine.WasteVault;
import com.selnera.ntm.blockentity.machine.WellHead;
import com.selnera.ntm.blockentity.machine.WindTurbineBE;
import com.selnera.ntm.blockentity.machine.WireBonding;
import com.selnera.ntm.blockentity.machine.WiremillBE;
import com.selnera.ntm.blockentity.network.EnergyCableBE;
import com.selnera.ntm.blockentity.network.FluidPipeBE;
import com.selnera.ntm.blockentity.network.ItemPipeBE;
import com.selnera.ntm.blockentity.network.LogicBlockBE;
import com.selnera.ntm.blockentity.network.ReceiverBE;
import com.selnera.ntm.blockentity.network.RedstoneTransmitterBE;
import com.selnera.ntm.blockentity.network.RepeaterRadioBE;
import com.selnera.ntm.blockentity.network.TransmitterBE;
import com.selnera.ntm.blockentity.storage.BarrelBE;
import com.selnera.ntm.blockentity.storage.BatteryBE;
import com.selnera.ntm.blockentity.storage.FluidTankBE;
import com.selnera.ntm.blockentity.storage.ItemChestBE;
import com.selnera.ntm.blockentity.storage.NeutronDetectorBE;
import com.selnera.ntm.blockentity.storage.PressureGaugeBE;
import com.selnera.ntm.blockentity.storage.SafeBE;
import com.selnera.ntm.blockentity.storage.ThermometerBE;
import com.selnera.ntm.blockentity.tool.GeigerCounterBE;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state. Every holder here is valid to call get() on only after the register has
 * been attached to the mod event bus and the registry event has run; before that the holders exist
 * but are unbound.
 */
public class NtmBlockEntityTypes {
    /**
     * This field must stay above every entry, because static initialisers run in source order;
     * moved below them, the first register(...) call would hit a null field while the class loads.
     * The namespace is read from the ResourceLocation that NtmRL.rl builds, so every path below
     * ends up under whatever namespace that helper uses.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, NtmRL.rl("").getNamespace());

    // ---- Reactor BlockEntity types ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ReactionCoreBE>> REACTION_CORE_BE =
            BLOCK_ENTITY_TYPES.register("reaction_core",
                    () -> BlockEntityType.Builder.of(ReactionCoreBE::new, NtmBlocks.REACTION_CORE.get()).build(null));

    /**
     * build(null) passes no data-fixer type, so no vanilla data-fixer conversion is tied to this
     * type's saved data; every entry in this class builds its type the same way.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ReactorHullBE>> REACTOR_HULL_BE =
            BLOCK_ENTITY_TYPES.register("reactor_hull",
                    () -> BlockEntityType.Builder.of(ReactorHullBE::new, NtmBlocks.REACTOR_HULL.get()).build(null));

    /**
     * ControlRodBE::new must match the builder's factory shape, a constructor taking a BlockPos
     * and a BlockState. A class whose constructor needs other parameters cannot be registered
     * through this form.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ControlRodBE>> CONTROL_ROD_BE =
            BLOCK_ENTITY_TYPES.register("control_rod",
                    () -> BlockEntityType.Builder.of(ControlRodBE::new, NtmBlocks.CONTROL_ROD.get()).build(null));

    /**
     * The valid-block set for this type holds only NtmBlocks.FUEL_ROD, and BlockEntityType.isValid
     * checks states against that set. Sharing this block entity with another block means adding
     * that block to this of(...) call.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FuelRodBE>> FUEL_ROD_BE =
            BLOCK_ENTITY_TYPES.register("fuel_rod",
                    () -> BlockEntityType.Builder.of(FuelRodBE::new, NtmBlocks.FUEL_ROD.get()).build(null));

    /**
     * The string is the registry path, and the full id is the mod namespace plus this path. Saved
     * block entities record that id, so after a change to "coolant_pipe" the existing saved pipes
     * would no longer resolve to this type. Renaming the Java field does not affect saved data.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CoolantPipeBE>> COOLANT_PIPE_BE =
            BLOCK_ENTITY_TYPES.register("coolant_pipe",
                    () -> BlockEntityType.Builder.of(CoolantPipeBE::new, NtmBlocks.COOLANT_PIPE.get()).build(null));

    // ---- Processing machines ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CentrifugeBE>> CENTRIFUGE_BE =
            BLOCK_ENTITY_TYPES.register("centrifuge",
                    () -> BlockEntityType.Builder.of(CentrifugeBE::new, NtmBlocks.CENTRIFUGE.get()).build(null));

    /**
     * Paths must be unique within one DeferredRegister. A second "chemical_plant" entry makes
     * register throw while this class initialises, and no entry in the class can then be used.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ChemicalPlantBE>> CHEMICAL_PLANT_BE =
            BLOCK_ENTITY_TYPES.register("chemical_plant",
                    () -> BlockEntityType.Builder.of(ChemicalPlantBE::new, NtmBlocks.CHEMICAL_PLANT.get()).build(null));

    /**
     * REFINERY_BE and OIL_REFINERY_BE below are two separate types on two separate blocks. A check
     * of a block entity against one of them never matches an instance of the other.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RefineryBE>> REFINERY_BE =
            BLOCK_ENTITY_TYPES.register("refinery",
                    () -> BlockEntityType.Builder.of(RefineryBE::new, NtmBlocks.REFINERY.get()).build(null));

    /**
     * "blast_furnace" lives in the mod's namespace, so it does not clash with an id that has the
     * same path in the minecraft namespace; the two ids coexist.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BlastFurnaceBE>> BLAST_FURNACE_BE =
            BLOCK_ENTITY_TYPES.register("blast_furnace",
                    () -> BlockEntityType.Builder.of(BlastFurnaceBE::new, NtmBlocks.BLAST_FURNACE.get()).build(null));

    // ---- Power ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GeneratorBE>> GENERATOR_BE =
            BLOCK_ENTITY_TYPES.register("generator",
                    () -> BlockEntityType.Builder.of(GeneratorBE::new, NtmBlocks.GENERATOR.get()).build(null));

    /**
     * NtmBlocks.SOLAR_PANEL.get() sits inside the lambda, so it runs only when the block entity
     * type registry event fires, after block holders are bound. Hoisting such a get() out of the
     * supplier into a static initialiser would fail, because the block holder is not bound yet.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SolarPanelBE>> SOLAR_PANEL_BE =
            BLOCK_ENTITY_TYPES.register("solar_panel",
                    () -> BlockEntityType.Builder.of(SolarPanelBE::new, NtmBlocks.SOLAR_PANEL.get()).build(null));

    /**
     * The holder object is created as soon as the class loads, but get() on it fails until
     * registration has bound it. Other classes should therefore read it during gameplay, not in
     * their own static initialisers.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<WindTurbineBE>> WIND_TURBINE_BE =
            BLOCK_ENTITY_TYPES.register("wind_turbine",
                    () -> BlockEntityType.Builder.of(WindTurbineBE::new, NtmBlocks.WIND_TURBINE.get()).build(null));

    // ---- Oil Refinery ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<OilRefineryBE>> OIL_REFINERY_BE =
            BLOCK_ENTITY_TYPES.register("oil_refinery",
                    () -> BlockEntityType.Builder.of(OilRefineryBE::new, NtmBlocks.OIL_REFINERY.get()).build(null));

    // ---- Ash/Hazard ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AshPitBE>> ASH_PIT_BE =
            BLOCK_ENTITY_TYPES.register("ash_pit",
                    () -> BlockEntityType.Builder.of(AshPitBE::new, NtmBlocks.ASH_PIT.get()).build(null));

    // ---- Blast Proofing ----
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BlastDoorBE>> BLAST_DOOR_BE =
            BLOCK_ENTITY_TYPES.register("blast_door",
                    () -> BlockEntityType.Builder.of(BlastDoorBE::new, NtmBlocks.BLAST_DOOR.get()).build(null));

    // ---- Engines ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CombustionEngineBE>> COMBUSTION_ENGINE_BE =
            BLOCK_ENTITY_TYPES.register("combustion_engine",
                    () -> BlockEntityType.Builder.of(CombustionEngineBE::new, NtmBlocks.COMBUSTION_ENGINE.get()).build(null));

    /**
     * DIESEL_ENGINE_BE and COMBUSTION_ENGINE_BE share the Engines section but are distinct types,
     * each linked to its own block, so a type check for one ignores the other.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DieselEngineBE>> DIESEL_ENGINE_BE =
            BLOCK_ENTITY_TYPES.register("diesel_engine",
                    () -> BlockEntityType.Builder.of(DieselEngineBE::new, NtmBlocks.DIESEL_ENGINE.get()).build(null));

    /**
     * The holder's second type argument fixes BlockEntityType<GasTurbineBE>, so get() yields a
     * type whose created instances are GasTurbineBE without a cast at the call site.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GasTurbineBE>> GAS_TURBINE_BE =
            BLOCK_ENTITY_TYPES.register("gas_turbine",
                    () -> BlockEntityType.Builder.of(GasTurbineBE::new, NtmBlocks.GAS_TURBINE.get()).build(null));

    /**
     * The constructor reference is the factory the type calls whenever it creates an instance,
     * including when saved block entities of this id are rebuilt from chunk data. A new
     * SteamTurbineBE is constructed each time.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SteamTurbineBE>> STEAM_TURBINE_BE =
            BLOCK_ENTITY_TYPES.register("steam_turbine",
                    () -> BlockEntityType.Builder.of(SteamTurbineBE::new, NtmBlocks.STEAM_TURBINE.get()).build(null));

    // ---- Cables/Pipes ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FluidPipeBE>> FLUID_PIPE_BE =
            BLOCK_ENTITY_TYPES.register("fluid_pipe",
                    () -> BlockEntityType.Builder.of(FluidPipeBE::new, NtmBlocks.FLUID_PIPE.get()).build(null));

    /**
     * EnergyCableBE is imported from the network package, unlike most entries. A class's package
     * has no effect here; only the path, the factory and the listed block shape the registered
     * type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<EnergyCableBE>> ENERGY_CABLE_BE =
            BLOCK_ENTITY_TYPES.register("energy_cable",
                    () -> BlockEntityType.Builder.of(EnergyCableBE::new, NtmBlocks.ENERGY_CABLE.get()).build(null));

    /**
     * ConveyorBeltBE comes from the machine package even though it sits under Cables/Pipes. The
     * section comments only group entries for reading and change neither ids nor block links.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ConveyorBeltBE>> CONVEYOR_BELT_BE =
            BLOCK_ENTITY_TYPES.register("conveyor_belt",
                    () -> BlockEntityType.Builder.of(ConveyorBeltBE::new, NtmBlocks.CONVEYOR_BELT.get()).build(null));

    // ---- Storage ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BatteryBE>> BATTERY_BE =
            BLOCK_ENTITY_TYPES.register("battery_block",
                    () -> BlockEntityType.Builder.of(BatteryBE::new, NtmBlocks.BATTERY_BLOCK.get()).build(null));

    /**
     * The battery entry above pairs field BATTERY_BE with path "battery_block" and block
     * BATTERY_BLOCK. Lookups by id must use the path, not the field name.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FluidTankBE>> FLUID_TANK_BE =
            BLOCK_ENTITY_TYPES.register("fluid_tank",
                    () -> BlockEntityType.Builder.of(FluidTankBE::new, NtmBlocks.FLUID_TANK.get()).build(null));

    /**
     * ITEM_CHEST_BE links ItemChestBE to NtmBlocks.ITEM_CHEST only. It is unrelated to the vanilla
     * chest block entity type, whose id is in the minecraft namespace.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ItemChestBE>> ITEM_CHEST_BE =
            BLOCK_ENTITY_TYPES.register("item_chest",
                    () -> BlockEntityType.Builder.of(ItemChestBE::new, NtmBlocks.ITEM_CHEST.get()).build(null));

    /**
     * Only one block is listed for the safe. Any variant block that should carry a SafeBE needs to
     * be added as a further argument to of(...), or isValid rejects its states for this type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SafeBE>> SAFE_BE =
            BLOCK_ENTITY_TYPES.register("safe",
                    () -> BlockEntityType.Builder.of(SafeBE::new, NtmBlocks.SAFE.get()).build(null));

    /**
     * "barrel" repeats the path of the vanilla barrel block entity, but under the mod namespace,
     * so both types are registered side by side.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BarrelBE>> BARREL_BE =
            BLOCK_ENTITY_TYPES.register("barrel",
                    () -> BlockEntityType.Builder.of(BarrelBE::new, NtmBlocks.BARREL.get()).build(null));

    // ---- Geiger Counter ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GeigerCounterBE>> GEIGER_COUNTER_BE =
            BLOCK_ENTITY_TYPES.register("geiger_counter_block",
                    () -> BlockEntityType.Builder.of(GeigerCounterBE::new, NtmBlocks.GEIGER_COUNTER_BLOCK.get()).build(null));

    // ---- Oil / Fracking ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<OilRig>> OIL_RIG_BE =
            BLOCK_ENTITY_TYPES.register("oil_rig",
                    () -> BlockEntityType.Builder.of(OilRig::new, NtmBlocks.OIL_RIG.get()).build(null));

    /**
     * The Geiger counter entry above uses path "geiger_counter_block" and block
     * GEIGER_COUNTER_BLOCK. From OIL_RIG_BE onward, classes such as FrackingWell lack the BE
     * suffix; the suffix is naming only and does not change how they register.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FrackingWell>> FRACKING_WELL_BE =
            BLOCK_ENTITY_TYPES.register("fracking_well",
                    () -> BlockEntityType.Builder.of(FrackingWell::new, NtmBlocks.FRACKING_WELL.get()).build(null));

    /**
     * PUMP_JACK_BE, OIL_PUMP_BE and GAS_PUMP_BE are three separate types with separate blocks.
     * Behaviour shared between them has to live in their classes, not in this registry.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PumpJack>> PUMP_JACK_BE =
            BLOCK_ENTITY_TYPES.register("pump_jack",
                    () -> BlockEntityType.Builder.of(PumpJack::new, NtmBlocks.PUMP_JACK.get()).build(null));

    /**
     * OilPump::new resolves to the OilPump constructor matching (BlockPos, BlockState);
     * overloading that constructor with another two-argument form of different types would not
     * change which one is chosen here.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<OilPump>> OIL_PUMP_BE =
            BLOCK_ENTITY_TYPES.register("oil_pump",
                    () -> BlockEntityType.Builder.of(OilPump::new, NtmBlocks.OIL_PUMP.get()).build(null));

    /**
     * The type built for "gas_pump" is created once, when the registry event runs the supplier,
     * and the holder then returns that same instance on every get().
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GasPump>> GAS_PUMP_BE =
            BLOCK_ENTITY_TYPES.register("gas_pump",
                    () -> BlockEntityType.Builder.of(GasPump::new, NtmBlocks.GAS_PUMP.get()).build(null));

    /**
     * WellHead, like every entry here, is tied to exactly one block, so a well head block entity
     * found on any other block fails the type's isValid check.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<WellHead>> WELL_HEAD_BE =
            BLOCK_ENTITY_TYPES.register("well_head",
                    () -> BlockEntityType.Builder.of(WellHead::new, NtmBlocks.WELL_HEAD.get()).build(null));

    // ---- Chemistry ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SulfuricAcidPlant>> SULFURIC_ACID_PLANT_BE =
            BLOCK_ENTITY_TYPES.register("sulfuric_acid_plant",
                    () -> BlockEntityType.Builder.of(SulfuricAcidPlant::new, NtmBlocks.SULFURIC_ACID_PLANT.get()).build(null));

    /**
     * Each chemistry entry follows the same three-part rule: a unique path, a constructor
     * reference and the matching block holder from NtmBlocks. Changing any one of these for
     * NITRIC_ACID_PLANT_BE alters which block or class the type stands for.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NitricAcidPlant>> NITRIC_ACID_PLANT_BE =
            BLOCK_ENTITY_TYPES.register("nitric_acid_plant",
                    () -> BlockEntityType.Builder.of(NitricAcidPlant::new, NtmBlocks.NITRIC_ACID_PLANT.get()).build(null));

    /**
     * ChlorineCell and ElectrolyticCell below are distinct types even though both are cells. A
     * capability or ticker keyed on CHLORINE_CELL_BE does not reach the electrolytic cell.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ChlorineCell>> CHLORINE_CELL_BE =
            BLOCK_ENTITY_TYPES.register("chlorine_cell",
                    () -> BlockEntityType.Builder.of(ChlorineCell::new, NtmBlocks.CHLORINE_CELL.get()).build(null));

    /**
     * ELECTROLYTIC_CELL_BE is also separate from ELECTROLYZER_BE further down. Each has its own
     * path and block, so neither type matches the other's block entities.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ElectrolyticCell>> ELECTROLYTIC_CELL_BE =
            BLOCK_ENTITY_TYPES.register("electrolytic_cell",
                    () -> BlockEntityType.Builder.of(ElectrolyticCell::new, NtmBlocks.ELECTROLYTIC_CELL.get()).build(null));

    /**
     * CRACKING_UNIT_BE and CATALYTIC_CRACKER_BE are registered separately under "cracking_unit"
     * and "catalytic_cracker". Merging them would change one of the saved ids.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CrackingUnit>> CRACKING_UNIT_BE =
            BLOCK_ENTITY_TYPES.register("cracking_unit",
                    () -> BlockEntityType.Builder.of(CrackingUnit::new, NtmBlocks.CRACKING_UNIT.get()).build(null));

    /**
     * The supplier reads NtmBlocks.HYDROTREATER only at registry time. If that block is ever
     * removed from NtmBlocks, this line stops compiling, which keeps a type from pointing at a
     * missing block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Hydrotreater>> HYDROTREATER_BE =
            BLOCK_ENTITY_TYPES.register("hydrotreater",
                    () -> BlockEntityType.Builder.of(Hydrotreater::new, NtmBlocks.HYDROTREATER.get()).build(null));

    /**
     * Class, path and block all follow the catalytic cracker stem here. The path string, not the
     * class name, is what appears in saved data.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CatalyticCracker>> CATALYTIC_CRACKER_BE =
            BLOCK_ENTITY_TYPES.register("catalytic_cracker",
                    () -> BlockEntityType.Builder.of(CatalyticCracker::new, NtmBlocks.CATALYTIC_CRACKER.get()).build(null));

    /**
     * FractionationColumn is registered with its one block. A tall structure made of several
     * blocks would still have this type valid only on FRACTIONATION_COLUMN states.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FractionationColumn>> FRACTIONATION_COLUMN_BE =
            BLOCK_ENTITY_TYPES.register("fractionation_column",
                    () -> BlockEntityType.Builder.of(FractionationColumn::new, NtmBlocks.FRACTIONATION_COLUMN.get()).build(null));

    /**
     * Absorber has neither a BE suffix nor a stem that differs from its path. "absorber" is the id
     * segment written into saved block entities of this type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Absorber>> ABSORBER_BE =
            BLOCK_ENTITY_TYPES.register("absorber",
                    () -> BlockEntityType.Builder.of(Absorber::new, NtmBlocks.ABSORBER.get()).build(null));

    /**
     * STRIPPING_COLUMN_BE closes the chemistry group. Adding a new chemistry machine only needs a
     * new unique path here and a matching block in NtmBlocks; registration order within the group
     * carries no meaning.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<StrippingColumn>> STRIPPING_COLUMN_BE =
            BLOCK_ENTITY_TYPES.register("stripping_column",
                    () -> BlockEntityType.Builder.of(StrippingColumn::new, NtmBlocks.STRIPPING_COLUMN.get()).build(null));

    // ---- Nuclear Enrichment & Recovery (6 machines) ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DecayChamber>> DECAY_CHAMBER_BE =
            BLOCK_ENTITY_TYPES.register("decay_chamber",
                    () -> BlockEntityType.Builder.of(DecayChamber::new, NtmBlocks.DECAY_CHAMBER.get()).build(null));

    /**
     * ISOTOPE_SEPARATOR_BE ("isotope_separator") and ISOTOPE_SEPARATION_BE ("isotope_separation",
     * further down) are two different types with two different blocks and classes. Mixing up the
     * holders links the wrong class to a block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<IsotopeSeparator>> ISOTOPE_SEPARATOR_BE =
            BLOCK_ENTITY_TYPES.register("isotope_separator",
                    () -> BlockEntityType.Builder.of(IsotopeSeparator::new, NtmBlocks.ISOTOPE_SEPARATOR.get()).build(null));

    /**
     * CentrifugalCascade is separate from CENTRIFUGE_BE near the top. Each has its own block, so
     * type checks for one never accept the other.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CentrifugalCascade>> CENTRIFUGAL_CASCADE_BE =
            BLOCK_ENTITY_TYPES.register("centrifugal_cascade",
                    () -> BlockEntityType.Builder.of(CentrifugalCascade::new, NtmBlocks.CENTRIFUGAL_CASCADE.get()).build(null));

    /**
     * NeutronSource and the NeutronDetectorBE registered near the end are distinct types in
     * different packages; only their holders, not their names, tie them to blocks.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NeutronSource>> NEUTRON_SOURCE_BE =
            BLOCK_ENTITY_TYPES.register("neutron_source",
                    () -> BlockEntityType.Builder.of(NeutronSource::new, NtmBlocks.NEUTRON_SOURCE.get()).build(null));

    /**
     * The path "boron_carbide_press" must stay a valid resource path, made of lower-case letters,
     * digits, underscores, dots, dashes or slashes. A capital letter would make the
     * ResourceLocation throw during registration.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BoronCarbidePress>> BORON_CARBIDE_PRESS_BE =
            BLOCK_ENTITY_TYPES.register("boron_carbide_press",
                    () -> BlockEntityType.Builder.of(BoronCarbidePress::new, NtmBlocks.BORON_CARBIDE_PRESS.get()).build(null));

    /**
     * TARGET_IRRADIATOR_BE ends the enrichment group. Its constructor reference is called for
     * every instance, so per-instance state set up in that constructor is fresh for each placed or
     * loaded irradiator.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TargetIrradiator>> TARGET_IRRADIATOR_BE =
            BLOCK_ENTITY_TYPES.register("target_irradiator",
                    () -> BlockEntityType.Builder.of(TargetIrradiator::new, NtmBlocks.TARGET_IRRADIATOR.get()).build(null));

    // ---- Spent Fuel & Waste (4 machines) ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ReprocessingUnit>> REPROCESSING_UNIT_BE =
            BLOCK_ENTITY_TYPES.register("reprocessing_unit",
                    () -> BlockEntityType.Builder.of(ReprocessingUnit::new, NtmBlocks.REPROCESSING_UNIT.get()).build(null));

    /**
     * WASTE_VAULT_BE and CONTAINMENT_VAULT_BE below are separate vault types. Code that treats
     * both as vaults has to test for each holder.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<WasteVault>> WASTE_VAULT_BE =
            BLOCK_ENTITY_TYPES.register("waste_vault",
                    () -> BlockEntityType.Builder.of(WasteVault::new, NtmBlocks.WASTE_VAULT.get()).build(null));

    /**
     * As everywhere here, get() on CONTAINMENT_VAULT_BE before the register's event has run fails,
     * so block code should ask for it only when creating or checking block entities during play.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ContainmentVault>> CONTAINMENT_VAULT_BE =
            BLOCK_ENTITY_TYPES.register("containment_vault",
                    () -> BlockEntityType.Builder.of(ContainmentVault::new, NtmBlocks.CONTAINMENT_VAULT.get()).build(null));

    /**
     * SPENT_FUEL_POOL_BE ("spent_fuel_pool") and SPENT_FUEL_STORAGE_BE ("spent_fuel_storage",
     * further down) are different types with different classes; one cannot stand in for the other.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SpentFuelPool>> SPENT_FUEL_POOL_BE =
            BLOCK_ENTITY_TYPES.register("spent_fuel_pool",
                    () -> BlockEntityType.Builder.of(SpentFuelPool::new, NtmBlocks.SPENT_FUEL_POOL.get()).build(null));

    // ---- Advanced Metallurgy (6 machines) ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<WireBonding>> WIRE_BONDING_BE =
            BLOCK_ENTITY_TYPES.register("wire_bonding",
                    () -> BlockEntityType.Builder.of(WireBonding::new, NtmBlocks.WIRE_BONDING.get()).build(null));

    /**
     * The path "cnc_machining" is lower case even though the class is CNCMachining. Only the path
     * enters the id, and paths cannot contain upper-case letters.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CNCMachining>> CNC_MACHINING_BE =
            BLOCK_ENTITY_TYPES.register("cnc_machining",
                    () -> BlockEntityType.Builder.of(CNCMachining::new, NtmBlocks.CNC_MACHINING.get()).build(null));

    /**
     * VibrationCompactor registers with one block like the rest. Its id becomes the namespace plus
     * "vibration_compactor", which is what saved chunks store for it.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<VibrationCompactor>> VIBRATION_COMPACTOR_BE =
            BLOCK_ENTITY_TYPES.register("vibration_compactor",
                    () -> BlockEntityType.Builder.of(VibrationCompactor::new, NtmBlocks.VIBRATION_COMPACTOR.get()).build(null));

    /**
     * LASER_ETCHER_BE and LASER_FUSION_CHAMBER_BE are unrelated types despite the shared prefix;
     * each is bound only to its own block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LaserEtcher>> LASER_ETCHER_BE =
            BLOCK_ENTITY_TYPES.register("laser_etcher",
                    () -> BlockEntityType.Builder.of(LaserEtcher::new, NtmBlocks.LASER_ETCHER.get()).build(null));

    /**
     * The holder's first type argument, BlockEntityType<?>, is the registry's element type, which
     * lets every holder here share one DeferredRegister while keeping its own concrete second
     * type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<UltrasonicWelder>> ULTRASONIC_WELDER_BE =
            BLOCK_ENTITY_TYPES.register("ultrasonic_welder",
                    () -> BlockEntityType.Builder.of(UltrasonicWelder::new, NtmBlocks.ULTRASONIC_WELDER.get()).build(null));

    /**
     * VACUUM_SINTERING_BE and VACUUM_FREEZER_BE further down are separate entries under separate
     * paths, each with its own block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<VacuumSintering>> VACUUM_SINTERING_BE =
            BLOCK_ENTITY_TYPES.register("vacuum_sintering",
                    () -> BlockEntityType.Builder.of(VacuumSintering::new, NtmBlocks.VACUUM_SINTERING.get()).build(null));

    // ---- Powder & Fusion (6 machines) ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HotPress>> HOT_PRESS_BE =
            BLOCK_ENTITY_TYPES.register("hot_press",
                    () -> BlockEntityType.Builder.of(HotPress::new, NtmBlocks.HOT_PRESS.get()).build(null));

    /**
     * BallMilled is used as it stands for class, field and path "ball_milled". Renaming the path
     * would change the saved id, while renaming the class only changes the constructor reference.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BallMilled>> BALL_MILLED_BE =
            BLOCK_ENTITY_TYPES.register("ball_milled",
                    () -> BlockEntityType.Builder.of(BallMilled::new, NtmBlocks.BALL_MILLED.get()).build(null));

    /**
     * PowderMetal registers under "powder_metal"; the section comment groups it with fusion parts,
     * but nothing in registration links these types to each other.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PowderMetal>> POWDER_METAL_BE =
            BLOCK_ENTITY_TYPES.register("powder_metal",
                    () -> BlockEntityType.Builder.of(PowderMetal::new, NtmBlocks.POWDER_METAL.get()).build(null));

    /**
     * SuperconductingCoil is a plain single-block type here. Any multi-block grouping with the
     * tokamak or fusion entries has to be handled in the block entity classes, since this registry
     * links each type only to its own block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SuperconductingCoil>> SUPERCONDUCTING_COIL_BE =
            BLOCK_ENTITY_TYPES.register("superconducting_coil",
                    () -> BlockEntityType.Builder.of(SuperconductingCoil::new, NtmBlocks.SUPERCONDUCTING_COIL.get()).build(null));

    /**
     * TOKAMAK_MODULE_BE uses a single valid block. Each module block placed in the world gets its
     * own TokamakModule instance from this factory.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TokamakModule>> TOKAMAK_MODULE_BE =
            BLOCK_ENTITY_TYPES.register("tokamak_module",
                    () -> BlockEntityType.Builder.of(TokamakModule::new, NtmBlocks.TOKAMAK_MODULE.get()).build(null));

    /**
     * The laser fusion chamber closes this group. Its path "laser_fusion_chamber" must not repeat
     * any other path in this register, including those in later sections.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LaserFusionChamber>> LASER_FUSION_CHAMBER_BE =
            BLOCK_ENTITY_TYPES.register("laser_fusion_chamber",
                    () -> BlockEntityType.Builder.of(LaserFusionChamber::new, NtmBlocks.LASER_FUSION_CHAMBER.get()).build(null));

    // ---- Thermal (7 machines) ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HeatExchanger>> HEAT_EXCHANGER_BE =
            BLOCK_ENTITY_TYPES.register("heat_exchanger",
                    () -> BlockEntityType.Builder.of(HeatExchanger::new, NtmBlocks.HEAT_EXCHANGER.get()).build(null));

    /**
     * COMPRESSOR_UNIT_BE ("compressor_unit") is distinct from COMPRESSOR_BE ("compressor") further
     * down. Each has its own class and block, and they must not be swapped in a block's
     * block-entity factory.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CompressorUnit>> COMPRESSOR_UNIT_BE =
            BLOCK_ENTITY_TYPES.register("compressor_unit",
                    () -> BlockEntityType.Builder.of(CompressorUnit::new, NtmBlocks.COMPRESSOR_UNIT.get()).build(null));

    /**
     * ExpansionValve, ControlValve and PressureReliefValve are three valve types with no shared
     * holder. Logic meant for all valves has to accept each of the three types.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ExpansionValve>> EXPANSION_VALVE_BE =
            BLOCK_ENTITY_TYPES.register("expansion_valve",
                    () -> BlockEntityType.Builder.of(ExpansionValve::new, NtmBlocks.EXPANSION_VALVE.get()).build(null));

    /**
     * CONTROL_VALVE_BE is unrelated to CONTROL_ROD_BE at the top despite the shared prefix; the
     * two have different blocks and classes.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ControlValve>> CONTROL_VALVE_BE =
            BLOCK_ENTITY_TYPES.register("control_valve",
                    () -> BlockEntityType.Builder.of(ControlValve::new, NtmBlocks.CONTROL_VALVE.get()).build(null));

    /**
     * FlowMeter registers like the machines even though it reads a value. Being a block entity
     * type only gives it per-position state and saved data; the registry grants no ticking by
     * itself.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FlowMeter>> FLOW_METER_BE =
            BLOCK_ENTITY_TYPES.register("flow_meter",
                    () -> BlockEntityType.Builder.of(FlowMeter::new, NtmBlocks.FLOW_METER.get()).build(null));

    /**
     * LevelSensor's type is valid only on NtmBlocks.LEVEL_SENSOR. A sensor on a different block
     * would fail the type's isValid check.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LevelSensor>> LEVEL_SENSOR_BE =
            BLOCK_ENTITY_TYPES.register("level_sensor",
                    () -> BlockEntityType.Builder.of(LevelSensor::new, NtmBlocks.LEVEL_SENSOR.get()).build(null));

    /**
     * "pressure_relief_valve" is the longest path in this group. Paths have no length rule beyond
     * being valid resource paths, so length alone never makes registration fail.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PressureReliefValve>> PRESSURE_RELIEF_VALVE_BE =
            BLOCK_ENTITY_TYPES.register("pressure_relief_valve",
                    () -> BlockEntityType.Builder.of(PressureReliefValve::new, NtmBlocks.PRESSURE_RELIEF_VALVE.get()).build(null));

    // ---- Orbital (3 block machines) ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<UplinkDish>> UPLINK_DISH_BE =
            BLOCK_ENTITY_TYPES.register("uplink_dish",
                    () -> BlockEntityType.Builder.of(UplinkDish::new, NtmBlocks.UPLINK_DISH.get()).build(null));

    /**
     * GROUND_STATION_BE is one of three orbital block types in this section. Like the others, it
     * depends on NtmBlocks.GROUND_STATION being registered before block entity types.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GroundStation>> GROUND_STATION_BE =
            BLOCK_ENTITY_TYPES.register("ground_station",
                    () -> BlockEntityType.Builder.of(GroundStation::new, NtmBlocks.GROUND_STATION.get()).build(null));

    /**
     * LaunchComputer and LAUNCH_PAD_BE further down are separate types. Any pairing between them
     * has to be made in their own code, since this registry links each only to its own block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LaunchComputer>> LAUNCH_COMPUTER_BE =
            BLOCK_ENTITY_TYPES.register("launch_computer",
                    () -> BlockEntityType.Builder.of(LaunchComputer::new, NtmBlocks.LAUNCH_COMPUTER.get()).build(null));

    // ---- Advanced Orbital Machines ----
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<OrbitTracker>> ORBIT_TRACKER_BE =
            BLOCK_ENTITY_TYPES.register("orbit_tracker",
                    () -> BlockEntityType.Builder.of(OrbitTracker::new, NtmBlocks.ORBIT_TRACKER.get()).build(null));

    /**
     * SATELLITE_UPLINK_BE ("satellite_uplink") and UPLINK_DISH_BE ("uplink_dish") are distinct
     * entries with distinct blocks, so one's holder cannot be used to look up the other.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SatelliteUplink>> SATELLITE_UPLINK_BE =
            BLOCK_ENTITY_TYPES.register("satellite_uplink",
                    () -> BlockEntityType.Builder.of(SatelliteUplink::new, NtmBlocks.SATELLITE_UPLINK.get()).build(null));

    // ---- Machines ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ArcFurnaceBE>> ARC_FURNACE_BE =
            BLOCK_ENTITY_TYPES.register("arc_furnace",
                    () -> BlockEntityType.Builder.of(ArcFurnaceBE::new, NtmBlocks.ARC_FURNACE.get()).build(null));

    /**
     * From the arc furnace down, all entries use BE-suffixed classes from the machine package. The
     * suffix changes nothing about registration.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RecuperatorBE>> RECUPERATOR_BE =
            BLOCK_ENTITY_TYPES.register("recuperator",
                    () -> BlockEntityType.Builder.of(RecuperatorBE::new, NtmBlocks.RECUPERATOR.get()).build(null));

    /**
     * CondenserBE is a single-block type under "condenser". Saved condensers reload through this
     * constructor reference once the id resolves.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CondenserBE>> CONDENSER_BE =
            BLOCK_ENTITY_TYPES.register("condenser",
                    () -> BlockEntityType.Builder.of(CondenserBE::new, NtmBlocks.CONDENSER.get()).build(null));

    /**
     * ELECTROLYZER_BE differs from ELECTROLYTIC_CELL_BE above in path, block and class, so neither
     * type accepts the other's block entities.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ElectrolyzerBE>> ELECTROLYZER_BE =
            BLOCK_ENTITY_TYPES.register("electrolyzer",
                    () -> BlockEntityType.Builder.of(ElectrolyzerBE::new, NtmBlocks.ELECTROLYZER.get()).build(null));

    /**
     * The fermenter follows the standard form. A new machine added here needs its block in
     * NtmBlocks first, or the reference in its supplier will not compile.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FermenterBE>> FERMENTER_BE =
            BLOCK_ENTITY_TYPES.register("fermenter",
                    () -> BlockEntityType.Builder.of(FermenterBE::new, NtmBlocks.FERMENTER.get()).build(null));

    /**
     * CyclotronBE registers under "cyclotron". Its holder is bound during the same registry event
     * as every other entry in this register.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CyclotronBE>> CYCLOTRON_BE =
            BLOCK_ENTITY_TYPES.register("cyclotron",
                    () -> BlockEntityType.Builder.of(CyclotronBE::new, NtmBlocks.CYCLOTRON.get()).build(null));

    /**
     * CRUCIBLE_BE is valid only on NtmBlocks.CRUCIBLE; a crucible variant would need its block
     * added to of(...).
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CrucibleBE>> CRUCIBLE_BE =
            BLOCK_ENTITY_TYPES.register("crucible",
                    () -> BlockEntityType.Builder.of(CrucibleBE::new, NtmBlocks.CRUCIBLE.get()).build(null));

    /**
     * The field is ASSEMBLY_FACTORY_BE, but the path is "asm_factory" and the block is
     * NtmBlocks.ASM_FACTORY. Data or commands naming this type must use "asm_factory".
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AssemblyFactoryBE>> ASSEMBLY_FACTORY_BE =
            BLOCK_ENTITY_TYPES.register("asm_factory",
                    () -> BlockEntityType.Builder.of(AssemblyFactoryBE::new, NtmBlocks.ASM_FACTORY.get()).build(null));

    /**
     * Likewise ASSEMBLY_MACHINE_BE registers as "asm_machine" with block ASM_MACHINE. The factory
     * and machine are two separate types.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AssemblyMachineBE>> ASSEMBLY_MACHINE_BE =
            BLOCK_ENTITY_TYPES.register("asm_machine",
                    () -> BlockEntityType.Builder.of(AssemblyMachineBE::new, NtmBlocks.ASM_MACHINE.get()).build(null));

    /**
     * AutocrafterBE and AUTO_SAW_BE below are unrelated despite the shared "auto" stem; each is
     * tied to its own block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AutocrafterBE>> AUTOCRAFTER_BE =
            BLOCK_ENTITY_TYPES.register("autocrafter",
                    () -> BlockEntityType.Builder.of(AutocrafterBE::new, NtmBlocks.AUTOCRAFTER.get()).build(null));

    /**
     * Path "auto_saw" is separate from "sawmill" further down, so the auto saw and the sawmill
     * save under different ids.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AutoSawBE>> AUTO_SAW_BE =
            BLOCK_ENTITY_TYPES.register("auto_saw",
                    () -> BlockEntityType.Builder.of(AutoSawBE::new, NtmBlocks.AUTO_SAW.get()).build(null));

    /**
     * PRECISION_MACHINERY_BE follows the standard single-block form with path
     * "precision_machinery".
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PrecisionMachineryBE>> PRECISION_MACHINERY_BE =
            BLOCK_ENTITY_TYPES.register("precision_machinery",
                    () -> BlockEntityType.Builder.of(PrecisionMachineryBE::new, NtmBlocks.PRECISION_MACHINERY.get()).build(null));

    /**
     * PlasmaForgeBE registers under "plasma_forge". Like every holder here, it returns the same
     * type instance on each get() once bound.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PlasmaForgeBE>> PLASMA_FORGE_BE =
            BLOCK_ENTITY_TYPES.register("plasma_forge",
                    () -> BlockEntityType.Builder.of(PlasmaForgeBE::new, NtmBlocks.PLASMA_FORGE.get()).build(null));

    /**
     * ISOTOPE_SEPARATION_BE is the second isotope entry, separate from ISOTOPE_SEPARATOR_BE above.
     * Its path "isotope_separation" and block ISOTOPE_SEPARATION must stay paired with
     * IsotopeSeparationBE.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<IsotopeSeparationBE>> ISOTOPE_SEPARATION_BE =
            BLOCK_ENTITY_TYPES.register("isotope_separation",
                    () -> BlockEntityType.Builder.of(IsotopeSeparationBE::new, NtmBlocks.ISOTOPE_SEPARATION.get()).build(null));

    /**
     * The path here is "air_finers" while the field is AIR_FINER_BE and the block is
     * NtmBlocks.AIR_FINER. Saved data uses "air_finers", so that string must stay as it is for
     * existing instances to load.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AirFinerBE>> AIR_FINER_BE =
            BLOCK_ENTITY_TYPES.register("air_finers",
                    () -> BlockEntityType.Builder.of(AirFinerBE::new, NtmBlocks.AIR_FINER.get()).build(null));

    /**
     * MolecularDeatorBE is used as named for class, field, block and path "molecular_deator".
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MolecularDeatorBE>> MOLECULAR_DEATOR_BE =
            BLOCK_ENTITY_TYPES.register("molecular_deator",
                    () -> BlockEntityType.Builder.of(MolecularDeatorBE::new, NtmBlocks.MOLECULAR_DEATOR.get()).build(null));

    /**
     * BroadBastBE registers under "broad_bast". It is separate from BROADCASTER_BE further down;
     * the two share no holder or block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BroadBastBE>> BROAD_BAST_BE =
            BLOCK_ENTITY_TYPES.register("broad_bast",
                    () -> BlockEntityType.Builder.of(BroadBastBE::new, NtmBlocks.BROAD_BAST.get()).build(null));

    /**
     * FURNACE_STACK_BE is distinct from BLAST_FURNACE_BE and ARC_FURNACE_BE; each furnace block
     * carries its own type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FurnaceStackBE>> FURNACE_STACK_BE =
            BLOCK_ENTITY_TYPES.register("furnace_stack",
                    () -> BlockEntityType.Builder.of(FurnaceStackBE::new, NtmBlocks.FURNACE_STACK.get()).build(null));

    /**
     * OreMixerBE registers under "ore_mixer", valid only on NtmBlocks.ORE_MIXER.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<OreMixerBE>> ORE_MIXER_BE =
            BLOCK_ENTITY_TYPES.register("ore_mixer",
                    () -> BlockEntityType.Builder.of(OreMixerBE::new, NtmBlocks.ORE_MIXER.get()).build(null));

    /**
     * The path is "scraper_crusher", but the linked block is NtmBlocks.SCRAP_CRUSHER, so block and
     * path names differ here; the id stays "scraper_crusher".
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ScraperCrusherBE>> SCRAPER_CRUSHER_BE =
            BLOCK_ENTITY_TYPES.register("scraper_crusher",
                    () -> BlockEntityType.Builder.of(ScraperCrusherBE::new, NtmBlocks.SCRAP_CRUSHER.get()).build(null));

    /**
     * ROCK_BREAKER_BE, CRUSHER_BE and PULVERIZER_BE are three separate types; each grinding block
     * gets only its own type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RockBreakerBE>> ROCK_BREAKER_BE =
            BLOCK_ENTITY_TYPES.register("rock_breaker",
                    () -> BlockEntityType.Builder.of(RockBreakerBE::new, NtmBlocks.ROCK_BREAKER.get()).build(null));

    /**
     * "crusher" is distinct from "scraper_crusher" above, so the crusher and the scraper crusher
     * save under different ids.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CrusherBE>> CRUSHER_BE =
            BLOCK_ENTITY_TYPES.register("crusher",
                    () -> BlockEntityType.Builder.of(CrusherBE::new, NtmBlocks.CRUSHER.get()).build(null));

    /**
     * PulverizerBE follows the standard form with path "pulverizer".
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PulverizerBE>> PULVERIZER_BE =
            BLOCK_ENTITY_TYPES.register("pulverizer",
                    () -> BlockEntityType.Builder.of(PulverizerBE::new, NtmBlocks.PULVERIZER.get()).build(null));

    /**
     * COMPRESSOR_BE ("compressor") is the second compressor type, apart from COMPRESSOR_UNIT_BE.
     * Swapping the two holders would attach the wrong class to a block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CompressorBE>> COMPRESSOR_BE =
            BLOCK_ENTITY_TYPES.register("compressor",
                    () -> BlockEntityType.Builder.of(CompressorBE::new, NtmBlocks.COMPRESSOR.get()).build(null));

    /**
     * FLUID_HEATER_BE is separate from HEATER_BE further down; each has its own block and path.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FluidHeaterBE>> FLUID_HEATER_BE =
            BLOCK_ENTITY_TYPES.register("fluid_heater",
                    () -> BlockEntityType.Builder.of(FluidHeaterBE::new, NtmBlocks.FLUID_HEATER.get()).build(null));

    /**
     * VacuumFreezerBE registers under "vacuum_freezer", distinct from the vacuum sintering entry.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<VacuumFreezerBE>> VACUUM_FREEZER_BE =
            BLOCK_ENTITY_TYPES.register("vacuum_freezer",
                    () -> BlockEntityType.Builder.of(VacuumFreezerBE::new, NtmBlocks.VACUUM_FREEZER.get()).build(null));

    /**
     * SMELTER_BE is valid only on NtmBlocks.SMELTER and saves under "smelter".
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SmelterBE>> SMELTER_BE =
            BLOCK_ENTITY_TYPES.register("smelter",
                    () -> BlockEntityType.Builder.of(SmelterBE::new, NtmBlocks.SMELTER.get()).build(null));

    /**
     * LatheBE follows the standard single-block form under "lathe".
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LatheBE>> LATHE_BE =
            BLOCK_ENTITY_TYPES.register("lathe",
                    () -> BlockEntityType.Builder.of(LatheBE::new, NtmBlocks.LATHE.get()).build(null));

    /**
     * PackerBE registers under "packer"; nothing in this registry ties it to the item pipe or
     * conveyor types.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PackerBE>> PACKER_BE =
            BLOCK_ENTITY_TYPES.register("packer",
                    () -> BlockEntityType.Builder.of(PackerBE::new, NtmBlocks.PACKER.get()).build(null));

    /**
     * WiremillBE registers under "wiremill", distinct from WIRE_BONDING_BE above.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<WiremillBE>> WIREMILL_BE =
            BLOCK_ENTITY_TYPES.register("wiremill",
                    () -> BlockEntityType.Builder.of(WiremillBE::new, NtmBlocks.WIREMILL.get()).build(null));

    /**
     * SAWMILL_BE is separate from AUTO_SAW_BE; each saws on its own block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SawmillBE>> SAWMILL_BE =
            BLOCK_ENTITY_TYPES.register("sawmill",
                    () -> BlockEntityType.Builder.of(SawmillBE::new, NtmBlocks.SAWMILL.get()).build(null));

    /**
     * ChargingStationBE registers under "charging_station"; being a block entity type does not by
     * itself connect it to the energy cable type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ChargingStationBE>> CHARGING_STATION_BE =
            BLOCK_ENTITY_TYPES.register("charging_station",
                    () -> BlockEntityType.Builder.of(ChargingStationBE::new, NtmBlocks.CHARGING_STATION.get()).build(null));

    /**
     * RADAR_JAMMER_BE and RADAR_STATION_BE are separate types, and any interaction between them
     * has to come from their own classes.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RadarJammerBE>> RADAR_JAMMER_BE =
            BLOCK_ENTITY_TYPES.register("radar_jammer",
                    () -> BlockEntityType.Builder.of(RadarJammerBE::new, NtmBlocks.RADAR_JAMMER.get()).build(null));

    /**
     * BroadcasterBE registers under "broadcaster", separate from TRANSMITTER_BE and
     * REPEATER_RADIO_BE in the radio section.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BroadcasterBE>> BROADCASTER_BE =
            BLOCK_ENTITY_TYPES.register("broadcaster",
                    () -> BlockEntityType.Builder.of(BroadcasterBE::new, NtmBlocks.BROADCASTER.get()).build(null));

    /**
     * CargoElevatorBE follows the standard form under "cargo_elevator".
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CargoElevatorBE>> CARGO_ELEVATOR_BE =
            BLOCK_ENTITY_TYPES.register("cargo_elevator",
                    () -> BlockEntityType.Builder.of(CargoElevatorBE::new, NtmBlocks.CARGO_ELEVATOR.get()).build(null));

    /**
     * BOILER_BE is separate from STEAM_GENERATOR_BE further down; each is valid only on its own
     * block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BoilerBE>> BOILER_BE =
            BLOCK_ENTITY_TYPES.register("boiler",
                    () -> BlockEntityType.Builder.of(BoilerBE::new, NtmBlocks.BOILER.get()).build(null));

    /**
     * HeaterBE registers under "heater", distinct from "fluid_heater".
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HeaterBE>> HEATER_BE =
            BLOCK_ENTITY_TYPES.register("heater",
                    () -> BlockEntityType.Builder.of(HeaterBE::new, NtmBlocks.HEATER.get()).build(null));

    /**
     * FRACKING_TOWER_BE ("fracking_tower") and FRACKING_WELL_BE ("fracking_well") are two
     * different types and must not be swapped.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FrackingTowerBE>> FRACKING_TOWER_BE =
            BLOCK_ENTITY_TYPES.register("fracking_tower",
                    () -> BlockEntityType.Builder.of(FrackingTowerBE::new, NtmBlocks.FRACKING_TOWER.get()).build(null));

    /**
     * AmmoniaPlantBE follows the standard single-block form under "ammonia_plant".
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AmmoniaPlantBE>> AMMONIA_PLANT_BE =
            BLOCK_ENTITY_TYPES.register("ammonia_plant",
                    () -> BlockEntityType.Builder.of(AmmoniaPlantBE::new, NtmBlocks.AMMONIA_PLANT.get()).build(null));

    /**
     * PHOSPHATE_PLANT_BE registers under "phosphate_plant", separate from the acid plant types
     * above.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PhosphatePlantBE>> PHOSPHATE_PLANT_BE =
            BLOCK_ENTITY_TYPES.register("phosphate_plant",
                    () -> BlockEntityType.Builder.of(PhosphatePlantBE::new, NtmBlocks.PHOSPHATE_PLANT.get()).build(null));

    /**
     * SteamGeneratorBE registers under "steam_generator", apart from the boiler and steam turbine
     * types.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SteamGeneratorBE>> STEAM_GENERATOR_BE =
            BLOCK_ENTITY_TYPES.register("steam_generator",
                    () -> BlockEntityType.Builder.of(SteamGeneratorBE::new, NtmBlocks.STEAM_GENERATOR.get()).build(null));

    /**
     * PARTIAL_REACTOR_BE is separate from REACTION_CORE_BE, REACTOR_HULL_BE and REACTOR_ZIRNOX_BE;
     * each reactor block carries only its own type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PartialReactorBE>> PARTIAL_REACTOR_BE =
            BLOCK_ENTITY_TYPES.register("partial_reactor",
                    () -> BlockEntityType.Builder.of(PartialReactorBE::new, NtmBlocks.PARTIAL_REACTOR.get()).build(null));

    /**
     * RecyclerBE and REPROCESSOR_BE below are separate types with their own paths and blocks.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RecyclerBE>> RECYCLER_BE =
            BLOCK_ENTITY_TYPES.register("recycler",
                    () -> BlockEntityType.Builder.of(RecyclerBE::new, NtmBlocks.RECYCLER.get()).build(null));

    /**
     * "reprocessor" is distinct from "reprocessing_unit" above, so the two are different saved ids
     * with different classes.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ReprocessorBE>> REPROCESSOR_BE =
            BLOCK_ENTITY_TYPES.register("reprocessor",
                    () -> BlockEntityType.Builder.of(ReprocessorBE::new, NtmBlocks.REPROCESSOR.get()).build(null));

    /**
     * SPENT_FUEL_STORAGE_BE is the second spent-fuel type, separate from SPENT_FUEL_POOL_BE.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SpentFuelStorageBE>> SPENT_FUEL_STORAGE_BE =
            BLOCK_ENTITY_TYPES.register("spent_fuel_storage",
                    () -> BlockEntityType.Builder.of(SpentFuelStorageBE::new, NtmBlocks.SPENT_FUEL_STORAGE.get()).build(null));

    /**
     * ReactorZirnoxBE is used as named, with path "reactor_zirnox" and block REACTOR_ZIRNOX.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ReactorZirnoxBE>> REACTOR_ZIRNOX_BE =
            BLOCK_ENTITY_TYPES.register("reactor_zirnox",
                    () -> BlockEntityType.Builder.of(ReactorZirnoxBE::new, NtmBlocks.REACTOR_ZIRNOX.get()).build(null));

    /**
     * SOYUZ_LAUNCHER_BE and LAUNCH_PAD_BE are separate launch types with separate blocks.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SoyuzLauncherBE>> SOYUZ_LAUNCHER_BE =
            BLOCK_ENTITY_TYPES.register("soyuz_launcher",
                    () -> BlockEntityType.Builder.of(SoyuzLauncherBE::new, NtmBlocks.SOYUZ_LAUNCHER.get()).build(null));

    /**
     * LaunchPadBE registers under "launch_pad", valid only on NtmBlocks.LAUNCH_PAD.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LaunchPadBE>> LAUNCH_PAD_BE =
            BLOCK_ENTITY_TYPES.register("launch_pad",
                    () -> BlockEntityType.Builder.of(LaunchPadBE::new, NtmBlocks.LAUNCH_PAD.get()).build(null));

    /**
     * RadarStationBE registers under "radar_station", separate from the jammer.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RadarStationBE>> RADAR_STATION_BE =
            BLOCK_ENTITY_TYPES.register("radar_station",
                    () -> BlockEntityType.Builder.of(RadarStationBE::new, NtmBlocks.RADAR_STATION.get()).build(null));

    /**
     * DEFENCE_TURRET_BE is the last machine-package entry. Its path uses the spelling
     * "defence_turret", which saved data must keep matching.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DefenceTurretBE>> DEFENCE_TURRET_BE =
            BLOCK_ENTITY_TYPES.register("defence_turret",
                    () -> BlockEntityType.Builder.of(DefenceTurretBE::new, NtmBlocks.DEFENCE_TURRET.get()).build(null));

    // ---- Item pipe, redstone & radio ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ItemPipeBE>> ITEM_PIPE_BE =
            BLOCK_ENTITY_TYPES.register("item_pipe",
                    () -> BlockEntityType.Builder.of(ItemPipeBE::new, NtmBlocks.ITEM_PIPE.get()).build(null));

    /**
     * Redstone and radio types come from the network package but register exactly like the
     * machines; only their constructor references and blocks differ.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RedstoneTransmitterBE>> REDSTONE_TRANSMITTER_BE =
            BLOCK_ENTITY_TYPES.register("redstone_transmitter",
                    () -> BlockEntityType.Builder.of(RedstoneTransmitterBE::new, NtmBlocks.REDSTONE_TRANSMITTER.get()).build(null));

    /**
     * LogicBlockBE registers under "logic_block", valid only on NtmBlocks.LOGIC_BLOCK.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LogicBlockBE>> LOGIC_BLOCK_BE =
            BLOCK_ENTITY_TYPES.register("logic_block",
                    () -> BlockEntityType.Builder.of(LogicBlockBE::new, NtmBlocks.LOGIC_BLOCK.get()).build(null));

    /**
     * TRANSMITTER_BE is separate from REDSTONE_TRANSMITTER_BE above. Each has its own path and
     * block, so checks for one type do not match the other.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TransmitterBE>> TRANSMITTER_BE =
            BLOCK_ENTITY_TYPES.register("transmitter",
                    () -> BlockEntityType.Builder.of(TransmitterBE::new, NtmBlocks.TRANSMITTER.get()).build(null));

    /**
     * ReceiverBE registers under "receiver". Any link to a transmitter is made by the classes, not
     * by this registry.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ReceiverBE>> RECEIVER_BE =
            BLOCK_ENTITY_TYPES.register("receiver",
                    () -> BlockEntityType.Builder.of(ReceiverBE::new, NtmBlocks.RECEIVER.get()).build(null));

    /**
     * REPEATER_RADIO_BE ends the radio group with path "repeater_radio".
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RepeaterRadioBE>> REPEATER_RADIO_BE =
            BLOCK_ENTITY_TYPES.register("repeater_radio",
                    () -> BlockEntityType.Builder.of(RepeaterRadioBE::new, NtmBlocks.REPEATER_RADIO.get()).build(null));

    // ---- Gauges & doors ----

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PressureGaugeBE>> PRESSURE_GAUGE_BE =
            BLOCK_ENTITY_TYPES.register("pressure_gauge",
                    () -> BlockEntityType.Builder.of(PressureGaugeBE::new, NtmBlocks.PRESSURE_GAUGE.get()).build(null));

    /**
     * ThermometerBE and PressureGaugeBE above come from the storage package. Package placement has
     * no bearing on their ids.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ThermometerBE>> THERMOMETER_BE =
            BLOCK_ENTITY_TYPES.register("thermometer",
                    () -> BlockEntityType.Builder.of(ThermometerBE::new, NtmBlocks.THERMOMETER.get()).build(null));

    /**
     * NEUTRON_DETECTOR_BE is distinct from NEUTRON_SOURCE_BE; each is valid only on its own block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NeutronDetectorBE>> NEUTRON_DETECTOR_BE =
            BLOCK_ENTITY_TYPES.register("neutron_detector",
                    () -> BlockEntityType.Builder.of(NeutronDetectorBE::new, NtmBlocks.NEUTRON_DETECTOR.get()).build(null));

    /**
     * SteelDoorBE comes from the generic package and is separate from BLAST_DOOR_BE. A door block
     * must name the matching holder or isValid rejects its block entity.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SteelDoorBE>> STEEL_DOOR_BE =
            BLOCK_ENTITY_TYPES.register("steel_door",
                    () -> BlockEntityType.Builder.of(SteelDoorBE::new, NtmBlocks.STEEL_DOOR.get()).build(null));

    // ---- Accessor ----

    public static List<DeferredHolder<BlockEntityType<?>, ?>> getAll() {
        // Copies the register's entries into a new ArrayList, so callers may sort or change the
        // returned list without touching the register. The holders are the same objects as the
        // static fields, so get() on them fails until registration has run.
        return new ArrayList<>(BLOCK_ENTITY_TYPES.getEntries());
    }

    /**
     * Must be called with the mod event bus during mod construction, before the registry events
     * fire. If it is never called, no holder in this class is ever bound, and every get() on them
     * fails.
     */
    public static void register(IEventBus eventBus) {
        // Hands the whole register to the bus at once, so every entry declared above is registered
        // in that event; entries must already exist, which static initialisation guarantees once
        // this class has loaded.
        BLOCK_ENTITY_TYPES.register(eventBus);
    }
}
