/*
 * Declares items as static DeferredItem fields in one DeferredRegister bound to the hbm namespace.
 * Each field holds a supplier, so the item object is built only when the register fires on the
 * event bus passed to register. Static initialisation runs in source order: the register first,
 * then the materials, then a static block that adds one ammo item per ItemAmmo.AmmoType and one
 * fuel rod per ItemFuelRod.FuelType without keeping their holders, then nukes, guns, tools and
 * armour. register(IEventBus) has to run before the item registry event, or none of these items
 * exist.
 */
package com.selnera.ntm.registry;

import com.selnera.ntm.items.ItemAmmo;
import com.selnera.ntm.items.ItemFuelRod;
import com.selnera.ntm.items.ItemMissile;
import com.selnera.ntm.items.ItemNuke;
import com.selnera.ntm.items.ItemNukeMicro;
import com.selnera.ntm.items.ItemNukeTactical;
import com.selnera.ntm.items.armor.ItemBodyArmor;
import com.selnera.ntm.items.armor.ItemBoots;
import com.selnera.ntm.items.armor.ItemGasMask;
import com.selnera.ntm.items.armor.ItemGloves;
import com.selnera.ntm.items.armor.ItemHelmet;
import com.selnera.ntm.items.armor.ItemLeadApron;
import com.selnera.ntm.items.armor.ItemRadiationSuit;
import com.selnera.ntm.items.guns.ItemAcidSprayer;
import com.selnera.ntm.items.guns.ItemAntiTankRifle;
import com.selnera.ntm.items.guns.ItemDisruptor;
import com.selnera.ntm.items.guns.ItemFlamethrower;
import com.selnera.ntm.items.guns.ItemGrenadeLauncher;
import com.selnera.ntm.items.guns.ItemHeatSeeker;
import com.selnera.ntm.items.guns.ItemIonCannon;
import com.selnera.ntm.items.guns.ItemLaserRifle;
import com.selnera.ntm.items.guns.ItemLmgBren;
import com.selnera.ntm.items.guns.ItemLmgDP28;
import com.selnera.ntm.items.guns.ItemLmgMG3;
import com.selnera.ntm.items.guns.ItemLmgMG42;
import com.selnera.ntm.items.guns.ItemLmgMinimi;
import com.selnera.ntm.items.guns.ItemLmgRPD;
import com.selnera.ntm.items.guns.ItemMachinegunM249;
import com.selnera.ntm.items.guns.ItemMachinegunM2hb;
import com.selnera.ntm.items.guns.ItemMachinegunMinigun;
import com.selnera.ntm.items.guns.ItemMicrowaveGun;
import com.selnera.ntm.items.guns.ItemNapalmGun;
import com.selnera.ntm.items.guns.ItemNukeLauncher;
import com.selnera.ntm.items.guns.ItemOrbitalPenetrator;
import com.selnera.ntm.items.guns.ItemParticleBeam;
import com.selnera.ntm.items.guns.ItemPistolBeretta;
import com.selnera.ntm.items.guns.ItemPistolBeryl;
import com.selnera.ntm.items.guns.ItemPistolColt;
import com.selnera.ntm.items.guns.ItemPistolCz75;
import com.selnera.ntm.items.guns.ItemPistolDesertEagle;
import com.selnera.ntm.items.guns.ItemPistolGlock;
import com.selnera.ntm.items.guns.ItemPistolMakarov;
import com.selnera.ntm.items.guns.ItemPistolMk23;
import com.selnera.ntm.items.guns.ItemPistolNagant;
import com.selnera.ntm.items.guns.ItemPistolRevolver;
import com.selnera.ntm.items.guns.ItemPistolTT;
import com.selnera.ntm.items.guns.ItemPistolTokarev;
import com.selnera.ntm.items.guns.ItemPistolUSP;
import com.selnera.ntm.items.guns.ItemPistolWebley;
import com.selnera.ntm.items.guns.ItemPlasmaCaster;
import com.selnera.ntm.items.guns.ItemPlasmaRifle;
import com.selnera.ntm.items.guns.ItemRailgun;
import com.selnera.ntm.items.guns.ItemRailgunSniper;
import com.selnera.ntm.items.guns.ItemRifleAK47;
import com.selnera.ntm.items.guns.ItemRifleAk;
import com.selnera.ntm.items.guns.ItemRifleArisaka;
import com.selnera.ntm.items.guns.ItemRifleDragunov;
import com.selnera.ntm.items.guns.ItemRifleFAL;
import com.selnera.ntm.items.guns.ItemRifleG3;
import com.selnera.ntm.items.guns.ItemRifleGarand;
import com.selnera.ntm.items.guns.ItemRifleKar98;
import com.selnera.ntm.items.guns.ItemRifleLeeEnfield;
import com.selnera.ntm.items.guns.ItemRifleM14;
import com.selnera.ntm.items.tools.ItemCompass;
import com.selnera.ntm.items.tools.ItemDetector;
import com.selnera.ntm.items.tools.ItemDrill;
import com.selnera.ntm.items.tools.ItemFlareGun;
import com.selnera.ntm.items.tools.ItemGeigerCounter;
import com.selnera.ntm.items.tools.ItemMap;
import com.selnera.ntm.items.tools.ItemMetalDetector;
import com.selnera.ntm.items.tools.ItemNightVision;
import com.selnera.ntm.items.tools.ItemNudeetector;
import com.selnera.ntm.items.tools.ItemRadarJammer;
import com.selnera.ntm.items.tools.ItemThermalVision;
import com.selnera.ntm.items.tools.ItemXrayGoggles;

import java.util.Locale;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Item registry. Ids are hbm:<name> and must not match a block id in NtmBlocks, or that block
 * gets no BlockItem.
 */
public class NtmItems {

    // Must stay above every item field, which registers into it while the class initialises.
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("hbm");

    // Materials
    public static final DeferredItem<Item> ISOTOPE_U235 = ITEMS.register("isotope_u235", () -> new Item(new Item.Properties()));
    /**
     * Plain materials built from default Item.Properties with no subclass, so their stack size and
     * behaviour are the game's defaults for Item.
     */
    public static final DeferredItem<Item> URANIUM_PELLET = ITEMS.register("uranium_pellet", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> PLUTONIUM_PELLET = ITEMS.register("plutonium_pellet", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> THORIUM_PELLET = ITEMS.register("thorium_pellet", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> STEEL_INGOT = ITEMS.register("steel_ingot", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> TITANIUM_INGOT = ITEMS.register("titanium_ingot", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> COPPER_INGOT = ITEMS.register("copper_ingot", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> AMMONIA = ITEMS.register("ammonia", () -> new Item(new Item.Properties()));

    // One item per type, e.g. "ammo_bullet_556" and "fuel_rod_uranium"
    static {
        // values() is read while the class initialises, so a new AmmoType constant gets an item
        // with no change here, and renaming a constant changes its id, so items saved under the
        // old id no longer match.
        for (ItemAmmo.AmmoType type : ItemAmmo.AmmoType.values()) {
            ITEMS.register("ammo_" + type.name().toLowerCase(Locale.ROOT), () -> new ItemAmmo(type));
        }
        // No field keeps the holders of these generated items, so they can be reached only through
        // the register or by their id.
        for (ItemFuelRod.FuelType type : ItemFuelRod.FuelType.values()) {
            // The for-each variable is a new variable on each pass, so each supplier builds the
            // fuel rod of its own constant.
            ITEMS.register("fuel_rod_" + type.name().toLowerCase(Locale.ROOT), () -> new ItemFuelRod(type));
        }
    }

    // Nukes & missiles
    public static final DeferredItem<ItemMissile> MISSILE = ITEMS.register("missile", () -> new ItemMissile());
    /**
     * These suppliers call constructors that take no Item.Properties here, so any properties these
     * items have are set inside their own classes.
     */
    public static final DeferredItem<ItemNuke> NUKE = ITEMS.register("nuke", () -> new ItemNuke());
    public static final DeferredItem<ItemNukeMicro> NUKE_MICRO = ITEMS.register("nuke_micro", () -> new ItemNukeMicro());
    public static final DeferredItem<ItemNukeTactical> NUKE_TACTICAL = ITEMS.register("nuke_tactical", () -> new ItemNukeTactical());

    // Guns
    public static final DeferredItem<ItemAcidSprayer> ACID_SPRAYER = ITEMS.register("acid_sprayer", () -> new ItemAcidSprayer());
    /**
     * Fields are typed to the concrete class, so get() returns that class with no cast; the
     * suppliers run at registration, so a constructor that throws fails then rather than when this
     * class loads.
     */
    public static final DeferredItem<ItemAntiTankRifle> ANTI_TANK_RIFLE = ITEMS.register("anti_tank_rifle", () -> new ItemAntiTankRifle());
    public static final DeferredItem<ItemDisruptor> DISRUPTOR = ITEMS.register("disruptor", () -> new ItemDisruptor());
    public static final DeferredItem<ItemFlamethrower> FLAMETHROWER = ITEMS.register("flamethrower", () -> new ItemFlamethrower());
    public static final DeferredItem<ItemGrenadeLauncher> GRENADE_LAUNCHER = ITEMS.register("grenade_launcher", () -> new ItemGrenadeLauncher());
    public static final DeferredItem<ItemHeatSeeker> HEAT_SEEKER = ITEMS.register("heat_seeker", () -> new ItemHeatSeeker());
    public static final DeferredItem<ItemIonCannon> ION_CANNON = ITEMS.register("ion_cannon", () -> new ItemIonCannon());
    /**
     * One of the guns whose constructor takes Item.Properties; it gets only a default new
     * Item.Properties() from here.
     */
    public static final DeferredItem<ItemLaserRifle> LASER_RIFLE = ITEMS.register("laser_rifle", () -> new ItemLaserRifle(new Item.Properties()));
    public static final DeferredItem<ItemLmgBren> LMG_BREN = ITEMS.register("lmg_bren", () -> new ItemLmgBren());
    public static final DeferredItem<ItemLmgDP28> LMG_DP28 = ITEMS.register("lmg_dp28", () -> new ItemLmgDP28());
    public static final DeferredItem<ItemLmgMG3> LMG_MG3 = ITEMS.register("lmg_mg3", () -> new ItemLmgMG3());
    public static final DeferredItem<ItemLmgMG42> LMG_MG42 = ITEMS.register("lmg_mg42", () -> new ItemLmgMG42());
    public static final DeferredItem<ItemLmgMinimi> LMG_MINIMI = ITEMS.register("lmg_minimi", () -> new ItemLmgMinimi());
    public static final DeferredItem<ItemLmgRPD> LMG_RPD = ITEMS.register("lmg_rpd", () -> new ItemLmgRPD());
    public static final DeferredItem<ItemMachinegunM249> MACHINEGUN_M249 = ITEMS.register("machinegun_m249", () -> new ItemMachinegunM249());
    public static final DeferredItem<ItemMachinegunM2hb> MACHINEGUN_M2HB = ITEMS.register("machinegun_m2hb", () -> new ItemMachinegunM2hb());
    public static final DeferredItem<ItemMachinegunMinigun> MACHINEGUN_MINIGUN = ITEMS.register("machinegun_minigun", () -> new ItemMachinegunMinigun(new Item.Properties()));
    public static final DeferredItem<ItemMicrowaveGun> MICROWAVE_GUN = ITEMS.register("microwave_gun", () -> new ItemMicrowaveGun());
    public static final DeferredItem<ItemNapalmGun> NAPALM_GUN = ITEMS.register("napalm_gun", () -> new ItemNapalmGun());
    public static final DeferredItem<ItemNukeLauncher> NUKE_LAUNCHER = ITEMS.register("nuke_launcher", () -> new ItemNukeLauncher());
    public static final DeferredItem<ItemOrbitalPenetrator> ORBITAL_PENETRATOR = ITEMS.register("orbital_penetrator", () -> new ItemOrbitalPenetrator());
    public static final DeferredItem<ItemParticleBeam> PARTICLE_BEAM = ITEMS.register("particle_beam", () -> new ItemParticleBeam());
    public static final DeferredItem<ItemPistolBeretta> PISTOL_BERETTA = ITEMS.register("pistol_beretta", () -> new ItemPistolBeretta());
    public static final DeferredItem<ItemPistolBeryl> PISTOL_BERYL = ITEMS.register("pistol_beryl", () -> new ItemPistolBeryl());
    public static final DeferredItem<ItemPistolColt> PISTOL_COLT = ITEMS.register("pistol_colt", () -> new ItemPistolColt());
    public static final DeferredItem<ItemPistolCz75> PISTOL_CZ75 = ITEMS.register("pistol_cz75", () -> new ItemPistolCz75());
    public static final DeferredItem<ItemPistolDesertEagle> PISTOL_DESERT_EAGLE = ITEMS.register("pistol_desert_eagle", () -> new ItemPistolDesertEagle());
    public static final DeferredItem<ItemPistolGlock> PISTOL_GLOCK = ITEMS.register("pistol_glock", () -> new ItemPistolGlock());
    public static final DeferredItem<ItemPistolMakarov> PISTOL_MAKAROV = ITEMS.register("pistol_makarov", () -> new ItemPistolMakarov());
    public static final DeferredItem<ItemPistolMk23> PISTOL_MK23 = ITEMS.register("pistol_mk23", () -> new ItemPistolMk23(new Item.Properties()));
    public static final DeferredItem<ItemPistolNagant> PISTOL_NAGANT = ITEMS.register("pistol_nagant", () -> new ItemPistolNagant());
    public static final DeferredItem<ItemPistolRevolver> PISTOL_REVOLVER = ITEMS.register("pistol_revolver", () -> new ItemPistolRevolver());
    public static final DeferredItem<ItemPistolTT> PISTOL_TT = ITEMS.register("pistol_tt", () -> new ItemPistolTT());
    public static final DeferredItem<ItemPistolTokarev> PISTOL_TOKAREV = ITEMS.register("pistol_tokarev", () -> new ItemPistolTokarev());
    public static final DeferredItem<ItemPistolUSP> PISTOL_USP = ITEMS.register("pistol_usp", () -> new ItemPistolUSP());
    public static final DeferredItem<ItemPistolWebley> PISTOL_WEBLEY = ITEMS.register("pistol_webley", () -> new ItemPistolWebley());
    public static final DeferredItem<ItemPlasmaCaster> PLASMA_CASTER = ITEMS.register("plasma_caster", () -> new ItemPlasmaCaster());
    public static final DeferredItem<ItemPlasmaRifle> PLASMA_RIFLE = ITEMS.register("plasma_rifle", () -> new ItemPlasmaRifle(new Item.Properties()));
    public static final DeferredItem<ItemRailgun> RAILGUN = ITEMS.register("railgun", () -> new ItemRailgun(new Item.Properties()));
    public static final DeferredItem<ItemRailgunSniper> RAILGUN_SNIPER = ITEMS.register("railgun_sniper", () -> new ItemRailgunSniper());
    /**
     * rifle_ak47 and rifle_ak are separate ids and classes; the register rejects a name it has
     * already seen, so every name in this class must stay unique.
     */
    public static final DeferredItem<ItemRifleAK47> RIFLE_AK47 = ITEMS.register("rifle_ak47", () -> new ItemRifleAK47());
    public static final DeferredItem<ItemRifleAk> RIFLE_AK = ITEMS.register("rifle_ak", () -> new ItemRifleAk(new Item.Properties()));
    public static final DeferredItem<ItemRifleArisaka> RIFLE_ARISAKA = ITEMS.register("rifle_arisaka", () -> new ItemRifleArisaka());
    public static final DeferredItem<ItemRifleDragunov> RIFLE_DRAGUNOV = ITEMS.register("rifle_dragunov", () -> new ItemRifleDragunov());
    public static final DeferredItem<ItemRifleFAL> RIFLE_FAL = ITEMS.register("rifle_fal", () -> new ItemRifleFAL());
    public static final DeferredItem<ItemRifleG3> RIFLE_G3 = ITEMS.register("rifle_g3", () -> new ItemRifleG3());
    public static final DeferredItem<ItemRifleGarand> RIFLE_GARAND = ITEMS.register("rifle_garand", () -> new ItemRifleGarand());
    public static final DeferredItem<ItemRifleKar98> RIFLE_KAR98 = ITEMS.register("rifle_kar98", () -> new ItemRifleKar98());
    public static final DeferredItem<ItemRifleLeeEnfield> RIFLE_LEE_ENFIELD = ITEMS.register("rifle_lee_enfield", () -> new ItemRifleLeeEnfield());
    public static final DeferredItem<ItemRifleM14> RIFLE_M14 = ITEMS.register("rifle_m14", () -> new ItemRifleM14(new Item.Properties()));

    // Tools
    public static final DeferredItem<ItemCompass> COMPASS = ITEMS.register("compass", () -> new ItemCompass(new Item.Properties()));
    /**
     * Tools get a bare Item.Properties from here, so any stack size or durability they have is set
     * inside their classes or left at the default.
     */
    public static final DeferredItem<ItemDetector> DETECTOR = ITEMS.register("detector", () -> new ItemDetector(new Item.Properties()));
    public static final DeferredItem<ItemDrill> DRILL = ITEMS.register("drill", () -> new ItemDrill());
    public static final DeferredItem<ItemFlareGun> FLARE_GUN = ITEMS.register("flare_gun", () -> new ItemFlareGun(new Item.Properties()));
    public static final DeferredItem<ItemGeigerCounter> GEIGER_COUNTER = ITEMS.register("geiger_counter", () -> new ItemGeigerCounter(new Item.Properties()));
    public static final DeferredItem<ItemMap> MAP = ITEMS.register("map", () -> new ItemMap(new Item.Properties()));
    public static final DeferredItem<ItemMetalDetector> METAL_DETECTOR = ITEMS.register("metal_detector", () -> new ItemMetalDetector(new Item.Properties()));
    public static final DeferredItem<ItemNightVision> NIGHT_VISION = ITEMS.register("night_vision", () -> new ItemNightVision(new Item.Properties()));
    public static final DeferredItem<ItemNudeetector> NUDEETECTOR = ITEMS.register("nudeetector", () -> new ItemNudeetector(new Item.Properties()));
    /**
     * The saved id is portable_radar_jammer, taken from the string, not from the field or class
     * name.
     */
    public static final DeferredItem<ItemRadarJammer> PORTABLE_RADAR_JAMMER = ITEMS.register("portable_radar_jammer", () -> new ItemRadarJammer(new Item.Properties()));
    public static final DeferredItem<ItemThermalVision> THERMAL_VISION = ITEMS.register("thermal_vision", () -> new ItemThermalVision(new Item.Properties()));
    public static final DeferredItem<ItemXrayGoggles> XRAY_GOGGLES = ITEMS.register("xray_goggles", () -> new ItemXrayGoggles(new Item.Properties()));

    // Armour: game materials; gloves take the leggings slot, as players have no hand slot
    public static final DeferredItem<ItemGasMask> GAS_MASK = ITEMS.register("gas_mask", () -> new ItemGasMask(ArmorMaterials.IRON, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * Every armour piece uses ArmorMaterials.IRON, so protection, durability and repair item come
     * from the iron material unless a subclass changes them.
     */
    public static final DeferredItem<ItemHelmet> HELMET = ITEMS.register("helmet", () -> new ItemHelmet(ArmorMaterials.IRON, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * The Type picks the equipment slot: BODY_ARMOR, LEAD_APRON and RADIATION_SUIT all go in the
     * chest slot, so a player can wear only one of the three at a time.
     */
    public static final DeferredItem<ItemBodyArmor> BODY_ARMOR = ITEMS.register("body_armor", () -> new ItemBodyArmor(ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final DeferredItem<ItemLeadApron> LEAD_APRON = ITEMS.register("lead_apron", () -> new ItemLeadApron(ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final DeferredItem<ItemRadiationSuit> RADIATION_SUIT = ITEMS.register("radiation_suit", () -> new ItemRadiationSuit(ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final DeferredItem<ItemGloves> GLOVES = ITEMS.register("gloves", () -> new ItemGloves(ArmorMaterials.IRON, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final DeferredItem<ItemBoots> BOOTS = ITEMS.register("boots", () -> new ItemBoots(ArmorMaterials.IRON, ArmorItem.Type.BOOTS, new Item.Properties()));

    /**
     * Call once with the mod event bus; the register then adds the fixed and the generated items
     * when the item registry event fires.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
