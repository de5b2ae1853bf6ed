/*
 * Registers the mod's particle types under the "hbm" namespace, each a SimpleParticleType created
 * through the private register(String) helper, and attaches the deferred register to the mod event
 * bus through register(IEventBus). Holders are typed with wildcards, so code needing the
 * SimpleParticleType must cast the resolved value. getAll returns a copy of the entries.
 */
package com.selnera.ntm.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Particle type registry.
 */
public class NtmParticleTypes {

    /**
     * Declared before every holder because each holder's initializer calls the helper, which reads
     * this field; static fields initialize in textual order, so moving it below would leave it
     * null at that point.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(Registries.PARTICLE_TYPE, "hbm");

    // ==================== SIMPLE PARTICLE TYPES ====================
    // All of these use SimpleParticleType

    public static final DeferredHolder<?, ?> SMOKE = register("smoke");
    public static final DeferredHolder<?, ?> STEAM = register("steam");
    public static final DeferredHolder<?, ?> GLOW = register("glow");
    public static final DeferredHolder<?, ?> EXPLOSION_NORMAL = register("explosion_normal");
    public static final DeferredHolder<?, ?> EXPLOSION_LARGE = register("explosion_large");
    public static final DeferredHolder<?, ?> NUKE_EXPLOSION = register("nuke_explosion");
    public static final DeferredHolder<?, ?> RADIATION = register("radiation");
    public static final DeferredHolder<?, ?> FIRE = register("fire");
    public static final DeferredHolder<?, ?> SPARK = register("spark");

    public static final DeferredHolder<?, ?> DUST = register("dust");
    public static final DeferredHolder<?, ?> ELECTRICITY = register("electricity");
    public static final DeferredHolder<?, ?> RADAR = register("radar");
    public static final DeferredHolder<?, ?> MISSILE_TRAIL = register("missile_trail");
    public static final DeferredHolder<?, ?> SMOKE_DARK = register("smoke_dark");
    public static final DeferredHolder<?, ?> SMOKE_WHITE = register("smoke_white");

    public static final DeferredHolder<?, ?> PLASMA = register("plasma");
    public static final DeferredHolder<?, ?> LASER = register("laser");
    public static final DeferredHolder<?, ?> BEAM = register("beam");
    public static final DeferredHolder<?, ?> CORONA = register("corona");
    public static final DeferredHolder<?, ?> RAY = register("ray");
    public static final DeferredHolder<?, ?> SHOCKWAVE = register("shockwave");
    public static final DeferredHolder<?, ?> ACID_RAIN = register("acid_rain");
    public static final DeferredHolder<?, ?> RAD_DUST = register("rad_dust");

    /**
     * Shares its name with the bus method but takes a String; the true flag tells the client to
     * ignore its distance cutoff and minimal particle setting when spawning these particles.
     */
    private static DeferredHolder<?, ?> register(String name) {
        return PARTICLE_TYPES.register(name, () -> new SimpleParticleType(true));
    }

    /**
     * Get all registered particle types for iteration.
     */
    public static List<DeferredHolder<?, ?>> getAll() {
        // A new list, so callers may modify it without touching the register.
        return new ArrayList<>(PARTICLE_TYPES.getEntries());
    }

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
