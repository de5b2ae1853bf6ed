// Stand-in for the game's API (not the game): a numbered set of item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    default void setChanged() {
    }
}
