/*
 * Advances a progress counter on each server tick while the machine is active and MachineRecipes
 * reports that its current contents can be processed. When progress reaches maxProgress, the
 * finished cycle goes to MachineRecipes.process and progress starts again from zero. Progress is
 * the only state this class adds to the base class NBT, under the "Progress" key.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * CNC Machining Machine Block Entity
 * - Precision manufacturing machine
 * - Uses recipes for automated machining
 */
public class CNCMachining extends MachineBaseBE {

    public CNCMachining(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.CNC_MACHINING_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // An inactive machine returns before syncToClient, so no sync call is made while it is
        // off, and progress keeps its value.
        if (!active) return;

        if (MachineRecipes.canProcess(this)) {
            progress++;
            // Progress counts qualifying ticks: with maxProgress 4, the fourth tick that passes
            // the recipe check crafts and resets to 0. A tick that fails the check leaves progress
            // as it is rather than clearing it.
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }

        syncToClient();
    }

    @Override
    protected boolean canProcess() {
        return MachineRecipes.canProcess(this);
    }

    @Override
    protected void craft() {
        // Apply machining recipe
        MachineRecipes.process(this);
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
