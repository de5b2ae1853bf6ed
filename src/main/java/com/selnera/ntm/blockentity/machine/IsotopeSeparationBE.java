/*
 * Spends stored energy 100 at a time on a timed cycle, with no recipe lookup. Each active tick
 * with any energy stored advances progress. At maxProgress, craft lowers energy, clamped at zero,
 * and marks the block dirty for saving. Progress is kept under "Progress" in NBT.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class IsotopeSeparationBE extends MachineBaseBE {
    public IsotopeSeparationBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.ISOTOPE_SEPARATION_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        
        // Same condition as canProcess; progress stalls rather than resets once energy hits zero.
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
    protected boolean canProcess() {
        return energyStored > 0;
    }

    @Override
    protected void craft() {
        // From 180 stored, cycles leave 80, then 0, never a negative value.
        energyStored = Math.max(0, energyStored - 100);
        markDirty();
    }

    @Override
    protected void readCustomNBT(net.minecraft.nbt.CompoundTag tag) {
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(net.minecraft.nbt.CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
