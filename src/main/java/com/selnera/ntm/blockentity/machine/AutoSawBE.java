/*
 * Block entity that advances progress each server tick while active and powered. At maxProgress it
 * consumes 100 energy, clamped at zero, and resets the counter. Progress is the one value it adds
 * to NBT.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class AutoSawBE extends MachineBaseBE {

    public AutoSawBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.AUTO_SAW_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // Inactive saws exit before syncToClient, so they send no per-tick update.
        if (!active) return;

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
        // Example: 120 stored drops to 20, and 20 stored drops to 0 rather than -80.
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
