/*
 * Drains stored energy in timed cycles. While the pipe is active and holds any energy, each server
 * tick adds one to progress. On reaching maxProgress, craft takes energy and the count restarts
 * from zero.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class CoolantPipeBE extends MachineBaseBE {

    public CoolantPipeBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.COOLANT_PIPE_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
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
        // Clamped at zero. With 250 stored, cycles leave 150, then 50, then 0 rather than -50.
        // After that the energy test in serverTick stops progress.
        energyStored = Math.max(0, energyStored - 100);
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        // getInt gives 0 for an absent key, so a save without Progress starts the cycle fresh.
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
