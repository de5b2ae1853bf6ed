/*
 * Runs cycles that each cost a fixed 25 energy: while active and holding at least that much,
 * progress rises each tick, and at maxProgress craft deducts the cost and bumps a running count of
 * completed cycles. Both progress and that count persist in NBT alongside the base data.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class RefineryBE extends MachineBaseBE {
    private int processCount = 0;
    private static final int ENERGY_PER_PROCESS = 25;
    
    public RefineryBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.REFINERY_BE.get(), pos, state);
    }
    
    @Override
    public void serverTick() {
        // There is no early return, so syncToClient runs on every tick, including inactive ones.
        if (active && energyStored >= ENERGY_PER_PROCESS) {
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
        syncToClient();
    }
    
    /**
     * The threshold is the full per-cycle cost, not just a positive store.
     */
    @Override
    protected boolean canProcess() { return energyStored >= ENERGY_PER_PROCESS; }
    
    @Override
    protected void craft() {
        // Called only after the 25-energy check, so the store stays at zero or above; 60 stored
        // gives 35, then 10, after which progress stops.
        energyStored -= ENERGY_PER_PROCESS;
        processCount++;
        markDirty();
    }
    
    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
        // Missing keys give 0, so an untagged refinery restarts both counts.
        processCount = tag.getInt("ProcessCount");
    }
    
    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
        tag.putInt("ProcessCount", processCount);
    }
}
