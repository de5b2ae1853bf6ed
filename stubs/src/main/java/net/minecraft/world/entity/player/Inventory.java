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
    private static final int ARMOR_START = 36;
    private static final int OFFHAND = 40;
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

    /**
     * An index past the last slot throws here, while the game's inventory returns an empty stack
     * for it, and its setItem ignores such an index.
     */
    @Override
    public ItemStack getItem(int slot) { return slots.get(slot); }

    @Override
    public void setItem(int slot, ItemStack stack) { slots.set(slot, stack); }

    public Component getDisplayName() { return Component.translatable("container.inventory"); }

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
