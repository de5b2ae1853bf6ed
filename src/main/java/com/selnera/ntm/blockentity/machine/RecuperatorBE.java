/*
 * Counts active ticks while any energy is stored, and after maxProgress of them completes a cycle
 * that removes 100 energy, clamped at zero, and marks the block entity dirty. The tick count is
 * saved as "Progress" with the base class's NBT.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class RecuperatorBE extends MachineBaseBE {
    public RecuperatorBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.RECUPERATOR_BE.get(), pos, state);
    }
    
    @Override
    public void serverTick() {
        if (!active) return;
        // The gate only needs a positive store, so a cycle can start with less than its 100 cost.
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
    protected boolean canProcess() { return energyStored > 0; }
    
    @Override
    protected void craft() {
        // With 25 stored, the cycle leaves 0.
        energyStored = Math.max(0, energyStored - 100);
        markDirty();
    }
    
    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        // A missing key reads as 0 and restarts the count.
        progress = tag.getInt("Progress");
    }
    
    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
