/*
 * Block entity that counts progress while active with stored energy, skipping recipe checks, and
 * on each completed cycle subtracts 100 energy and marks itself dirty.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class WiremillBE extends MachineBaseBE {
    public WiremillBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.WIREMILL_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        // Progress pauses at zero energy and is kept for when energy returns.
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
    protected boolean canProcess() { return energyStored > 0; }

    @Override
    protected void craft() {
        // Clamped at zero: 70 stored becomes 0 rather than -30, and 500 becomes 400.
        energyStored = Math.max(0, energyStored - 100);
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        // A missing key reads as 0.
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
