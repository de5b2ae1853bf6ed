/*
 * Server-side machine that consumes stored energy on a timed cycle. Every active tick with energy
 * above zero advances progress, and reaching maxProgress calls craft, which drains energy, after
 * which progress resets.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SpentFuelStorageBE extends MachineBaseBE {
    public SpentFuelStorageBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.SPENT_FUEL_STORAGE_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        if (energyStored > 0) {
            // Progress pauses rather than resetting when energy is zero, so the cycle picks up
            // where it left off.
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
        // Clamped at zero: 90 stored becomes 0 after a craft.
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
