/*
 * Consumes 100 energy for each completed cycle. While the machine is active and any energy
 * remains, one progress point is added per tick, and at maxProgress craft takes the cost. Progress
 * survives saving and loading through the "Progress" key.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Compressor Block Entity
 * - Industrial compression system
 * - Drains energy on each completed cycle
 */
public class CompressorBE extends MachineBaseBE {

    public CompressorBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.COMPRESSOR_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;

        // Any positive store lets the cycle run, even one smaller than the cost.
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
        // Clamped at zero, so 70 stored ends at 0 rather than -30.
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
