/*
 * Steps progress on active ticks that MachineRecipes approves, and calls MachineRecipes.process
 * every time the count reaches maxProgress. The count is saved and loaded with the base NBT.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class OilPump extends MachineBaseBE {
    public OilPump(BlockPos pos, BlockState state) { super(NtmBlockEntityTypes.OIL_PUMP_BE.get(), pos, state); }
    @Override public void serverTick() {
        // Off means no progress and no client sync on that tick.
        if (!active) return;
        // The reset to 0 follows craft, so each completed cycle starts counting afresh.
        if (MachineRecipes.canProcess(this)){ progress++; if (progress>=maxProgress){ craft(); progress=0; } }
        syncToClient();
    }
    @Override protected boolean canProcess(){ return MachineRecipes.canProcess(this); }
    @Override protected void craft(){ MachineRecipes.process(this); }
    @Override protected void readCustomNBT(CompoundTag tag){ super.readCustomNBT(tag); progress=tag.getInt("Progress"); }
    @Override protected void writeCustomNBT(CompoundTag tag){ super.writeCustomNBT(tag); tag.putInt("Progress", progress); }
}
