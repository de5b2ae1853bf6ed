/*
 * Server-side machine that spends stored energy on a fixed cycle. Each active tick with energy
 * above zero advances progress, and at maxProgress craft subtracts energy and progress restarts
 * from zero.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SoyuzLauncherBE extends MachineBaseBE {
    public SoyuzLauncherBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.SOYUZ_LAUNCHER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        if (energyStored > 0) {
            // Ticks without energy leave progress where it is instead of resetting it.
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
        // Clamped at zero: with 60 stored a craft leaves 0, not -40.
        energyStored = Math.max(0, energyStored - 100);
        markDirty();
    }

    @Override
    protected void readCustomNBT(net.minecraft.nbt.CompoundTag nbt) {
        super.readCustomNBT(nbt);
        // A tag without the Progress key loads as 0.
        progress = nbt.getInt("Progress");
    }
    @Override
    protected void writeCustomNBT(net.minecraft.nbt.CompoundTag nbt) {
        super.writeCustomNBT(nbt);
        nbt.putInt("Progress", progress);
    }
}
