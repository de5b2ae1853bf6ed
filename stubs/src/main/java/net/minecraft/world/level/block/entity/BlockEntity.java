// Stand-in for the game's API (not the game): data and logic attached to a placed block.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    private final BlockState blockState;
    @Nullable
    protected Level level;
    private boolean remove;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    @Nullable
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public boolean isRemoved() { return remove; }
    public void setRemoved() { remove = true; }

    /** Marks the block's chunk as needing a save; the stand-in keeps everything in memory. */
    public void setChanged() {
    }

    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    }

    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    }

    public CompoundTag saveCustomOnly(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, registries);
        return tag;
    }

    /** What a chunk saves: the data plus the type id and position. */
    public CompoundTag saveWithFullMetadata(HolderLookup.Provider registries) {
        CompoundTag tag = saveCustomOnly(registries);
        tag.putString("id", BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type).toString());
        tag.putInt("x", worldPosition.getX());
        tag.putInt("y", worldPosition.getY());
        tag.putInt("z", worldPosition.getZ());
        return tag;
    }

    public void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) {
        loadAdditional(tag, registries);
    }

    /** Makes the block entity a saved tag names, as a chunk does when it loads; null for an unknown id. */
    @Nullable
    public static BlockEntity loadStatic(BlockPos pos, BlockState state, CompoundTag tag, HolderLookup.Provider registries) {
        ResourceLocation id = ResourceLocation.tryParse(tag.getString("id"));
        BlockEntityType<?> type = id == null ? null : BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id);
        if (type == null) return null;
        BlockEntity be = type.create(pos, state);
        be.loadWithComponents(tag, registries);
        return be;
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() { return null; }

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }
}
