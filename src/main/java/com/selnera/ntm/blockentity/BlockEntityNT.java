package com.selnera.ntm.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

/**
 * Base class for all HBM NeoForge block entities.
 * Provides server/client tick handling and common NBT save/load.
 */
public abstract class BlockEntityNT extends BlockEntity implements INtmBlockEntity {

    /**
     * Counts server ticks only. It starts at zero on each construction and is not saved.
     */
    protected int tickCount = 0;
    /**
     * Set by markDirty and cleared by subclasses, such as MachineBaseBE.syncToClient, when they
     * send an update.
     */
    protected boolean dirty = false;

    public BlockEntityNT(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Called every server tick. Override for machine logic.
     */
    public abstract void serverTick();

    /**
     * Called every client tick for rendering/animation. Override for effects.
     */
    public abstract void clientTick();

    /**
     * Dispatches to serverTick or clientTick depending on the side.
     */
    public void tick() {
        Level level = this.getLevel();
        // Does nothing before a level is attached.
        if (level == null) return;

        if (!level.isClientSide) {
            tickCount++;
            serverTick();
        } else {
            clientTick();
        }
    }

    @Override
    public void setLevel(Level level) {
        // The level is set first so that loadFromWorld can read it. The hook runs on the server
        // only, once for every setLevel call.
        super.setLevel(level);
        if (level != null && !level.isClientSide) {
            loadFromWorld();
        }
    }

    /**
     * Called after the level is set on the server.
     * Override to do initialization that needs world access.
     */
    public void loadFromWorld() {
    }

    /**
     * Marks this block entity as dirty, triggering a sync.
     */
    public void markDirty() {
        dirty = true;
        // setChanged flags the chunk for saving. The dirty flag separately requests a client sync.
        setChanged();
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        super.loadAdditional(nbt, registries);
        // Custom data is read after the vanilla fields, so subclasses can rely on base state being
        // loaded.
        readCustomNBT(nbt);
    }

    @Override
    protected void saveAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        super.saveAdditional(nbt, registries);
        writeCustomNBT(nbt);
    }

    /**
     * Read custom data from NBT.
     */
    protected abstract void readCustomNBT(CompoundTag nbt);

    /**
     * Write custom data to NBT.
     */
    protected abstract void writeCustomNBT(CompoundTag nbt);

    // Network sync — default sends block update via vanilla
    @Override
    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The vanilla packet carries the tag built by getUpdateTag.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The client receives everything saveAdditional writes, including the writeCustomNBT data
        // and any subclass additions.
        return saveCustomOnly(registries);
    }

    /**
     * Whether a player is within a 16-block box around this block entity.
     */
    public boolean isNearPlayer() {
        Level level = this.getLevel();
        if (level == null) return false;
        BlockPos pos = this.getBlockPos();
        // A box of size 16 reaches 8 blocks from the block centre on each axis. All entities in it
        // are fetched, then filtered for players.
        return level.getEntities(null, AABB.ofSize(
                pos.getCenter(), 16.0, 16.0, 16.0)
        ).stream().anyMatch(e -> e instanceof Player);
    }
}
