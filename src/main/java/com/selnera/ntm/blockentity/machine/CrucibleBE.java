/*
 * Spends stored energy in timed cycles. While active with any energy left, each server tick
 * advances progress by one. At maxProgress, craft removes energy and progress returns to zero.
 * Progress is saved with the block.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class CrucibleBE extends MachineBaseBE {

    public CrucibleBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.CRUCIBLE_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // An inactive crucible returns here, before syncToClient, so nothing is synced while it is
        // off.
        if (!active) return;
        if (energyStored > 0) {
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
        syncToClient();
    }

    @Override
    protected boolean canProcess() { return energyStored > 0; }

    @Override
    protected void craft() {
        // Never goes below zero. With 30 stored, one cycle leaves 0, and serverTick then stops
        // advancing progress.
        energyStored = Math.max(0, energyStored - 100);
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
