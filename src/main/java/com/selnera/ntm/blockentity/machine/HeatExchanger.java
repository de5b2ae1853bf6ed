/*
 * Heat exchanger whose cycles are checked and carried out by MachineRecipes. While the machine is
 * active, progress advances one per tick whenever the check allows it. When progress reaches
 * maxProgress, craft calls MachineRecipes.process and progress returns to zero. Progress is kept
 * in NBT so partial cycles survive a reload.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class HeatExchanger extends MachineBaseBE {
    public HeatExchanger(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.HEAT_EXCHANGER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        
        // A failed check pauses progress at its current count rather than clearing it.
        if (MachineRecipes.canProcess(this)) {
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
        
        // Not reached while inactive, so the client receives no updates from an idle exchanger.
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
