/*
 * Short-lived pulse entity that, on the server, deletes dropped item entities within its radius on
 * the first tick it runs. It then discards itself once its own tick count passes twice that
 * radius. Radius and age live in synced entity data, so clients can read both, and both are saved
 * to NBT so a reloaded pulse keeps its progress.
 */
package com.selnera.ntm.entity;

import com.selnera.ntm.registry.NtmEntityTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

/**
 * EMP pulse entity — clears loose items in a radius on
 * its first tick, then despawns after twice the radius
 * in ticks.
 */
public class EMPEntity extends NtmEntity {

    private static final EntityDataAccessor<Integer> RADIUS =
            SynchedEntityData.defineId(EMPEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> AGE =
            SynchedEntityData.defineId(EMPEntity.class, EntityDataSerializers.INT);

    public EMPEntity(EntityType<? extends EMPEntity> type, Level level) {
        super(type, level);
    }

    public EMPEntity(Level level, double x, double y, double z, int radius) {
        this(NtmEntityTypes.EMP.get(), level);
        this.setPos(x, y, z);
        // A requested radius below 1 is raised to 1, so the sweep box and the despawn time are
        // never zero.
        this.entityData.set(RADIUS, Math.max(1, radius));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(RADIUS, 50);
        builder.define(AGE, 0);
    }

    @Override
    protected void onUpdate() {
        Level level = level();
        if (level == null || level.isClientSide) return;
        // Age is kept in synced data rather than in a field and is restored from EmpAge, so a
        // pulse reloaded after its first tick doesn't clear items again.
        int age = entityData.get(AGE) + 1;
        entityData.set(AGE, age);
        // Clear loose items on the first tick.
        int radius = entityData.get(RADIUS);
        if (age == 1) {
            // The box query covers a cube that extends radius blocks on each side. The
            // squared-distance test below trims it to a sphere, and radius is cast to double so
            // that radius*radius can't overflow int.
            for (Entity e : level.getEntities(this, this.getBoundingBox().inflate(radius))) {
                if (e instanceof ItemEntity item &&
                        item.distanceToSqr(this) <= ((double) radius * radius)) {
                    item.discard();
                }
            }
        }
        // With the default radius of 50, the pulse is discarded on its 101st tick.
        if (age > radius * 2) discard();
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("Radius")) entityData.set(RADIUS, tag.getInt("Radius"));
        if (tag.contains("EmpAge")) entityData.set(AGE, tag.getInt("EmpAge"));
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Radius", entityData.get(RADIUS));
        tag.putInt("EmpAge", entityData.get(AGE));
    }
}
