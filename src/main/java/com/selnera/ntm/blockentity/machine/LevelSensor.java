/*
 * Counts progress on active server ticks whose state MachineRecipes.canProcess accepts, and calls
 * MachineRecipes.process when progress reaches maxProgress. Progress is restored from and written
 * to the "Progress" tag around the base machine data.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class LevelSensor extends MachineBaseBE {
    public LevelSensor(BlockPos pos, BlockState state) { super(NtmBlockEntityTypes.LEVEL_SENSOR_BE.get(), pos, state); }
    @Override public void serverTick() {
        if (!active) return;
        // The tick calls MachineRecipes.canProcess directly, with the same test as the canProcess
        // override below.
        if (MachineRecipes.canProcess(this)){ progress++; if (progress>=maxProgress){ craft(); progress=0; } }
        syncToClient();
    }
    @Override protected boolean canProcess(){ return MachineRecipes.canProcess(this); }
    @Override protected void craft(){ MachineRecipes.process(this); }
    @Override protected void readCustomNBT(CompoundTag tag){ super.readCustomNBT(tag); progress=tag.getInt("Progress"); }
    @Override protected void writeCustomNBT(CompoundTag tag){ super.writeCustomNBT(tag); tag.putInt("Progress", progress); }
}
