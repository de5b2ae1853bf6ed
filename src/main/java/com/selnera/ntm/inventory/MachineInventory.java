/*
 * Splits one item handler into an input half and an output half. The first totalSlots/2 slots hold
 * input and the rest hold output. insertItem fills input slots from the caller's stack, addOutput
 * copies a result into output slots, and extractOutput removes one whole output stack. The split
 * is fixed at construction, so each method's slot range depends only on inputSlots.
 */
package com.selnera.ntm.inventory;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Machine inventory wrapper for machines.
 * Extends ItemStackHandler with machine-specific logic.
 */
public class MachineInventory extends ItemStackHandler implements IItemHandler {

    private final int inputSlots;
    private final int outputSlots;
    private final String machineType;

    public MachineInventory(int totalSlots, String machineType) {
        super(totalSlots);
        // Integer division puts any odd slot on the output side: 5 slots give 2 input and 3
        // output. With 1 slot there are 0 input slots, so insertItem never places anything.
        this.inputSlots = totalSlots / 2;
        this.outputSlots = totalSlots - inputSlots;
        this.machineType = machineType;
    }

    @Override
    public int getSlotLimit(int slot) {
        // Every slot reports 64 whatever the item. insertItem and addOutput still cap by the
        // item's own max stack size.
        return 64;
    }

    /**
     * Insert item into first available input slot.
     * Returns remaining items.
     */
    public int insertItem(ItemStack stack) {
        if (stack.isEmpty()) return 0;

        // Only one slot is used per call, because the loop returns at the first empty or mergeable
        // slot. For example, 100 items that stack to 64, inserted into empty slots, put 64 in slot
        // 0 and return 36.
        for (int i = 0; i < inputSlots; i++) {
            ItemStack existing = getStackInSlot(i);
            if (existing.isEmpty()) {
                int toInsert = Math.min(stack.getCount(), Math.min(64, stack.getMaxStackSize()));
                // split removes the items from the caller's stack, which leaves it holding the
                // remainder that is returned.
                ItemStack moved = stack.split(toInsert);
                setStackInSlot(i, moved);
                return stack.getCount();
            }

            if (ItemStack.isSameItemSameComponents(existing, stack) &&
                existing.getCount() < existing.getMaxStackSize()) {
                int toAdd = Math.min(stack.getCount(), existing.getMaxStackSize() - existing.getCount());
                existing.grow(toAdd);
                // existing is the slot's own stack, already grown in place. Setting it again
                // through setStackInSlot makes the handler's contents-changed hook run.
                setStackInSlot(i, existing);
                stack.shrink(toAdd);
                return stack.getCount();
            }
        }

        return stack.getCount(); // Couldn't insert
    }

    /**
     * Extract output item from machine output slots.
     */
    public ItemStack extractOutput() {
        for (int i = inputSlots; i < getSlots(); i++) {
            ItemStack stack = getStackInSlot(i);
            if (!stack.isEmpty()) {
                // The whole stack comes out as a copy and the slot is cleared, so output is taken
                // one slot at a time in index order.
                ItemStack extracted = stack.copy();
                setStackInSlot(i, ItemStack.EMPTY);
                return extracted;
            }
        }
        return ItemStack.EMPTY;
    }

    /**
     * Add output to machine output slots.
     */
    public boolean addOutput(ItemStack stack) {
        if (stack.isEmpty()) return true;

        int remaining = stack.getCount();
        // Unlike insertItem, this fills as many output slots as it needs and leaves the passed
        // stack unchanged.
        for (int i = inputSlots; i < getSlots() && remaining > 0; i++) {
            ItemStack existing = getStackInSlot(i);

            if (existing.isEmpty()) {
                int toAdd = Math.min(remaining, Math.min(64, stack.getMaxStackSize()));
                ItemStack toInsert = stack.copy();
                toInsert.setCount(toAdd);
                setStackInSlot(i, toInsert);
                remaining -= toAdd;
            } else if (ItemStack.isSameItemSameComponents(existing, stack) &&
                       existing.getCount() < existing.getMaxStackSize()) {
                int toAdd = Math.min(remaining, existing.getMaxStackSize() - existing.getCount());
                existing.grow(toAdd);
                setStackInSlot(i, existing);
                remaining -= toAdd;
            }
        }

        // False means the output ran out of room, but whatever was already placed stays in the
        // slots.
        return remaining <= 0;
    }

    public String getMachineType() {
        return machineType;
    }

    public int getInputSlotCount() {
        return inputSlots;
    }

    public int getOutputSlotCount() {
        return outputSlots;
    }
}
