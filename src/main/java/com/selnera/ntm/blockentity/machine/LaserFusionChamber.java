/*
 * Fusion chamber driven by MachineRecipes, which decides whether a cycle may run and applies its
 * result. While the chamber is active, every tick passing MachineRecipes.canProcess increments
 * progress. When progress reaches maxProgress, craft calls MachineRecipes.process and progress
 * goes back to zero. Progress is saved under "Progress" so cycles resume after a reload.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class LaserFusionChamber extends MachineBaseBE {
    public LaserFusionChamber(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.LASER_FUSION_CHAMBER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        
        // Progress is held, not reset, while the check fails.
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
        // A tag with no "Progress" entry yields 0, starting a fresh cycle.
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(net.minecraft.nbt.CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
