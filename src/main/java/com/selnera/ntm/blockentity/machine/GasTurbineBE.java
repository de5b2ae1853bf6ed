/*
 * Converts stored energy into counted cycles at 50 energy each. A cycle needs the machine active
 * and at least ENERGY_PER_CYCLE stored. Each qualifying tick adds to progress, and at maxProgress
 * craft subtracts the energy and increments cycleCount. Both progress and cycleCount are written
 * to NBT so the running total survives reloads.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Gas Turbine - spends stored energy each cycle and counts completed cycles
 */
public class GasTurbineBE extends MachineBaseBE {
    /**
     * Running total of completed cycles, only ever incremented here and restored from NBT.
     */
    private int cycleCount = 0;
    private static final int ENERGY_PER_CYCLE = 50;

    public GasTurbineBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.GAS_TURBINE_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // Activity and energy are tested together rather than with an early return, so
        // syncToClient below still runs while the turbine is inactive.
        if (active && energyStored >= ENERGY_PER_CYCLE) {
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
        return energyStored >= ENERGY_PER_CYCLE;
    }

    @Override
    protected void craft() {
        // Stays non-negative because a cycle only starts with at least 50 stored. With 120, cycles
        // leave 70, then 20, after which progress stops advancing.
        energyStored -= ENERGY_PER_CYCLE;
        cycleCount++;
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
        // A missing "CycleCount" key reads as 0.
        cycleCount = tag.getInt("CycleCount");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
        tag.putInt("CycleCount", cycleCount);
    }
}
