/*
 * Runs recipe cycles through MachineRecipes. While the unit is active and
 * MachineRecipes.canProcess accepts it, each server tick adds one to progress. At maxProgress,
 * craft hands the work to MachineRecipes.process and the count restarts.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Oil Cracking Unit BlockEntity.
 */
public class CrackingUnit extends MachineBaseBE {

    public CrackingUnit(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.CRACKING_UNIT_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        // When this check fails, progress keeps its value, so the cycle resumes where it stopped
        // once the recipe can run again.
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
        // The base state is read first, then Progress, the same order writeCustomNBT stores them.
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
