/*
 * Consumes stored energy in blocks of 100 on a fixed tick cycle, needing only energy above zero
 * and an active machine. Every maxProgress qualifying ticks, craft subtracts the energy, floors it
 * at zero and marks the block dirty. Progress is saved under "Progress".
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class HeaterBE extends MachineBaseBE {
    public HeaterBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.HEATER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        
        // Mirrors canProcess inline; with no energy, progress freezes at its current value.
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
        // With 40 stored, one cycle leaves 0 rather than -60.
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
