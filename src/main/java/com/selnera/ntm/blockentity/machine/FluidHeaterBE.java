/*
 * Drains stored energy on a timed cycle. While active and holding energy, each server tick
 * increments progress. At maxProgress, craft subtracts energy and the count returns to zero.
 * Progress is saved with the block.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class FluidHeaterBE extends MachineBaseBE {

    public FluidHeaterBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.FLUID_HEATER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // An inactive heater returns here and skips syncToClient.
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
        // Example: 150 stored leaves 50, then 0. The clamp keeps it from reaching -50.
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
