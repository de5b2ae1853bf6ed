package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class ConveyorBeltBE extends MachineBaseBE {

    /**
     * At a speed of 1, progress reaches the threshold on every active tick, so a transfer runs
     * each tick. Larger values space transfers that many ticks apart.
     */
    private static final int BELT_SPEED = 1;

    public ConveyorBeltBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.CONVEYOR_BELT_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (active) {
            progress++;
            if (progress >= BELT_SPEED) {
                transferItem();
                progress = 0;
            }
        }
        // This runs even while inactive, so clients are synced every tick.
        syncToClient();
    }

    private void transferItem() {
        getBlockPos();
    }

    @Override
    protected boolean canProcess() { return true; }

    @Override
    protected void craft() { /* belt carries, doesn't craft */ }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        // Uses the same key that writeCustomNBT stores. A missing key reads as 0.
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
