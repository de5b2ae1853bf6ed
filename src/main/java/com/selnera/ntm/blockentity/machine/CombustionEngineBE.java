/*
 * Burns 20 energy per completed cycle. While the machine is active and at least 20 energy is
 * stored, progress climbs each tick, and reaching maxProgress deducts the cost and adds one to a
 * cycle counter. Progress and the counter are saved to NBT along with the base class data.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Combustion Engine Block Entity
 * - Internal combustion engine
 * - Counts completed cycles
 */
public class CombustionEngineBE extends MachineBaseBE {

    private int cycleCount = 0;

    private static final int ENERGY_PER_CYCLE = 20;

    public CombustionEngineBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.COMBUSTION_ENGINE_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // Idle or underpowered ticks still call syncToClient before returning, and they keep
        // progress for later.
        if (!active || energyStored < ENERGY_PER_CYCLE) {
            syncToClient();
            return;
        }

        progress++;

        if (progress >= maxProgress) {
            craft();
            progress = 0;
        }

        syncToClient();
    }

    @Override
    protected boolean canProcess() {
        return energyStored >= ENERGY_PER_CYCLE;
    }

    @Override
    protected void craft() {
        // The guard in serverTick leaves at least 20 stored when this runs, so 25 stored becomes 5
        // and never goes negative.
        energyStored -= ENERGY_PER_CYCLE;
        cycleCount++;
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
        // Must use the same key as writeCustomNBT. An absent key yields 0.
        cycleCount = tag.getInt("CycleCount");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
        tag.putInt("CycleCount", cycleCount);
    }
}
