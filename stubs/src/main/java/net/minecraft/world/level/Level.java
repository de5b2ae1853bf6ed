// Stand-in for the game's API (not the game): a world of blocks, block entities and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.util.RandomSource;
import net.neoforged.neoforge.capabilities.BlockCapability;

import org.jetbrains.annotations.Nullable;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    /** The stand-in runs every level on the server side. */
    public final boolean isClientSide = false;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private final List<PlayedSound> playedSounds = new ArrayList<>();
    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() { };
    protected long gameTime;
    protected boolean raining;

    protected Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public long getGameTime() { return gameTime; }
    public boolean isRaining() { return raining; }
    public DamageSources damageSources() { return damageSources; }
    public HolderLookup.Provider registryAccess() { return REGISTRIES; }

    @Nullable
    public abstract MinecraftServer getServer();

    // ---- blocks ----

    public int getMinBuildHeight() { return -64; }
    public int getMaxBuildHeight() { return 320; }
    public boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight(); }

    /** Every column of the stand-in's world is loaded. */
    public boolean isLoaded(BlockPos pos) { return true; }

    /** Flat world until something is set: grass at y 63, stone below it, air above. */
    public BlockState getBlockState(BlockPos pos) {
        BlockState set = blocks.get(pos);
        if (set != null) return set;
        int y = pos.getY();
        Block block = isOutsideBuildHeight(pos) || y > 63 ? Blocks.AIR : y == 63 ? Blocks.GRASS_BLOCK : Blocks.STONE;
        return block.defaultBlockState();
    }

    /** Replaces the block; the old block entity is dropped and the new block's one made. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        BlockEntity old = blockEntities.remove(pos);
        if (old != null) old.setRemoved();
        blocks.put(pos, state);
        if (state.getBlock() instanceof EntityBlock eb) {
            BlockEntity be = eb.newBlockEntity(pos, state);
            if (be != null) {
                be.setLevel(this);
                blockEntities.put(pos, be);
            }
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /** Rain reaches a block while it rains and nothing but air stands at and above it. */
    public boolean isRainingAt(BlockPos pos) {
        if (!raining) return false;
        for (int y = pos.getY(); y < getMaxBuildHeight(); y++) {
            if (!getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isAir()) return false;
        }
        return true;
    }

    /** Redstone power reaches a block from a redstone block beside it. */
    public boolean hasNeighborSignal(BlockPos pos) {
        for (Direction d : Direction.values()) {
            if (getBlockState(pos.relative(d)).is(Blocks.REDSTONE_BLOCK)) return true;
        }
        return false;
    }

    /** Tells clients a block changed; the stand-in's client shares this world, so there is nothing to send. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    @Nullable
    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, @Nullable BlockState state, @Nullable BlockEntity be, C context) {
        return capability.getCapability(this, pos, state, be, context);
    }

    /** Steps along the ray to the first block with a collision shape. */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), delta = context.getTo().subtract(from);
        int steps = Math.max(1, (int) Math.ceil(delta.length() / 0.05));
        BlockPos last = BlockPos.containing(from);
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.add(delta.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(p);
            if (!getBlockState(pos).getCollisionShape(this, pos).isEmpty()) {
                Direction face = Direction.UP;
                for (Direction d : Direction.values()) if (pos.relative(d).equals(last)) face = d;
                return new BlockHitResult(p, face, pos, false);
            }
            last = pos;
        }
        return BlockHitResult.miss(context.getTo(), Direction.UP, BlockPos.containing(context.getTo()));
    }

    // ---- entities ----

    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public List<? extends Player> players() {
        List<Player> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p && !p.isRemoved()) players.add(p);
        return players;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box) {
        return getEntities(except, box, e -> true);
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && predicate.test(e)) found.add(e);
        }
        return found;
    }

    /**
     * A sphere, shielded by what stands in it: a block is removed (unless NONE) when the radius exceeds its distance
     * plus the explosion resistance of each solid block on the straight line between it and the centre; in open air
     * that is the plain sphere. Entities within twice the radius are hurt: 8 x radius at the centre, falling linearly
     * to nothing at twice the radius.
     */
    public void explode(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        int r = (int) Math.ceil(radius);
        Vec3 center = new Vec3(x, y, z);
        if (interaction != ExplosionInteraction.NONE) {
            List<BlockPos> hit = new ArrayList<>();
            for (int dx = -r; dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
                BlockPos pos = BlockPos.containing(x + dx, y + dy, z + dz);
                // The blast's cost starts at the distance, so this also keeps the sphere.
                if (!getBlockState(pos).isAir() && blastReaches(center, pos, radius)) hit.add(pos);
            }
            for (BlockPos pos : hit) setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        }
        double reach = radius * 2.0;
        for (Entity e : getEntities(source, AABB.ofSize(center, reach * 2, reach * 2, reach * 2))) {
            double damage = 8.0 * radius * (1.0 - e.position().distanceTo(center) / reach);
            if (damage > 0) e.hurt(damageSources.explosion(source), (float) damage);
        }
    }

    private boolean blastReaches(Vec3 center, BlockPos target, float radius) {
        Vec3 to = target.getCenter();
        double cost = center.distanceTo(to);
        int steps = (int) Math.ceil(cost / 0.1);
        BlockPos last = BlockPos.containing(center);
        for (int i = 0; i <= steps && cost < radius; i++) {
            BlockPos at = BlockPos.containing(center.add(to.subtract(center).scale((double) i / steps)));
            if (at.equals(last) || at.equals(target)) continue;
            last = at;
            BlockState state = getBlockState(at);
            if (!state.isAir()) cost += state.getBlock().getExplosionResistance();
        }
        return cost < radius;
    }

    // ---- sound and particles ----

    public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    /** Sends the sound to the players around; the stand-in records it so that it can be checked. */
    public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(new PlayedSound(sound, new Vec3(x, y, z), source, volume, pitch));
    }

    /** A client-side particle; the server draws nothing, as in the game. */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    /** The sounds played to players so far (stand-in only). */
    public List<PlayedSound> getPlayedSounds() { return playedSounds; }

    public record PlayedSound(SoundEvent sound, Vec3 position, SoundSource source, float volume, float pitch) {
    }

    public enum ExplosionInteraction { NONE, TNT }
}
