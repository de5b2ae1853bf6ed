/*
 * Server-side machine running a timed cycle on stored energy. Every active tick with energy above
 * zero advances progress, and reaching maxProgress calls craft, which draws energy down, then
 * resets the count.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SolarPanelBE extends MachineBaseBE {
    public SolarPanelBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.SOLAR_PANEL_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        if (energyStored > 0) {
            // At zero energy the count holds rather than clearing, so a partial cycle is resumed
            // later.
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
        // Never below zero: 30 stored becomes 0 after one craft.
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
