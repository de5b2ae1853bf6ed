/*
 * Separator whose cycles are gated and performed through MachineRecipes. While the machine is
 * active, each tick accepted by MachineRecipes.canProcess advances progress by one. After
 * maxProgress ticks, craft calls MachineRecipes.process and progress resets to zero. Progress is
 * saved in NBT under "Progress".
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class IsotopeSeparator extends MachineBaseBE {
    public IsotopeSeparator(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.ISOTOPE_SEPARATOR_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        
        // A rejected check leaves progress unchanged, so a partly done cycle is kept.
        if (MachineRecipes.canProcess(this)) {
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
        
        // Reached only while active, so inactive separators stop sending updates.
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
