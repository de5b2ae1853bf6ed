/*
 * Server-side machine that spends stored energy on a timed cycle. Each active tick with energy
 * above zero advances progress, and reaching maxProgress calls craft, which drains energy, then
 * restarts the count.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ReprocessorBE extends MachineBaseBE {
    public ReprocessorBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.REPROCESSOR_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        if (energyStored > 0) {
            // With zero energy, progress holds its value rather than resetting, so the machine
            // resumes mid-cycle once energy returns.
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
        // Clamped at zero: with 60 stored, one craft leaves 0, not -40.
        energyStored = Math.max(0, energyStored - 100);
        markDirty();
    }

    @Override
    protected void readCustomNBT(net.minecraft.nbt.CompoundTag nbt) {
        super.readCustomNBT(nbt);
        progress = nbt.getInt("Progress");
    }
    @Override
    protected void writeCustomNBT(net.minecraft.nbt.CompoundTag nbt) {
        super.writeCustomNBT(nbt);
        nbt.putInt("Progress", progress);
    }
}
