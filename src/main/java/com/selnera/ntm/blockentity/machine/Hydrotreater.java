/*
 * Runs hydrotreater cycles with MachineRecipes deciding whether each cycle may proceed and what it
 * yields. Each active tick passing MachineRecipes.canProcess increments progress. Reaching
 * maxProgress calls craft, which delegates to MachineRecipes.process, and then zeroes progress.
 * Progress persists in NBT so interrupted cycles resume after a reload.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class Hydrotreater extends MachineBaseBE {
    public Hydrotreater(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.HYDROTREATER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        
        // Progress is not cleared when the check fails, only paused.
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
        // getInt returns 0 for an absent key, so older or empty tags start the cycle at zero.
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(net.minecraft.nbt.CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
