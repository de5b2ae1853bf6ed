// Stand-in for the loader's API (not the loader): a menu slot over an item handler's slot.
package net.neoforged.neoforge.items;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike NeoForge's SlotItemHandler, remove and mayPickup are not overridden here, so taking items
 * never reaches the handler's extractItem.
 */
public class SlotItemHandler extends Slot {
    private static final Container NO_CONTAINER = new Container() {
        public int getContainerSize() { return 0; }
        public ItemStack getItem(int slot) { return ItemStack.EMPTY; }
        public void setItem(int slot, ItemStack stack) { }
    };
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(NO_CONTAINER, index, x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override
    public ItemStack getItem() { return itemHandler.getStackInSlot(index); }

    @Override
    public boolean mayPlace(ItemStack stack) { return !stack.isEmpty() && itemHandler.isItemValid(index, stack); }

    @Override
    public int getMaxStackSize() { return itemHandler.getSlotLimit(index); }

    @Override
    public void set(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        setChanged();
    }
}
