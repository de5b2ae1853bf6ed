/*
 * Ticks down stored energy in steps of 100, gated only by energy being above zero. Progress counts
 * active ticks with energy left. At maxProgress, craft spends the energy and resets the counter.
 * Progress persists under "Progress" in NBT.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class FurnaceStackBE extends MachineBaseBE {
    public FurnaceStackBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.FURNACE_STACK_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        
        // Progress holds its value when energy reaches zero and continues once energy is added
        // again.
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
        // With 30 stored, one cycle leaves 0, not -70, because of the Math.max clamp.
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
