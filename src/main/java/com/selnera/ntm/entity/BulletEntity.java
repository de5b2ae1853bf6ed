package com.selnera.ntm.entity;

import com.selnera.ntm.config.NtmConfig;
import com.selnera.ntm.registry.NtmEntityTypes;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Bullet projectile — 556 ammo by default, fired by weapons.
 *
 * Capabilities:
 * <ul>
 *   <li>Configurable damage (tracked client-side via synced data)</li>
 *   <li>Lifespan with auto-despawn</li>
 *   <li>Entity-hit damage (once per projectile)</li>
 * </ul>
 *
 * Uses synced data for damage / status and {@link #onUpdate()} for
 * server-side logic.
 */
public class BulletEntity extends NtmEntity {

    /**
     * Synced so clients can read the damage. Server logic uses the plain damage field instead.
     */
    private static final EntityDataAccessor<Integer> DAMAGE =
            SynchedEntityData.defineId(BulletEntity.class, EntityDataSerializers.INT);
    /**
     * Once true, the next server tick discards the bullet.
     */
    private static final EntityDataAccessor<Boolean> HIT =
            SynchedEntityData.defineId(BulletEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * 200 ticks at 20 per second. The bullet is discarded once age exceeds this.
     */
    private static final int MAX_LIFETIME = 200; // 10 seconds
    private int damage = 10;
    @Nullable
    private UUID ownerUUID;

    public BulletEntity(EntityType<? extends BulletEntity> type, Level level) {
        super(type, level);
    }

    public BulletEntity(Level level, double x, double y, double z, double vx, double vy, double vz, int damage) {
        this(level, x, y, z, vx, vy, vz, damage, null);
    }

    /**
     * The owner is kept by UUID so it survives save and reload. Velocity is reduced to a unit
     * vector, so onUpdate advances the bullet one block per tick whatever the input speed.
     */
    public BulletEntity(Level level, double x, double y, double z, double vx, double vy, double vz, int damage, @Nullable LivingEntity owner) {
        this(NtmEntityTypes.BULLET_556.get(), level);
        this.setPos(x, y, z);
        this.setDamage(damage);
        this.ownerUUID = owner == null ? null : owner.getUUID();
        Vec3 v = new Vec3(vx, vy, vz);
        // Normalise velocity to a sensible bullet speed independent of how
        // the weapon computed initial motion.
        if (v.lengthSqr() > 1.0E-7) {
            v = v.normalize();
        } else {
            // A zero or near-zero input falls back to +Z instead of normalising a zero vector.
            v = new Vec3(0, 0, 1);
        }
        this.setDeltaMovement(v);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DAMAGE, 10);
        builder.define(HIT, false);
    }

    /**
     * Keeps the field and the synced value in step. Change damage only through here.
     */
    public void setDamage(int dmg) {
        this.damage = dmg;
        this.entityData.set(DAMAGE, dmg);
    }

    @Override
    protected void onUpdate() {
        Level level = level();
        if (level == null || level.isClientSide) return;
        if (entityData.get(HIT)) { discard(); return; }
        if (age > MAX_LIFETIME) { discard(); return; }

        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        Vec3 to = from.add(motion);

        // Travel the entire segment in small substeps so we never tunnel
        // through an entity that lies between from and to.
        double dist = motion.length();
        // This also guards the division by dist below.
        if (dist < 1e-4) { discard(); return; }

        // Entities are probed only up to the first block on the path, so none is hit through it.
        BlockHitResult blockHit = level.clip(new ClipContext(from, to,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        double reach = blockHit.getType() != HitResult.Type.MISS ? blockHit.getLocation().distanceTo(from) : dist;

        // Build an AABB that covers the whole swept volume and grab
        // candidate entities once.
        AABB sweep = getBoundingBox().expandTowards(motion).inflate(0.4);
        // Candidates are gathered once per tick. Only living, non-spectator entities qualify, and
        // the bullet itself and its shooter are excluded, as are players when PvP is off and the
        // shooter is a player.
        boolean sparePlayers = !NtmConfig.ENABLE_PVP.get() && resolveOwner() instanceof Player;
        List<Entity> candidates = level.getEntities(this, sweep,
                e -> e instanceof LivingEntity le && le.isAlive() && !le.isSpectator() && !le.getUUID().equals(ownerUUID)
                        && !(sparePlayers && le instanceof Player));

        if (!candidates.isEmpty()) {
            double step = 0.25;
            // Probes every 0.25 blocks, clamped to the first block or the segment end. With dist 1
            // and no block that gives t = 0.25, 0.5, 0.75, 1.0, and the final step repeats 1.0.
            for (double travelled = step; travelled <= reach + step; travelled += step) {
                double t = Math.min(travelled, reach) / dist;
                Vec3 probe = from.add(motion.scale(t));
                for (var candidate : candidates) {
                    if (!(candidate instanceof LivingEntity living)) continue;
                    if (living.isRemoved() || living.isDeadOrDying()) continue;
                    if (candidate.getBoundingBox().inflate(0.05).contains(probe)) {
                        // The first probe inside a slightly inflated box wins. Damage is credited
                        // to the owner if it is alive, otherwise to the bullet.
                        living.hurt(level.damageSources().thrown(this, resolveOwner()), damage);
                        entityData.set(HIT, true);
                        discard();
                        return;
                    }
                }
            }
        }

        // Block collision — snap to clip result and despawn.
        if (blockHit.getType() != HitResult.Type.MISS) {
            // Snaps to the impact point before despawning.
            setPos(blockHit.getLocation().x, blockHit.getLocation().y, blockHit.getLocation().z);
            discard();
            return;
        }
        setPos(to.x, to.y, to.z);
    }

    /**
     * Returns the bullet itself when no owner was set, or the owner is not loaded or not alive.
     */
    private Entity resolveOwner() {
        if (ownerUUID == null) return this;
        if (level() instanceof ServerLevel serverLevel) {
            var owner = serverLevel.getEntity(ownerUUID);
            if (owner != null && owner.isAlive()) return owner;
        }
        return this;
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing tag keeps the current damage (10 by default) and re-syncs it.
        setDamage(tag.contains("Damage") ? tag.getInt("Damage") : this.damage);
        this.ownerUUID = tag.hasUUID("Owner") ? tag.getUUID("Owner") : null;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Damage", this.damage);
        if (this.ownerUUID != null) tag.putUUID("Owner", this.ownerUUID);
    }

    public int getDamage() { return damage; }
}
