/*
 * Counts ticks toward maxProgress while active and while MachineRecipes.canProcess(this) holds,
 * then delegates the finished cycle to MachineRecipes.process. Progress is stored in NBT alongside
 * the base machine fields.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class NitricAcidPlant extends MachineBaseBE {
    public NitricAcidPlant(BlockPos pos, BlockState state) { super(NtmBlockEntityTypes.NITRIC_ACID_PLANT_BE.get(), pos, state); }
    @Override public void serverTick() {
        if (!active) return;
        // Progress resets to 0 only after craft, so a failed check holds the count.
        if (MachineRecipes.canProcess(this)){ progress++; if (progress>=maxProgress){ craft(); progress=0; } }
        syncToClient();
    }
    @Override protected boolean canProcess(){ return MachineRecipes.canProcess(this); }
    @Override protected void craft(){ MachineRecipes.process(this); }
    /**
     * getInt yields 0 when "Progress" is absent, so a fresh tag starts the cycle from zero.
     */
    @Override protected void readCustomNBT(CompoundTag tag){ super.readCustomNBT(tag); progress=tag.getInt("Progress"); }
    @Override protected void writeCustomNBT(CompoundTag tag){ super.writeCustomNBT(tag); tag.putInt("Progress", progress); }
}
