/*
 * Ground station machine whose work runs through MachineRecipes. Each active server tick that
 * passes MachineRecipes.canProcess adds one to progress. When progress reaches maxProgress, craft
 * delegates to MachineRecipes.process and the counter returns to zero. Progress is saved under
 * "Progress" alongside the base class data.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class GroundStation extends MachineBaseBE {
    public GroundStation(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.GROUND_STATION_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        
        // When the check fails, progress keeps its value, so the cycle resumes later instead of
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
        // A tag without "Progress" yields 0 from getInt.
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(net.minecraft.nbt.CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
