/*
 * Block entity that, while active with at least 20 energy, advances progress each server tick. At
 * maxProgress it spends 20 energy and increments a smelt counter. Both progress and that counter
 * are saved in NBT.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlastFurnaceBE extends MachineBaseBE {

    /**
     * Count of completed cycles; only craft raises it, and it is saved as SmeltAmount.
     */
    private int smeltAmount = 0;
    private static final int ENERGY_PER_SMELT = 20;

    public BlastFurnaceBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.BLAST_FURNACE_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // Because this is a condition rather than an early return, syncToClient still runs on
        // every tick, active or not.
        if (active && energyStored >= ENERGY_PER_SMELT) {
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
        syncToClient();
    }

    @Override
    protected boolean canProcess() {
        return energyStored >= ENERGY_PER_SMELT;
    }

    @Override
    protected void craft() {
        // No clamp is used; from serverTick this runs only with at least ENERGY_PER_SMELT stored,
        // so for example 25 leaves 5.
        energyStored -= ENERGY_PER_SMELT;
        smeltAmount++;
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
        smeltAmount = tag.getInt("SmeltAmount");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
        tag.putInt("SmeltAmount", smeltAmount);
    }
}
