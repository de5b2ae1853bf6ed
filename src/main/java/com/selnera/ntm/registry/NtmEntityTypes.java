/*
 * Registers the mod's entity types under the "hbm" namespace: bullets, a small missile, an ICBM,
 * explosions, a meteor, an EMP and a kinetic strike. Each holder wraps a builder setting the
 * entity constructor, hitbox size and network tracking, and the builder runs only once the
 * registry event fires after register has attached the deferred register to the mod event bus.
 * Several holders share one entity class and differ only in registry name and builder settings.
 */
package com.selnera.ntm.registry;

import com.selnera.ntm.entity.BulletEntity;
import com.selnera.ntm.entity.EMPEntity;
import com.selnera.ntm.entity.ExplosionEntity;
import com.selnera.ntm.entity.IcbmEntity;
import com.selnera.ntm.entity.KineticStrikeEntity;
import com.selnera.ntm.entity.MeteorEntity;
import com.selnera.ntm.entity.MissileEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Entity type registry.
 */
public class NtmEntityTypes {

    /**
     * Must precede every holder field, since static fields initialize in textual order and each
     * holder calls register on this field.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "hbm");

    // ==================== PROJECTILE ENTITIES ====================

    public static final DeferredHolder<EntityType<?>, EntityType<BulletEntity>> BULLET_556 =
            ENTITY_TYPES.register("bullet_556", () -> EntityType.Builder.<BulletEntity>of(
                            BulletEntity::new, MobCategory.MISC)
                    .sized(0.3125f, 0.3125f)
                    .clientTrackingRange(4)
                    .updateInterval(20)
                    .build("bullet_556")
            );

    /**
     * Same settings as the 5.56 bullet: a 0.3125-block square hitbox, tracked by clients within 4
     * chunks and synced every 20 ticks; only the registry name differs.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BulletEntity>> BULLET_762 =
            ENTITY_TYPES.register("bullet_762", () -> EntityType.Builder.<BulletEntity>of(
                            BulletEntity::new, MobCategory.MISC)
                    .sized(0.3125f, 0.3125f)
                    .clientTrackingRange(4)
                    .updateInterval(20)
                    .build("bullet_762")
            );

    /**
     * Also a BulletEntity, yet its builder settings are separate, so changing them here leaves the
     * other two bullet types untouched.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BulletEntity>> BULLET_9MM =
            ENTITY_TYPES.register("bullet_9mm", () -> EntityType.Builder.<BulletEntity>of(
                            BulletEntity::new, MobCategory.MISC)
                    .sized(0.3125f, 0.3125f)
                    .clientTrackingRange(4)
                    .updateInterval(20)
                    .build("bullet_9mm")
            );

    /**
     * A 0.5-block hitbox, larger than the bullets', and tracked from 8 chunks, twice the bullet
     * distance.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MissileEntity>> MISSILE_SMALL =
            ENTITY_TYPES.register("missile_small", () -> EntityType.Builder.<MissileEntity>of(
                            MissileEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f)
                    .clientTrackingRange(8)
                    .updateInterval(20)
                    .build("missile_small")
            );

    // ==================== MISSILE / EXPLOSION ENTITIES ====================

    public static final DeferredHolder<EntityType<?>, EntityType<IcbmEntity>> ICBM =
            ENTITY_TYPES.register("icbm", () -> EntityType.Builder.<IcbmEntity>of(
                            IcbmEntity::new, MobCategory.MISC)
                    .sized(1.0f, 1.0f)
                    .clientTrackingRange(16)
                    .updateInterval(10)
                    .build("icbm")
            );

    /**
     * noSave keeps this entity out of chunk saves, so one still present when its chunk unloads is
     * lost rather than restored; noSummon keeps it out of the summon command. No tracking settings
     * are given, so the builder defaults apply.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ExplosionEntity>> EXPLOSION_SMALL =
            ENTITY_TYPES.register("explosion_small", () -> EntityType.Builder.<ExplosionEntity>of(
                            ExplosionEntity::new, MobCategory.MISC)
                    .sized(1.0f, 1.0f)
                    .noSave()
                    .noSummon()
                    .build("explosion_small")
            );

    /**
     * Same entity class as the small explosion, but with a hitbox 20 blocks wide and 20 blocks
     * tall.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ExplosionEntity>> EXPLOSION_NUKE =
            ENTITY_TYPES.register("explosion_nuke", () -> EntityType.Builder.<ExplosionEntity>of(
                            ExplosionEntity::new, MobCategory.MISC)
                    .sized(20.0f, 20.0f)
                    .noSave()
                    .noSummon()
                    .build("explosion_nuke")
            );

    // ==================== WEAPON ENTITIES ====================

    public static final DeferredHolder<EntityType<?>, EntityType<MeteorEntity>> METEOR =
            ENTITY_TYPES.register("meteor", () -> EntityType.Builder.<MeteorEntity>of(
                            MeteorEntity::new, MobCategory.MISC)
                    .sized(2.0f, 2.0f)
                    .clientTrackingRange(8)
                    .updateInterval(20)
                    .build("meteor")
            );

    /**
     * Like the explosions, never saved and not summonable, and left on the builder's default
     * tracking range and update interval.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EMPEntity>> EMP =
            ENTITY_TYPES.register("emp", () -> EntityType.Builder.<EMPEntity>of(
                            EMPEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f)
                    .noSave()
                    .noSummon()
                    .build("emp")
            );

    /**
     * A 1-block cube like the small explosion and the ICBM, also excluded from saving and
     * summoning.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<KineticStrikeEntity>> KINETIC_STRIKE =
            ENTITY_TYPES.register("kinetic_strike", () -> EntityType.Builder.<KineticStrikeEntity>of(
                            KineticStrikeEntity::new, MobCategory.MISC)
                    .sized(1.0f, 1.0f)
                    .noSave()
                    .noSummon()
                    .build("kinetic_strike")
            );

    /**
     * Get all registered entity types for iteration.
     */
    public static List<DeferredHolder<EntityType<?>, ?>> getAll() {
        // A new ArrayList, so callers may change it freely; the holders inside resolve to
        // EntityType values only after the registry event.
        return new ArrayList<>(ENTITY_TYPES.getEntries());
    }

    /**
     * Must be called before the entity registry event fires; any holder queried before then holds
     * no value.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
