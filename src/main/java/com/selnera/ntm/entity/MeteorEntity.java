/*
 * Drops a meteor from high above a ground position and blows it up on impact. The constructor that
 * takes a position raises the spawn point and records the floored ground height as the target.
 * Each server tick, onUpdate adds gravity to the downward velocity and moves the entity. It then
 * calls onGroundImpact when the meteor reaches the target height, rests on a block with a
 * collision shape, or outlives its lifetime. onGroundImpact explodes, damages nearby entities and
 * discards the meteor, and the target height, speed and damage are synced and saved.
 */
package com.selnera.ntm.entity;

import com.selnera.ntm.registry.NtmEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Server-tick falling meteor. Accelerates downward and
 * detonates on ground contact or timeout.
 */
public class MeteorEntity extends NtmEntity {

    private static final EntityDataAccessor<Float> SPEED    = SynchedEntityData.defineId(MeteorEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> DAMAGE = SynchedEntityData.defineId(MeteorEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> TARGET_Y = SynchedEntityData.defineId(MeteorEntity.class, EntityDataSerializers.INT);
    /**
     * Downward speed grows by GRAVITY each tick up to MAX_FALL_SPEED; from rest it reaches 3.0
     * after 38 ticks, since 3.0 / 0.08 = 37.5.
     */
    private static final double GRAVITY = 0.08;
    private static final double MAX_FALL_SPEED = 3.0;
    /**
     * Compared against the age counter inherited from NtmEntity, which rises by one each tick.
     */
    private static final int MAX_LIFETIME = 1200; // 60 seconds

    public MeteorEntity(EntityType<? extends MeteorEntity> type, Level level) {
        super(type, level);
    }

    public MeteorEntity(Level level, double x, double y, double z) {
        this(NtmEntityTypes.METEOR.get(), level);
        int groundY = (int) Math.floor(y);
        // The meteor spawns at least 80 blocks above the given point and never below y=200: a
        // ground height of 64 gives 200, and 150 gives 230.
        setPos(x, Math.max(y + 80, 200), z);
        this.getEntityData().set(TARGET_Y, groundY);
        this.getEntityData().set(SPEED, 0.5F);
        this.getEntityData().set(DAMAGE, 50);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(SPEED, 0.5F);
        builder.define(DAMAGE, 50);
        // The fallback target of -64 applies to meteors built through the type-only constructor,
        // which sets no target.
        builder.define(TARGET_Y, -64);
    }

    @Override
    protected void onUpdate() {
        Level level = level();
        if (level == null || level.isClientSide) return;

        int targetY = getEntityData().get(TARGET_Y);

        // Accelerate downward
        Vec3 motion = getDeltaMovement();
        // Downward velocity is negative, so Math.max limits it to the terminal speed; horizontal
        // motion carries over unchanged.
        double vy = Math.max(motion.y - GRAVITY, -MAX_FALL_SPEED);
        setDeltaMovement(motion.x, vy, motion.z);
        setPos(getX() + motion.x, getY() + vy, getZ() + motion.z);

        // Ground collision check
        // Probes half a block below the meteor. A position in an unloaded chunk never counts as
        // ground.
        BlockPos below = BlockPos.containing(getX(), getY() - 0.5, getZ());
        boolean groundHit = level.isLoaded(below) && !level.getBlockState(below).getCollisionShape(level, below).isEmpty();

        // Each of the three conditions ends the fall, and onGroundImpact discards the entity, so
        // the impact runs once.
        if (getY() <= targetY || groundHit || age > MAX_LIFETIME) {
            onGroundImpact();
        }
    }

    private void onGroundImpact() {
        Level level = level();
        if (level == null) return;
        int dmg = getEntityData().get(DAMAGE);
        // Moderate impact explosion
        level.explode(null, getX(), getY(), getZ(), 5.0F, true, Level.ExplosionInteraction.TNT);
        // Deal entity damage
        for (Entity e : level.getEntities(this, getBoundingBox().inflate(10))) {
            e.hurt(level.damageSources().generic(), dmg);
        }
        discard();
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Each key is restored on its own; an absent key keeps the value already held in the
        // synced data.
        if (tag.contains("TargetY")) this.getEntityData().set(TARGET_Y, tag.getInt("TargetY"));
        if (tag.contains("Speed")) this.getEntityData().set(SPEED, tag.getFloat("Speed"));
        if (tag.contains("Damage")) this.getEntityData().set(DAMAGE, tag.getInt("Damage"));
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("TargetY", getEntityData().get(TARGET_Y));
        tag.putFloat("Speed", getEntityData().get(SPEED));
        tag.putInt("Damage", getEntityData().get(DAMAGE));
    }
}
