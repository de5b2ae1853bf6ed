/*
 * Etcher machine that delegates both its processing check and its result to MachineRecipes. On
 * each active server tick, progress grows by one if MachineRecipes.canProcess passes. At
 * maxProgress, craft invokes MachineRecipes.process and the counter restarts at zero. Progress is
 * persisted under "Progress" with the base class data.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class LaserEtcher extends MachineBaseBE {
    public LaserEtcher(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.LASER_ETCHER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        
        // Failing the check pauses progress in place instead of discarding it.
        if (MachineRecipes.canProcess(this)) {
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
        
        // Inactive etchers return early and skip this sync.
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
