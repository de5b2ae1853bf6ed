/*
 * Drains stored energy in fixed steps for as long as any energy remains, with no recipe involved.
 * Each active tick with energy above zero advances progress. Every maxProgress ticks, craft
 * removes 100 energy and marks the block dirty so the change is saved.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class FuelRodBE extends MachineBaseBE {
    public FuelRodBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.FUEL_ROD_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        
        // Duplicates the canProcess condition inline rather than calling it.
        if (energyStored > 0) {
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
        return energyStored > 0;
    }

    @Override
    protected void craft() {
        // Clamped at zero, so with 250 stored, successive cycles leave 150, then 50, then 0
        // instead of -50.
        energyStored = Math.max(0, energyStored - 100);
        markDirty();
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
