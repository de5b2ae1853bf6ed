/*
 * Server-side machine driven by stored energy on a fixed cycle. While active and holding any
 * energy, each tick advances progress, and at maxProgress craft removes energy and the cycle
 * restarts from zero.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ScraperCrusherBE extends MachineBaseBE {
    public ScraperCrusherBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.SCRAPER_CRUSHER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        if (energyStored > 0) {
            // Unpowered ticks leave progress untouched, so work resumes where it stopped once
            // energy returns.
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
        // Floors at zero: 120 stored becomes 20, and 70 stored becomes 0.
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
