/*
 * A missile item stacking to 16 that, on use, launches a MissileEntity from the player's eyes
 * along their look direction. After a launch it writes a cooldown under the key LaunchCd into the
 * stack's custom data. inventoryTick counts that value down once per server tick while the stack
 * sits in an inventory, and use refuses to fire while it is above zero. The cooldown belongs to
 * the stack rather than the player, so it moves with the stack.
 */
package com.selnera.ntm.items;

import com.selnera.ntm.entity.MissileEntity;
import com.selnera.ntm.registry.NtmSoundEvents;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Missile stack item.
 * The launch cooldown is stored in CustomData.
 */
public class ItemMissile extends Item {

    private static final int LAUNCH_COOLDOWN = 60;

    /**
     * Resolved once, at class initialisation, by looking up the custom_data id in the built-in
     * registry.
     */
    private static final DataComponentType<CustomData> CUSTOM_DATA = customDataType();

    @SuppressWarnings("unchecked")
    private static DataComponentType<CustomData> customDataType() {
        return (DataComponentType<CustomData>) BuiltInRegistries.DATA_COMPONENT_TYPE.get(
                ResourceLocation.fromNamespaceAndPath("minecraft", "custom_data"));
    }

    private static CompoundTag stateOf(ItemStack stack) {
        CustomData cd = stack.get(CUSTOM_DATA);
        // Returns a copy of the tag, or a new empty one, so edits reach the stack only through
        // CustomData.set.
        return (cd != null && !cd.isEmpty()) ? cd.copyTag() : new CompoundTag();
    }

    public ItemMissile() {
        super(new Item.Properties().stacksTo(16));
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.isClientSide) return;

        CustomData cd = stack.get(CUSTOM_DATA);
        if (cd == null || cd.isEmpty()) return;

        CompoundTag tag = cd.copyTag();
        int cooldown = tag.getInt("LaunchCd");
        if (cooldown <= 0) return;

        // The key goes once the countdown ends, so the stack merges with fresh missiles again.
        if (cooldown > 1) tag.putInt("LaunchCd", cooldown - 1);
        else tag.remove("LaunchCd");
        CustomData.set(CUSTOM_DATA, stack, tag);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        int cd = stateOf(stack).getInt("LaunchCd");
        // This check runs on both sides, so a stack that is cooling down returns pass on the
        // client as well.
        if (cd > 0) return InteractionResultHolder.pass(stack);

        // Only the server spawns the missile and plays the sound.
        if (level.isClientSide) return InteractionResultHolder.pass(stack);

        Vec3 look = player.getLookAngle();
        Vec3 startPos = player.getEyePosition(1.0F);

        MissileEntity missile = new MissileEntity(level,
                startPos.x,
                startPos.y,
                startPos.z,
                look.x,
                look.y,
                look.z);

        level.addFreshEntity(missile);
        level.playSound(null,
                player.getX(), player.getY(), player.getZ(),
                NtmSoundEvents.sound(NtmSoundEvents.MISSILE_LAUNCH),
                SoundSource.PLAYERS,
                1.0F,
                0.8F);

        // In creative the count stays the same, and the cooldown is still written.
        if (!player.isCreative()) {
            stack.shrink(1);
        }

        // If the missile fired was the last one, the stack is empty and no cooldown is stored.
        if (!stack.isEmpty()) {
            CompoundTag tag = stateOf(stack);
            // 60 ticks, which is three seconds at 20 ticks per second, given one countdown step
            // per inventoryTick.
            tag.putInt("LaunchCd", LAUNCH_COOLDOWN);
            CustomData.set(CUSTOM_DATA, stack, tag);
        }
        return InteractionResultHolder.success(stack);
    }
}
