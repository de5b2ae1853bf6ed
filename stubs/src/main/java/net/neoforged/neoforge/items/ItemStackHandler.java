// Stand-in for the loader's API (not the loader): a list of item slots, saved as a tag.
package net.neoforged.neoforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/**
 * Has no onContentsChanged or onLoad hook, unlike NeoForge's ItemStackHandler, so nothing is told
 * when a slot changes or after the contents are loaded.
 */
public class ItemStackHandler implements IItemHandlerModifiable {
    private List<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
    }

    @Override
    public int getSlots() { return stacks.size(); }

    @Override
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
    }

    @Override
    public int getSlotLimit(int slot) { return 64; }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return true; }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty() || !isItemValid(slot, stack)) return stack;
        ItemStack existing = stacks.get(slot);
        int limit = Math.min(getSlotLimit(slot), stack.getMaxStackSize());
        if (!existing.isEmpty()) {
            if (!ItemStack.isSameItemSameComponents(stack, existing)) return stack;
            limit -= existing.getCount();
        }
        if (limit <= 0) return stack;
        int moved = Math.min(limit, stack.getCount());
        if (!simulate) {
            if (existing.isEmpty()) stacks.set(slot, stack.copyWithCount(moved));
            else existing.grow(moved);
        }
        return moved == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.isEmpty()) return ItemStack.EMPTY;
        int taken = Math.min(amount, existing.getCount());
        if (!simulate) {
            stacks.set(slot, taken == existing.getCount() ? ItemStack.EMPTY : existing.copyWithCount(existing.getCount() - taken));
        }
        return existing.copyWithCount(taken);
    }

    public CompoundTag serializeNBT(HolderLookup.Provider registries) {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).isEmpty()) continue;
            CompoundTag item = (CompoundTag) stacks.get(i).save(registries);
            item.putInt("Slot", i);
            items.add(item);
        }
        CompoundTag tag = new CompoundTag();
        tag.put("Items", items);
        tag.putInt("Size", stacks.size());
        return tag;
    }

    public void deserializeNBT(HolderLookup.Provider registries, CompoundTag tag) {
        if (tag.contains("Size")) stacks = new ArrayList<>(Collections.nCopies(tag.getInt("Size"), ItemStack.EMPTY));
        ListTag items = tag.getList("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag item = items.getCompound(i);
            int slot = item.getInt("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, ItemStack.parseOptional(registries, item));
        }
    }
}
