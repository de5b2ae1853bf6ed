/*
 * Runs the fracking well's processing loop, with the recipe check and the recipe result both
 * handled by MachineRecipes. While the machine is active, each server tick advances the inherited
 * progress counter if MachineRecipes.canProcess accepts this machine. After maxProgress such
 * ticks, craft hands the machine to MachineRecipes.process and progress restarts at zero.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class FrackingWell extends MachineBaseBE {
    public FrackingWell(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.FRACKING_WELL_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        
        // When the check fails, progress is neither advanced nor reset, so work resumes from the
        // same count once processing is possible again.
        if (MachineRecipes.canProcess(this)) {
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
        
        // Reached only while active because of the early return, so an inactive machine sends no
        // client updates.
        syncToClient();
    }

    @Override
    protected boolean canProcess() {
        return MachineRecipes.canProcess(this);
    }

    @Override
    protected void craft() {
        MachineRecipes.process(this);
    }

    @Override
    protected void readCustomNBT(net.minecraft.nbt.CompoundTag tag) {
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(net.minecraft.nbt.CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
