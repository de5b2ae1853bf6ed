// Stand-in for the game's API (not the game): 36 main slots (0-8 the hotbar), 4 armour slots and the off hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int ARMOR_START = 36;
    public static final int OFFHAND = 40;
    public final Player player;
    private final List<ItemStack> slots = new ArrayList<>(Collections.nCopies(41, ItemStack.EMPTY));
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    static int indexOf(EquipmentSlot slot, int selected) {
        return switch (slot) {
            case MAINHAND -> selected;
            case OFFHAND -> OFFHAND;
            case FEET -> ARMOR_START;
            case LEGS -> ARMOR_START + 1;
            case CHEST -> ARMOR_START + 2;
            case HEAD -> ARMOR_START + 3;
        };
    }

    @Override
    public int getContainerSize() { return slots.size(); }

    @Override
    public ItemStack getItem(int slot) { return slots.get(slot); }

    @Override
    public void setItem(int slot, ItemStack stack) { slots.set(slot, stack); }

    public Component getDisplayName() { return Component.translatable("container.inventory"); }

    /** Puts the stack into matching main slots, then empty ones; false when some is left over. */
    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < ARMOR_START && !stack.isEmpty(); i++) {
                ItemStack in = slots.get(i);
                if (pass == 0 && !in.isEmpty() && ItemStack.isSameItemSameComponents(in, stack)) {
                    int move = Math.min(stack.getCount(), in.getMaxStackSize() - in.getCount());
                    in.grow(move);
                    stack.shrink(move);
                } else if (pass == 1 && in.isEmpty()) {
                    slots.set(i, stack.split(stack.getMaxStackSize()));
                }
            }
        }
        return stack.isEmpty();
    }

    /** Runs each held item's inventory tick, as the game does every player tick. */
    public void tick() {
        for (int i = 0; i < slots.size(); i++) {
            ItemStack stack = slots.get(i);
            if (!stack.isEmpty()) {
                int indexInPart = i < ARMOR_START ? i : i < OFFHAND ? i - ARMOR_START : 0;
                stack.inventoryTick(player.level(), player, indexInPart, selected == indexInPart);
            }
        }
    }
}
