/*
 * Missile entity that, on the server, flies toward a stored target. While more than 16 blocks away
 * horizontally and below its cruise altitude, it rises straight up; after that it moves along the
 * direct line to the target at a capped speed per tick. It detonates through NtmExplosion with a
 * fixed yield, then discards itself, once within 4 blocks of the target or once its age passes the
 * lifetime limit. The target, altitude and launch state are saved, and launch mirrors the altitude
 * and the launch flag into synced data.
 */
package com.selnera.ntm.entity;

import com.selnera.ntm.config.NtmConfig;
import com.selnera.ntm.explosion.NtmExplosion;
import com.selnera.ntm.registry.NtmEntityTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * ICBM entity — travels to a coordinate target and detonates a
 * nuclear explosion on impact.
 *
 * The missile climbs to {@link #CRUISE_ALTITUDE}, then flies in a
 * straight line toward the target.
 *
 * Explosion uses {@link NtmExplosion#createNukeExplosion} from the
 * explosion subsystem.
 */
public class IcbmEntity extends NtmEntity {

    private static final EntityDataAccessor<Float> ALTITUDE =
            SynchedEntityData.defineId(IcbmEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Boolean> LAUNCHED =
            SynchedEntityData.defineId(IcbmEntity.class, EntityDataSerializers.BOOLEAN);

    private static final double CRUISE_ALTITUDE = 300.0;
    private static final double SPEED = 2.0;
    private static final float YIELD = 25.0f;

    /**
     * Stays at the world origin until the full constructor or saved data sets it.
     */
    private Vec3 targetPos = Vec3.ZERO;
    private double altitude = CRUISE_ALTITUDE;
    private boolean launched = false;
    /** Max ticks an ICBM can fly before forced detonation (2 min). */
    private static final int MAX_LIFETIME = 2400;

    public IcbmEntity(EntityType<? extends IcbmEntity> type, Level level) {
        super(type, level);
    }

    public IcbmEntity(Level level, double x, double y, double z, double targetX, double targetY, double targetZ) {
        this(NtmEntityTypes.ICBM.get(), level);
        this.setPos(x, y, z);
        this.targetPos = new Vec3(targetX, targetY, targetZ);
        // The full constructor launches at once, so missiles built this way move from their first
        // server tick.
        launch();
    }

    public void launch() {
        launched = true;
        getEntityData().set(LAUNCHED, true);
        // Altitude is copied into synced data only here, so a later change to the field is not
        // reflected there until launch runs again.
        getEntityData().set(ALTITUDE, (float) altitude);
    }

    public boolean isLaunched() { return launched; }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ALTITUDE, 300f);
        builder.define(LAUNCHED, false);
    }

    @Override
    protected void onUpdate() {
        Level level = level();
        if (level == null || level.isClientSide) return;
        // A missile made by the type-only constructor stays put unless its saved data had Launched
        // set.
        if (!launched) return;
        // Straight-line approach to target.
        double dx = targetPos.x - this.getX();
        double dy = targetPos.y - this.getY();
        double dz = targetPos.z - this.getZ();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Each tick's step is the smaller of 2 blocks and the configured maximum missile speed.
        double speed = Math.min(SPEED, NtmConfig.maxMissileSpeed());

        // Checked before any movement, so an overdue missile explodes where it is, even in the
        // middle of its climb.
        if (this.age > MAX_LIFETIME) {
            triggerNuclearExplosion();
            return;
        }
        // Cruise phase — climb until horizontal distance is small enough
        // to dive.
        if (this.getY() < altitude && horizontal > 16) {
            // The climb is purely vertical and capped at the cruise altitude. From Y 64 at 2
            // blocks per tick, reaching 300 takes 118 ticks. Once within 16 blocks horizontally,
            // climbing stops even below that altitude.
            this.setPos(this.getX(),
                    Math.min(altitude, this.getY() + speed),
                    this.getZ());
            return;
        }
        // Within 4 blocks the missile detonates instead of stepping, so it never needs to land
        // exactly on the target.
        if (dist <= 4.0) {
            triggerNuclearExplosion();
            return;
        }
        // Steer toward target.
        double step = Math.min(speed, dist);
        // Moves along the unit direction (dx, dy, dz)/dist by min(speed, dist), so it never
        // overshoots. For example, 10 blocks out at speed 2 it closes 2 blocks and is then 8 away.
        this.setPos(
                this.getX() + (dx / dist) * step,
                this.getY() + (dy / dist) * step,
                this.getZ() + (dz / dist) * step);
    }

    private void triggerNuclearExplosion() {
        Level level = level();
        if (level == null) return;
        // Use the standalone factory method — no subsystem instance needed.
        NtmExplosion.createNukeExplosion(level, this.getX(), this.getY(), this.getZ(), YIELD);
        // Discarding right after detonating means the explosion is triggered only once.
        discard();
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("Target")) {
            // A list of any other size leaves the target unchanged.
            ListTag list = tag.getList("Target", Tag.TAG_DOUBLE);
            if (list.size() == 3) {
                this.targetPos = new Vec3(list.getDouble(0), list.getDouble(1), list.getDouble(2));
            }
        }
        if (tag.contains("Alt")) this.altitude = tag.getDouble("Alt");
        // Alt is read before this line, so launch syncs the saved altitude rather than the
        // default.
        if (tag.getBoolean("Launched")) launch();
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // The target is written as a three-double list, the only shape the reader accepts.
        ListTag list = new ListTag();
        list.add(DoubleTag.valueOf(targetPos.x));
        list.add(DoubleTag.valueOf(targetPos.y));
        list.add(DoubleTag.valueOf(targetPos.z));
        tag.put("Target", list);
        tag.putDouble("Alt", altitude);
        tag.putBoolean("Launched", launched);
    }
}
