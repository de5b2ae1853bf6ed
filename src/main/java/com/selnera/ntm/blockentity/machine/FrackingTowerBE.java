/*
 * Consumes stored energy in timed cycles. While active with energy, each server tick adds one to
 * progress. When it reaches maxProgress, craft removes energy and progress restarts.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class FrackingTowerBE extends MachineBaseBE {

    public FrackingTowerBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.FRACKING_TOWER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        // Same test as canProcess. Progress stalls at its current value once energy is gone.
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
        // Clamped at zero. With 210 stored, cycles leave 110, then 10, then 0.
        energyStored = Math.max(0, energyStored - 100);
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        // Progress is saved so a reload resumes mid-cycle. A missing key reads as 0.
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
