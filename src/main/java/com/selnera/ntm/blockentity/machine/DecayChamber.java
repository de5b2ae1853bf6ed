/*
 * Runs recipe cycles via MachineRecipes. While active and MachineRecipes.canProcess accepts this
 * chamber, each server tick advances progress. At maxProgress, craft passes the work to
 * MachineRecipes.process before the counter resets.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Decay Chamber BlockEntity.
 */
public class DecayChamber extends MachineBaseBE {

    public DecayChamber(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.DECAY_CHAMBER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // Returning here skips syncToClient, so an inactive chamber sends no updates.
        if (!active) return;
        if (MachineRecipes.canProcess(this)) {
            progress++;
            if (progress >= maxProgress) {
                // craft runs before the reset. If it throws, progress stays at maxProgress and the
                // next tick tries again.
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
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
