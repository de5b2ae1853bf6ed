/*
 * Uses stored energy in timed cycles. Each server tick while active and holding energy adds one to
 * progress. Reaching maxProgress calls craft, which deducts energy, and progress resets.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class FermenterBE extends MachineBaseBE {

    public FermenterBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.FERMENTER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        // Without energy, progress holds steady, so the fermenter resumes the same cycle once
        // refilled.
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
        // With 260 stored, cycles leave 160, then 60, then 0. The clamp stops it at zero.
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
