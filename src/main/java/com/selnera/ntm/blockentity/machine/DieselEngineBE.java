/*
 * Burns a fixed energy cost per completed cycle and counts the cycles. While active with at least
 * that much stored, each server tick advances progress. At maxProgress, craft spends the energy
 * and bumps the counter. Progress and the counter are both saved with the block.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Diesel Engine BlockEntity.
 * Spends stored energy per cycle and counts the completed cycles.
 */
public class DieselEngineBE extends MachineBaseBE {

    /**
     * Completed cycles since placement or last load. It is persisted as CycleCount and never reset
     * here.
     */
    private int cycleCount = 0;
    private static final int ENERGY_PER_CYCLE = 30;

    public DieselEngineBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.DIESEL_ENGINE_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // Requiring a full cycle's worth up front keeps craft from driving energyStored negative.
        // For example, 100 stored gives 70, then 40, then 10, and the engine stops with 10 left.
        if (active && energyStored >= ENERGY_PER_CYCLE) {
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
        // There is no early return, so this engine syncs every tick even while inactive.
        syncToClient();
    }

    @Override
    protected boolean canProcess() { return energyStored >= ENERGY_PER_CYCLE; }

    @Override
    protected void craft() {
        energyStored -= ENERGY_PER_CYCLE;
        cycleCount++;
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
        cycleCount = tag.getInt("CycleCount");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
        tag.putInt("CycleCount", cycleCount);
    }
}
