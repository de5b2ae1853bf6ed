/*
 * Runs recipe cycles via MachineRecipes. While active and MachineRecipes.canProcess accepts the
 * valve, each server tick increments progress. At maxProgress, craft passes the work to
 * MachineRecipes.process and the counter starts over.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Expansion Valve BlockEntity.
 */
public class ExpansionValve extends MachineBaseBE {

    public ExpansionValve(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.EXPANSION_VALVE_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // Returning before syncToClient means an inactive valve sends no sync.
        if (!active) return;
        if (MachineRecipes.canProcess(this)) {
            progress++;
            if (progress >= maxProgress) {
                // Progress is reset after craft, so one recipe runs per maxProgress ticks of
                // accepted processing.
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
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
