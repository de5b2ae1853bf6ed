// Stand-in for the game's API (not the game): a kind of item, with its stack size and durability.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** Block to block item, filled as block items are registered. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    private final int maxDamage;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item asItem() { return this; }

    public int getDefaultMaxStackSize() { return maxStackSize; }

    public int getMaxDamage() { return maxDamage; }

    /** A right-click with the item in hand. */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    /** Called every tick for each stack of this item in an entity's inventory. */
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage = 0;

        public Properties stacksTo(int size) {
            maxStackSize = size;
            return this;
        }

        /** A damageable item stacks to one. */
        public Properties durability(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }
    }
}
