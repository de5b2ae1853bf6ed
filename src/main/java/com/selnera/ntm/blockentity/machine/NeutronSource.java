/*
 * Drives a recipe cycle through MachineRecipes. Each active tick that passes
 * MachineRecipes.canProcess adds one to progress, and reaching maxProgress runs
 * MachineRecipes.process and restarts the count. Progress persists under "Progress".
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class NeutronSource extends MachineBaseBE {
    public NeutronSource(BlockPos pos, BlockState state) { super(NtmBlockEntityTypes.NEUTRON_SOURCE_BE.get(), pos, state); }
    @Override public void serverTick() {
        // Returning here skips both counting and syncToClient while the machine is off.
        if (!active) return;
        // The check runs every tick, so inputs that disappear mid-cycle pause progress without
        // clearing it.
        if (MachineRecipes.canProcess(this)){
            progress++;
            // Using >= means a progress value at or above maxProgress, such as one read from a
            // tag, completes on the next passing tick.
            if (progress>=maxProgress){ craft(); progress=0; }
        }
        syncToClient();
    }
    @Override protected boolean canProcess(){ return MachineRecipes.canProcess(this); }
    @Override protected void craft(){ MachineRecipes.process(this); }
    @Override protected void readCustomNBT(CompoundTag tag){ super.readCustomNBT(tag); progress=tag.getInt("Progress"); }
    @Override protected void writeCustomNBT(CompoundTag tag){ super.writeCustomNBT(tag); tag.putInt("Progress", progress); }
}
