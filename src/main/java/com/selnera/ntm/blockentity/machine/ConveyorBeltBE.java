package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ConveyorBeltBE extends MachineBaseBE {

    /**
     * At a speed of 1, progress reaches the threshold on every active tick, so a transfer runs
     * each tick. Larger values space transfers that many ticks apart.
     */
    private static final int BELT_SPEED = 1;
    // The side the last items came in from another belt, skipped so they are not handed straight back.
    private Direction fromSide;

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

    /**
     * Moves the first stack on the belt into the first neighbouring machine or belt, in
     * Direction.values() order, that takes any of it. What does not fit stays on the belt.
     */
    private void transferItem() {
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            if (stack.isEmpty()) continue;
            // insertItem takes the moved items out of the copy, leaving the rest in it; a refusal
            // leaves it whole.
            ItemStack rest = stack.copy();
            for (Direction dir : Direction.values()) {
                if (dir == fromSide) continue;
                if (!(level.getBlockEntity(getBlockPos().relative(dir)) instanceof MachineBaseBE next)) continue;
                if (next.insertItem(rest) < stack.getCount()) {
                    if (next instanceof ConveyorBeltBE belt) belt.fromSide = dir.getOpposite();
                    inventory.setStackInSlot(slot, rest);
                    markDirty();
                    return;
                }
            }
        }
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
