// Stand-in for the game's API (not the game): a server's level, which ticks its block entities and entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.raining = raining;
    }

    /** A snapshot of the entities, safe to iterate while they change. */
    public LevelEntityGetter<Entity> getEntities() {
        return () -> new ArrayList<>(entities);
    }

    @Nullable
    public Entity getEntity(UUID uuid) {
        for (Entity e : entities) if (e.getUUID().equals(uuid) && !e.isRemoved()) return e;
        return null;
    }

    /** Particles are drawn by clients only; the stand-in answers how many would be sent. */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        return count;
    }

    /** One game tick: time, then entities (with their tick events), then block entity tickers. */
    public void tick() {
        gameTime++;
        for (Entity e : new ArrayList<>(entities)) {
            if (e.isRemoved()) continue;
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(e));
            e.tick();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e));
        }
        entities.removeIf(Entity::isRemoved);
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (!be.isRemoved()) tickBlockEntity(be, getBlockState(be.getBlockPos()));
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(BlockEntity be, BlockState state) {
        if (!(state.getBlock() instanceof EntityBlock block)) return;
        BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) be.getType());
        if (ticker != null) ticker.tick(this, be.getBlockPos(), state, (T) be);
    }
}
