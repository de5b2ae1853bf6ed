/*
 * Flies a strike entity in a straight line toward a stored block and sets off a nuclear explosion
 * there. The target lives in three synced integer fields, which initTarget sets and which are
 * saved under the TX, TY and TZ keys. Each server tick, onUpdate measures the distance to the
 * target, moves toward it, and detonates and discards itself once within 3.5 blocks.
 */
package com.selnera.ntm.entity;

import com.selnera.ntm.explosion.NtmExplosion;
import com.selnera.ntm.registry.NtmSoundEvents;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Kinetic strike: moves fast towards the target block, then
 * detonates a nuclear blast once it is close to the target.
 */
public class KineticStrikeEntity extends NtmEntity {

    /**
     * Target block coordinates are kept as synced entity data, so clients receive them too; each
     * is 0 until initTarget sets it.
     */
    private static final EntityDataAccessor<Integer> DATA_TARGET_X =
            SynchedEntityData.defineId(KineticStrikeEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> DATA_TARGET_Y =
            SynchedEntityData.defineId(KineticStrikeEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> DATA_TARGET_Z =
            SynchedEntityData.defineId(KineticStrikeEntity.class, EntityDataSerializers.INT);

    /**
     * Blocks moved per tick. The strike only moves while more than 3.5 blocks away, so a full step
     * can never carry it past the target.
     */
    private static final double SPEED = 3.0;
    private static final float  YIELD = 5.0f;

    public KineticStrikeEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    /**
     * Call after construction; without it the strike flies toward block 0, 0, 0.
     */
    public void initTarget(int tx, int ty, int tz) {
        getEntityData().set(DATA_TARGET_X, tx);
        getEntityData().set(DATA_TARGET_Y, ty);
        getEntityData().set(DATA_TARGET_Z, tz);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_TARGET_X, 0);
        builder.define(DATA_TARGET_Y, 0);
        builder.define(DATA_TARGET_Z, 0);
    }

    @Override
    protected void onUpdate() {
        Level level = level();
        if (level == null || level.isClientSide) return;

        // Adding 0.5 aims at the block's horizontal centre, while y stays at the block's bottom
        // face.
        double tx = getEntityData().get(DATA_TARGET_X) + 0.5;
        double ty = getEntityData().get(DATA_TARGET_Y);
        double tz = getEntityData().get(DATA_TARGET_Z) + 0.5;

        double dx = tx - getX();
        double dy = ty - getY();
        double dz = tz - getZ();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

        // Example: starting 10 blocks away, three ticks bring it to 7, 4 and then 1 block, and the
        // fourth tick detonates. The position first snaps to the exact target, with y kept at
        // least one block above the build floor.
        if (dist <= 3.5) {
            setPos(tx, Math.max(ty, level.getMinBuildHeight() + 1), tz);
            level.playSound(null, getX(), getY(), getZ(),
                    NtmSoundEvents.sound(NtmSoundEvents.ORBITAL_IMPACT),
                    SoundSource.BLOCKS, 1.5f, 0.8f);
            NtmExplosion.createNukeExplosion(level, getX(), getY(), getZ(), YIELD);
            this.discard();
            return;
        }

        // This line is reached only when dist exceeds 3.5, so the step is always SPEED here;
        // dividing each delta by dist gives a unit direction.
        double step = Math.min(SPEED, dist);
        setPos(getX() + (dx / dist) * step,
               getY() + (dy / dist) * step,
               getZ() + (dz / dist) * step);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Only TX is checked; if it is present, TY and TZ are read as well, and a missing one
        // reads as 0.
        if (tag.contains("TX")) {
            initTarget(tag.getInt("TX"), tag.getInt("TY"), tag.getInt("TZ"));
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("TX", getEntityData().get(DATA_TARGET_X));
        tag.putInt("TY", getEntityData().get(DATA_TARGET_Y));
        tag.putInt("TZ", getEntityData().get(DATA_TARGET_Z));
    }
}
