/*
 * Adds energy up to a fixed count of fuel cycles. A cycle runs while the machine is active, fewer
 * than MAX_FUEL cycles have completed and storage is below energyCapacity. Progress climbs per
 * qualifying tick, and at maxProgress craft records one more unit of fuel consumed and adds
 * outputEnergy. Progress and fuelConsumed persist in NBT, so the 100-cycle limit carries across
 * reloads.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Generator - burns fuel to generate power, for up to MAX_FUEL cycles
 */
public class GeneratorBE extends MachineBaseBE {
    /**
     * Completed cycles so far; once it reaches MAX_FUEL no further cycles run, because nothing in
     * this class lowers it.
     */
    private int fuelConsumed = 0;
    private static final int MAX_FUEL = 100;

    public GeneratorBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.GENERATOR_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // Full storage pauses progress without resetting it, and syncToClient still runs each tick
        // even when inactive.
        if (active && fuelConsumed < MAX_FUEL && energyStored < energyCapacity) {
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
        return fuelConsumed < MAX_FUEL && energyStored < energyCapacity;
    }

    @Override
    protected void craft() {
        fuelConsumed++;
        // Capped at capacity: with capacity 1000, 950 stored and outputEnergy 100, the result is
        // 1000. A unit of fuel is still counted even though only 50 was added.
        energyStored = Math.min(energyCapacity, energyStored + outputEnergy);
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
        fuelConsumed = tag.getInt("FuelConsumed");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
        tag.putInt("FuelConsumed", fuelConsumed);
    }
}
