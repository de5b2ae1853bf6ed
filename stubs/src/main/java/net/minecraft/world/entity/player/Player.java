// Stand-in for the game's API (not the game): a player, with an inventory that holds the hands and armour.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    @Nullable
    public AbstractContainerMenu containerMenu;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory getInventory() { return inventory; }

    public abstract boolean isCreative();

    /**
     * Fixed here, while the game's eye height follows the pose.
     */
    @Override
    public float getEyeHeight() { return 1.62f; }

    @Override
    public void tick() {
        super.tick();
        inventory.tick();
    }

    /**
     * Creative players resist every source here, while the game lets damage that bypasses
     * invulnerability, like the void, hurt them.
     */
    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        return isCreative() || super.isInvulnerableTo(source);
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.getItem(Inventory.indexOf(slot, inventory.selected));
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        inventory.setItem(Inventory.indexOf(slot, inventory.selected), stack);
    }

    /** Opens a menu; only the server side does. */
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        return OptionalInt.empty();
    }
}
