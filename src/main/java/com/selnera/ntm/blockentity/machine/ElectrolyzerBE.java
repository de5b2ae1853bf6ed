/*
 * Spends stored energy in timed cycles. While active with energy, each server tick advances
 * progress. At maxProgress, craft removes energy and the count restarts.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Electrolyzer BlockEntity.
 */
public class ElectrolyzerBE extends MachineBaseBE {

    public ElectrolyzerBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.ELECTROLYZER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        // This mirrors canProcess. An electrolyzer with zero energy keeps its progress but does
        // not advance.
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
        // Clamped at zero. With 40 stored, one cycle leaves 0, not -60.
        energyStored = Math.max(0, energyStored - 100);
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        // A save without the Progress key reads as 0.
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
