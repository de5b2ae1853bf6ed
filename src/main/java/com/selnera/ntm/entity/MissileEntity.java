/*
 * Guides a small missile in a straight line toward a target block and detonates it as a nuclear
 * explosion. The target coordinates and yield are synced entity data, set through setTarget and
 * setYield and saved under the TargetX, TargetY, TargetZ and Yield keys. Each server tick,
 * onUpdate moves toward the target at a speed capped by config and plays a flight sound every 10
 * ticks. It calls detonate either on arrival or after MAX_LIFETIME ticks, and a timeout detonation
 * uses a reduced yield.
 */
package com.selnera.ntm.entity;

import com.selnera.ntm.config.NtmConfig;
import com.selnera.ntm.explosion.NtmExplosion;
import com.selnera.ntm.registry.NtmEntityTypes;
import com.selnera.ntm.registry.NtmSoundEvents;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MissileEntity extends NtmEntity {

    private static final EntityDataAccessor<Integer> DATA_TARGET_X =
            SynchedEntityData.defineId(MissileEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> DATA_TARGET_Y =
            SynchedEntityData.defineId(MissileEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> DATA_TARGET_Z =
            SynchedEntityData.defineId(MissileEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Float> DATA_YIELD =
            SynchedEntityData.defineId(MissileEntity.class, EntityDataSerializers.FLOAT);

    private static final double SPEED = 0.5;
    /**
     * Number of ticks on the inherited age counter after which the missile detonates wherever it
     * is.
     */
    private static final int MAX_LIFETIME = 600;

    public MissileEntity(EntityType<? extends MissileEntity> type, Level level) {
        super(type, level);
    }

    /**
     * dx, dy and dz form a direction, and the target lies 100 times that vector away; a unit
     * direction puts the target 100 blocks out. The yield starts at 4.
     */
    public MissileEntity(Level level, double x, double y, double z, double dx, double dy, double dz) {
        this(NtmEntityTypes.MISSILE_SMALL.get(), level);
        setPos(x, y, z);
        setTarget(x + dx * 100, y + dy * 100, z + dz * 100);
        setYield(4.0f);
    }

    public void setTarget(double tx, double ty, double tz) {
        getEntityData().set(DATA_TARGET_X, (int) Math.floor(tx));
        // Target y is clamped to at least one above the build floor when a level exists, then
        // floored; for example, ty = -100 with a floor of -64 becomes -63.
        getEntityData().set(DATA_TARGET_Y, (int) Math.floor(Math.max(ty, level() == null ? ty : level().getMinBuildHeight() + 1)));
        getEntityData().set(DATA_TARGET_Z, (int) Math.floor(tz));
    }

    public void setYield(float yield) {
        getEntityData().set(DATA_YIELD, yield);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_TARGET_X, 0);
        builder.define(DATA_TARGET_Y, 0);
        builder.define(DATA_TARGET_Z, 0);
        builder.define(DATA_YIELD, 4.0f);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // The presence of TargetX gates all three coordinates, and a missing TargetY or TargetZ
        // reads as 0.
        if (tag.contains("TargetX")) {
            getEntityData().set(DATA_TARGET_X, tag.getInt("TargetX"));
            getEntityData().set(DATA_TARGET_Y, tag.getInt("TargetY"));
            getEntityData().set(DATA_TARGET_Z, tag.getInt("TargetZ"));
        }
        if (tag.contains("Yield")) getEntityData().set(DATA_YIELD, tag.getFloat("Yield"));
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("TargetX", getEntityData().get(DATA_TARGET_X));
        tag.putInt("TargetY", getEntityData().get(DATA_TARGET_Y));
        tag.putInt("TargetZ", getEntityData().get(DATA_TARGET_Z));
        tag.putFloat("Yield", getEntityData().get(DATA_YIELD));
    }

    @Override
    protected void onUpdate() {
        Level level = level();
        if (level == null || level.isClientSide) return;

        int tx = getEntityData().get(DATA_TARGET_X);
        int ty = getEntityData().get(DATA_TARGET_Y);
        int tz = getEntityData().get(DATA_TARGET_Z);

        // The missile aims at the block's horizontal centre and at its bottom face vertically.
        double dx = tx + 0.5 - getX();
        double dy = ty - getY();
        double dz = tz + 0.5 - getZ();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

        // Arriving within 2 blocks uses the stored yield, while a timeout detonates with a fixed
        // yield of 2.0.
        if (dist <= 2.0 || age > MAX_LIFETIME) {
            detonate(dist <= 2.0 ? getEntityData().get(DATA_YIELD) : 2.0f);
            return;
        }

        // The step is the smallest of SPEED, the configured maximum and the remaining distance, so
        // the missile never passes the target, and dist is above 2 here, so the division is sound.
        // At 0.5 per tick, 100 blocks take about 196 ticks, well within the 600-tick limit.
        double step = Math.min(Math.min(SPEED, NtmConfig.maxMissileSpeed()), dist);
        double nx = dx / dist;
        double ny = dy / dist;
        double nz = dz / dist;
        setPos(getX() + nx * step, getY() + ny * step, getZ() + nz * step);

        // Adding the entity id shifts each missile's sound phase, so missiles launched together do
        // not all play the sound on the same tick.
        if ((level.getGameTime() + getId()) % 10 == 0) {
            level.playSound(null, getX(), getY(), getZ(),
                    NtmSoundEvents.sound(NtmSoundEvents.MISSILE_FLY),
                    SoundSource.NEUTRAL, 0.7f, 1.0f);
        }
    }

    /**
     * Plays two impact sounds and an explosion at the current position, then discards the entity
     * so it cannot detonate again on a later tick.
     */
    private void detonate(float explosionYield) {
        Level level = level();
        if (level == null) return;

        level.playSound(null, getX(), getY(), getZ(),
                NtmSoundEvents.sound(NtmSoundEvents.MISSILE_IMPACT),
                SoundSource.BLOCKS, 1.0f, 0.9f);

        level.playSound(null, getX(), getY(), getZ(),
                NtmSoundEvents.sound(NtmSoundEvents.EXPLOSION_IMPACT),
                SoundSource.BLOCKS, 1.2f, 0.8f);

        NtmExplosion.createNukeExplosion(level, getX(), getY(), getZ(), explosionYield);

        discard();
    }
}
