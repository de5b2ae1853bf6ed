/*
 * Same tick-driven cycle as the other recipe machines, with MachineRecipes deciding whether a
 * cycle may run and what it produces. Each active tick that passes the check adds one to progress.
 * Reaching maxProgress triggers craft and resets progress to zero. Progress is saved in NBT under
 * "Progress" next to the base class data.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class FractionationColumn extends MachineBaseBE {
    public FractionationColumn(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.FRACTIONATION_COLUMN_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        
        // A failed check pauses progress at its current value rather than clearing it.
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
        // CompoundTag.getInt yields 0 for a missing key, so a tag saved without progress starts
        // the cycle fresh.
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(net.minecraft.nbt.CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
