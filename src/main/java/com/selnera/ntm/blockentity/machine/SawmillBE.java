/*
 * Server-side machine that spends stored energy on a timed cycle. Every active tick with energy
 * above zero advances progress, and reaching maxProgress triggers craft, which takes energy, after
 * which progress returns to zero.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SawmillBE extends MachineBaseBE {
    public SawmillBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.SAWMILL_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        if (energyStored > 0) {
            // Without energy the count pauses at its current value instead of resetting.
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
        // Clamped at zero: 60 stored drops to 0 after one craft, not to -40.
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
