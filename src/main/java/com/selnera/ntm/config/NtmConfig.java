/*
 * Defines three NeoForge config specs, one each for common, server and client settings, in a
 * static initializer that fills every value handle before its spec is built. Each builder wraps
 * its values in one named section, "general", "server" or "client", through a push/pop pair.
 * Static accessors unwrap only the common values, and the server and client handles are read
 * directly from their fields. load() only logs, and NtmConfigEvents calls it on both the loading
 * and reloading config events.
 */
package com.selnera.ntm.config;

import com.selnera.ntm.NtmNeo;

import net.neoforged.neoforge.common.ModConfigSpec;

public class NtmConfig {

    /**
     * These specs are built from separate builders, so a value defined on one builder appears only
     * in that builder's spec.
     */
    public static final ModConfigSpec COMMON_SPEC;
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec CLIENT_SPEC;

    public static final ModConfigSpec.BooleanValue ENABLE_RADIATION;
    public static final ModConfigSpec.IntValue MAX_REACTOR_TEMP;
    public static final ModConfigSpec.IntValue REACTOR_SCAN_RANGE;
    public static final ModConfigSpec.IntValue MAX_MISSILE_SPEED;
    public static final ModConfigSpec.BooleanValue ENABLE_MELTDOWN;
    public static final ModConfigSpec.IntValue NUKE_YIELD;

    public static final ModConfigSpec.BooleanValue ENABLE_PVP;
    public static final ModConfigSpec.IntValue RADIATION_DAMAGE_INTERVAL;

    public static final ModConfigSpec.BooleanValue ENABLE_PARTICLES;
    public static final ModConfigSpec.BooleanValue ENABLE_SOUNDS;
    public static final ModConfigSpec.IntValue RENDER_DISTANCE;

    static {
        // All values must be defined before build() is called, because each handle is tied to the
        // spec its builder produces.
        ModConfigSpec.Builder common = new ModConfigSpec.Builder();
        ModConfigSpec.Builder server = new ModConfigSpec.Builder();
        ModConfigSpec.Builder client = new ModConfigSpec.Builder();

        // Keys defined between push and pop are nested under that section name, for example
        // general.enableRadiation.
        common.push("general");
        ENABLE_RADIATION = common
            .comment("Enable radiation system")
            .define("enableRadiation", true);

        MAX_REACTOR_TEMP = common
            .comment("Maximum reactor temperature before meltdown")
            .defineInRange("maxReactorTemp", 10000, 1, Integer.MAX_VALUE);

        REACTOR_SCAN_RANGE = common
            .comment("Max scan distance for multiblock structures")
            .defineInRange("reactorScanRange", 32, 1, 128);

        MAX_MISSILE_SPEED = common
            .comment("Maximum missile speed (blocks/tick)")
            .defineInRange("maxMissileSpeed", 4, 1, 64);

        ENABLE_MELTDOWN = common
            .comment("Enable nuclear meltdown")
            .define("enableMeltdown", true);

        // Only the command handler reads this value, through nukeYield(), and it divides the value
        // by 20 before using it as an explosion yield.
        NUKE_YIELD = common
            .comment("Nuclear explosion yield (radius in blocks)")
            .defineInRange("nukeYield", 200, 10, 1000);
        // Every push is matched by a pop before build(), which keeps each spec's section path
        // balanced.
        common.pop();

        server.push("server");
        ENABLE_PVP = server
            .comment("Enable player vs player combat with weapons")
            .define("enablePvp", true);

        RADIATION_DAMAGE_INTERVAL = server
            .comment("Radiation damage interval in ticks")
            .defineInRange("radiationDamageInterval", 100, 1, 1000);
        server.pop();

        client.push("client");
        ENABLE_PARTICLES = client
            .comment("Enable particle effects")
            .define("enableParticles", true);

        ENABLE_SOUNDS = client
            .comment("Enable sounds")
            .define("enableSounds", true);

        RENDER_DISTANCE = client
            .comment("Render distance for particles")
            .defineInRange("renderDistance", 256, 16, 1024);
        client.pop();

        // SPEC is the spec built from the "server" builder, even though its name does not say so.
        COMMON_SPEC = common.build();
        SPEC = server.build();
        CLIENT_SPEC = client.build();
    }

    public static void init() {
    }

    /**
     * This is reached from NtmConfigEvents on both the initial load and each reload, and apart
     * from logging it stores nothing.
     */
    public static void load() {
        NtmNeo.LOGGER.info("HBM NTM Neo Config loaded!");
    }

    /**
     * ConfigValue.get() throws if the owning config has not been loaded yet, so these accessors
     * must not be called before the config loads.
     */
    public static boolean enableRadiation() { return ENABLE_RADIATION.get(); }
    public static int maxReactorTemp() { return MAX_REACTOR_TEMP.get(); }
    public static int reactorScanRange() { return REACTOR_SCAN_RANGE.get(); }
    public static int maxMissileSpeed() { return MAX_MISSILE_SPEED.get(); }
    public static boolean enableMeltdown() { return ENABLE_MELTDOWN.get(); }
    public static int nukeYield() { return NUKE_YIELD.get(); }
}
