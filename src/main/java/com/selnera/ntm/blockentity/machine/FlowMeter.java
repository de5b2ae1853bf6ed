/*
 * Runs recipe cycles through MachineRecipes. While active and MachineRecipes.canProcess accepts
 * this meter, each server tick advances progress. At maxProgress, craft hands off to
 * MachineRecipes.process before the reset.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Flow Meter BlockEntity.
 */
public class FlowMeter extends MachineBaseBE {

    public FlowMeter(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.FLOW_METER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        // A failing check leaves progress untouched, so the cycle continues later instead of
        // restarting.
        if (MachineRecipes.canProcess(this)) {
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
        syncToClient();
    }

    @Override
    protected boolean canProcess() { return MachineRecipes.canProcess(this); }

    @Override
    protected void craft() { MachineRecipes.process(this); }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        // Base state is restored first. Progress defaults to 0 when the key is missing.
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
