// Stand-in for the game's API (not the game): free-form saved data on an item stack.
package net.minecraft.world.item.component;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class CustomData {
    private final CompoundTag tag;

    private CustomData(CompoundTag tag) {
        this.tag = tag;
    }

    public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }

    /** Stores a copy of the tag on the stack; an empty tag removes the component. */
    public static void set(DataComponentType<CustomData> type, ItemStack stack, CompoundTag tag) {
        if (tag.isEmpty()) stack.remove(type);
        else stack.set(type, of(tag));
    }

    public CompoundTag copyTag() { return tag.copy(); }

    public boolean isEmpty() { return tag.isEmpty(); }

    @Override
    public boolean equals(Object o) { return o instanceof CustomData c && c.tag.equals(tag); }

    @Override
    public int hashCode() { return tag.hashCode(); }
}
