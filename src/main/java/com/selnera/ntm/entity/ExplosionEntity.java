/*
 * Blast cloud that, on the server, counts its age in synced data and sprays particles every second
 * tick over a disc that shrinks as it ages. It damages nearby entities once, on its fifth tick,
 * and discards itself at maxAge. The nuclear flag chooses the entity type, the particle kind, the
 * particle count and the damage. Radius, flag and age are mirrored into synced data for clients,
 * and radius, flag, maxAge and age are all saved, so a reloaded blast resumes where it stopped.
 */
package com.selnera.ntm.entity;

import com.selnera.ntm.registry.NtmEntityTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Explosion cloud entity — a visual+damage entity for
 * explosive blasts.  Fades over its lifetime,
 * emitting particles and damaging nearby entities.
 */
public class ExplosionEntity extends NtmEntity {

    private static final EntityDataAccessor<Integer> RADIUS =
            SynchedEntityData.defineId(ExplosionEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> AGE =
            SynchedEntityData.defineId(ExplosionEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> NUCLEAR =
            SynchedEntityData.defineId(ExplosionEntity.class, EntityDataSerializers.BOOLEAN);

    private int radius = 10;
    /**
     * Not synced, and changed only by loading saved data; at the default of 60 the cloud lives 60
     * ticks.
     */
    private int maxAge = 60;
    private boolean nuclear = false;

    public ExplosionEntity(EntityType<? extends ExplosionEntity> type, Level level) {
        super(type, level);
    }

    public ExplosionEntity(Level level, double x, double y, double z, int r, boolean nuke) {
        // Nuclear and small blasts are separate entity types, chosen here before the nuclear flag
        // itself is set.
        this(nuke ? NtmEntityTypes.EXPLOSION_NUKE.get() : NtmEntityTypes.EXPLOSION_SMALL.get(), level);
        this.setPos(x, y, z);
        setRadius(r);
        setNuclear(nuke);
    }

    /**
     * Both setters keep the field and its synced copy equal; radius is clamped to at least 1.
     */
    public void setRadius(int r) { this.radius = Math.max(1, r); this.getEntityData().set(RADIUS, this.radius); }
    public void setNuclear(boolean nuke) { this.nuclear = nuke; this.getEntityData().set(NUCLEAR, nuke); }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(RADIUS, 10);
        builder.define(AGE, 0);
        builder.define(NUCLEAR, false);
    }

    @Override
    protected void onUpdate() {
        Level level = level();
        if (level == null || level.isClientSide) return;
        int age = getEntityData().get(AGE) + 1;
        getEntityData().set(AGE, age);
        // Emit server-side particles every other tick.
        if (age % 2 == 0) generateParticles(age);
        // Deal a single damage tick early in the blast.
        if (age == 5) dealDamage();
        // The particle and damage checks run before this one in the same tick, so at age 60 a
        // final particle burst, with shrink 0, is sent before the discard.
        if (age >= maxAge) discard();
    }

    private void generateParticles(int age) {
        Level level = level();
        if (!(level instanceof ServerLevel serverLevel)) return;
        int count = nuclear ? 50 : 10;
        // Shrink falls linearly from 1 to 0 over maxAge. With radius 10 at age 30 of 60 it is 0.5,
        // so particles land at most 5 blocks out and within ±2.5 blocks vertically. The Math.max
        // calls guard a zero maxAge and keep shrink from going negative.
        double shrink = Math.max(0, 1.0 - (double) age / Math.max(1, maxAge));
        ParticleOptions particle =
                nuclear ? ParticleTypes.FLAME
                        : ParticleTypes.EXPLOSION;
        for (int i = 0; i < count; i++) {
            // Each particle gets a random bearing and a random distance up to the shrunken radius,
            // so the disc is denser near its centre.
            double angle = level.random.nextDouble() * Math.PI * 2;
            double height = (level.random.nextDouble() - 0.5) * radius * shrink;
            double r = level.random.nextDouble() * (radius * shrink);
            // Sends one particle per point, with small random spread values and zero speed.
            serverLevel.sendParticles(particle,
                    this.getX() + Math.cos(angle) * r,
                    this.getY() + height,
                    this.getZ() + Math.sin(angle) * r,
                    1,
                    (level.random.nextDouble() - 0.5) * 0.5,
                    level.random.nextDouble() * 0.3,
                    (level.random.nextDouble() - 0.5) * 0.5,
                    0);
        }
    }

    private void dealDamage() {
        Level level = level();
        if (level == null) return;
        float damage = nuclear ? 100.0f : 20.0f;
        // Targets come from the bounding box grown by radius on every side, so the area is a cube
        // rather than a sphere, and the cloud itself is excluded. Each target takes 100 damage for
        // a nuclear blast or 20 otherwise.
        for (Entity e : level.getEntities(this, this.getBoundingBox().inflate(radius))) {
            if (e.isInvulnerableTo(level.damageSources().generic())) continue;
            e.hurt(level.damageSources().generic(), damage);
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // The setters are used here so that loaded values also reach synced data; a missing key
        // keeps the current value.
        if (tag.contains("Radius")) setRadius(tag.getInt("Radius"));
        if (tag.contains("Nuclear")) setNuclear(tag.getBoolean("Nuclear"));
        if (tag.contains("MaxAge")) maxAge = tag.getInt("MaxAge");
        if (tag.contains("ExpAge")) getEntityData().set(AGE, tag.getInt("ExpAge"));
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Radius", radius);
        tag.putBoolean("Nuclear", nuclear);
        tag.putInt("MaxAge", maxAge);
        tag.putInt("ExpAge", getEntityData().get(AGE));
    }
}
