/*
 * Runs recipe cycles through MachineRecipes. While the cell is active and
 * MachineRecipes.canProcess accepts it, each server tick adds one to progress. At maxProgress,
 * craft delegates to MachineRecipes.process and progress resets.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Electrolytic Cell BlockEntity.
 */
public class ElectrolyticCell extends MachineBaseBE {

    public ElectrolyticCell(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.ELECTROLYTIC_CELL_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        // If the check fails, progress is kept rather than cleared, so partial work survives until
        // the recipe can run again.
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
    protected boolean canProcess() { return MachineRecipes.canProcess(this); }

    @Override
    protected void craft() { MachineRecipes.process(this); }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        // Progress is read after the base state, matching the order writeCustomNBT writes it.
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
