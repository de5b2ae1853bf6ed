/*
 * Counts progress toward recipe output. On every active tick where MachineRecipes.canProcess
 * accepts this block entity, progress rises by one, and at maxProgress MachineRecipes.process runs
 * and progress starts over. The counter is stored as "Progress" next to what the base class
 * writes.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Containment Vault Block Entity
 * - Containment vessel for hazardous materials
 * - Uses recipes for processing
 */
public class ContainmentVault extends MachineBaseBE {

    public ContainmentVault(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.CONTAINMENT_VAULT_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // An inactive machine ends its tick here, skipping the sync call.
        if (!active) return;

        if (MachineRecipes.canProcess(this)) {
            progress++;
            // Ticks that fail the recipe check keep progress intact. With maxProgress 3, three
            // accepted ticks yield one processed recipe.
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
