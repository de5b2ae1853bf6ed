// Stand-in for the game's API (not the game): a menu's slots and the moving of stacks between them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    @Nullable
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("This menu was made without a type");
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }

    /** A shift-click on the slot: moves its stack elsewhere and answers what was there, or empty when nothing moved. */
    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** Moves the stack into slots start..end-1: first onto matching stacks, then into the first empty slot that takes it. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.getMaxStackSize() > 1) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack in = slot.getItem();
                if (in.isEmpty() || !ItemStack.isSameItemSameComponents(stack, in)) continue;
                int room = slot.getMaxStackSize(in) - in.getCount();
                if (room <= 0) continue;
                int move = Math.min(room, stack.getCount());
                in.grow(move);
                stack.shrink(move);
                slot.setChanged();
                moved = true;
            }
        }
        for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
            Slot slot = slots.get(reverse ? end - 1 - n : start + n);
            if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                slot.set(stack.split(slot.getMaxStackSize(stack)));
                moved = true;
                break;
            }
        }
        return moved;
    }
}
