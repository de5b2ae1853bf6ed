/*
 * Block entity that, while active, moves progress forward on each server tick in which
 * MachineRecipes.canProcess accepts this press. It passes the completed cycle to
 * MachineRecipes.process at maxProgress and resets progress. Progress is stored under the Progress
 * key.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BoronCarbidePress extends MachineBaseBE {

    public BoronCarbidePress(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.BORON_CARBIDE_PRESS_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // An inactive press leaves before syncToClient, so no update goes out that tick.
        if (!active) return;

        if (MachineRecipes.canProcess(this)) {
            progress++;
            // Progress resets only after process runs, so each processing step follows a full
            // maxProgress ticks of accepted checks.
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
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
