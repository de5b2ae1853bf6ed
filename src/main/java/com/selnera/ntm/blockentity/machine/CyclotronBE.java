/*
 * Drains stored energy on a fixed cycle. While active and holding energy, each server tick
 * increments progress. At maxProgress, craft subtracts energy and the counter starts over.
 * Progress is persisted so a reload resumes mid-cycle.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class CyclotronBE extends MachineBaseBE {

    public CyclotronBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.CYCLOTRON_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        // The same test as canProcess; progress stalls at its current value once energy runs out.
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
        // With 180 stored, cycles leave 80, then 0, not -20.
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
