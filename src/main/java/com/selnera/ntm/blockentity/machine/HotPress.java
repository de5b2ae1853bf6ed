/*
 * Press machine whose work is checked and carried out by MachineRecipes. While the machine is
 * active, each tick that passes MachineRecipes.canProcess adds one to progress. At maxProgress,
 * craft runs MachineRecipes.process and progress resets to zero. Progress is written to and read
 * from NBT under "Progress".
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class HotPress extends MachineBaseBE {
    public HotPress(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.HOT_PRESS_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        
        // If the check fails, progress is held rather than reset, so the cycle continues once it
        // passes again.
        if (MachineRecipes.canProcess(this)) {
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
        
        // The early return above means an inactive press never reaches this sync.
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
