/*
 * Refines at a fixed energy cost. Each active tick with at least 40 energy advances progress, and
 * each completed cycle subtracts 40 energy and adds one to a running refine count. Both progress
 * and the count are saved with the base machine data.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class OilRefineryBE extends MachineBaseBE {

    /**
     * Counts finished cycles; only craft increments it and the NBT methods persist it.
     */
    private int refineCount = 0;
    /**
     * Both the tick gate and canProcess compare against this cost, so a cycle only finishes when
     * it can be paid.
     */
    private static final int ENERGY_PER_REFINE = 40;

    public OilRefineryBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.OIL_REFINERY_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // Simplified refining; syncs to the client even while inactive
        if (active && energyStored >= ENERGY_PER_REFINE) {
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
        return energyStored >= ENERGY_PER_REFINE;
    }

    @Override
    protected void craft() {
        // No clamp is needed because the tick reaches craft only with energyStored >= 40; from 100
        // energy, cycles leave 60, then 20, after which the machine waits.
        energyStored -= ENERGY_PER_REFINE;
        refineCount++;
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
        // getInt returns 0 for a missing key, so a tag without "RefineCount" starts the count at
        // zero.
        refineCount = tag.getInt("RefineCount");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
        tag.putInt("RefineCount", refineCount);
    }
}
