/*
 * Pump machine whose cycles are gated and completed by MachineRecipes. While the machine is
 * active, progress climbs one per tick whenever MachineRecipes.canProcess passes. At maxProgress
 * it calls MachineRecipes.process through craft and starts over from zero. Progress is stored
 * under "Progress" so a partial cycle survives reloads.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class GasPump extends MachineBaseBE {
    public GasPump(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.GAS_PUMP_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        
        // A failing check leaves progress untouched, so a partial cycle is paused, not lost.
        if (MachineRecipes.canProcess(this)) {
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
        
        // Skipped entirely while inactive, because the method returns early above.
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
