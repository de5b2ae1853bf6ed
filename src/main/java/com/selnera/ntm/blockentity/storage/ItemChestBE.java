/*
 * Adds a single item count, held between 0 and maxItems (64), on top of StorageBaseBE, and saves
 * it to NBT under "ItemCount". Both ticks do nothing.
 */
package com.selnera.ntm.blockentity.storage;

import com.selnera.ntm.blockentity.StorageBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class ItemChestBE extends StorageBaseBE {
    
    private int itemCount = 0;
    private int maxItems = 64;

    public ItemChestBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.ITEM_CHEST_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
    }

    @Override
    public void clientTick() {
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        // Read without clamping; a missing key gives 0.
        itemCount = tag.getInt("ItemCount");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        tag.putInt("ItemCount", itemCount);
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int count) {
        // Clamps into 0..64, so 70 stores 64 and -3 stores 0.
        this.itemCount = Math.max(0, Math.min(maxItems, count));
        markDirty();
    }
}
