/*
 * Gun items share one state machine. use() either fires a bullet and sets a cooldown, or, on an
 * empty magazine, flags a reload. inventoryTick() then counts the cooldown down once per server
 * tick and, when it reaches zero during a reload, refills the magazine. Both paths read a copy of
 * the stack's tag through stateOf, change it, and store the whole tag back with writeState. A
 * stack with no stored state counts as full, not reloading and with no cooldown. Subclasses only
 * supply magazine size, damage, fire rate and the automatic flag.
 */
package com.selnera.ntm.items.guns;

import com.selnera.ntm.entity.BulletEntity;
import com.selnera.ntm.registry.NtmSoundEvents;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Base for guns that fire a bullet entity. Mag size + rate-of-fire + reload.
 *
 * State (ammo/fire-cooldown/reload) is stored in the ItemStack's CUSTOM_DATA
 * component ({@code Ammo, FireCd, Reloading}) — it is persisted and per-instance.
 */
public class ItemGunBase extends Item {

    /**
     * Magazine size: the ammo a stack reports before its first shot and the amount restored when a
     * reload completes.
     */
    protected int maxAmmo = 30;
    /**
     * Handed to each spawned BulletEntity as its damage value.
     */
    protected int damage = 8;
    protected float fireRate = 1.0f;     // shots per second
    protected boolean automatic = false;

    /**
     * use() sets FireCd to this when it starts a reload, and the reload finishes only after
     * inventoryTick has counted it down to zero, about two seconds at 20 ticks per second.
     */
    protected static final int RELOAD_TIME = 40; // ticks

    // Looked up from the data component registry by its id.
    private static final DataComponentType<CustomData> CUSTOM_DATA = customDataType();

    /**
     * The registry returns an untyped component type, so this unchecked cast lets the stack be
     * read and written as CustomData.
     */
    @SuppressWarnings("unchecked")
    private static DataComponentType<CustomData> customDataType() {
        return (DataComponentType<CustomData>) BuiltInRegistries.DATA_COMPONENT_TYPE.get(
                ResourceLocation.fromNamespaceAndPath("minecraft", "custom_data"));
    }

    /**
     * Stack size 1 gives every gun its own state tag, and durability 500 means a gun breaks after
     * about 500 shots, since each shot costs one point.
     */
    public ItemGunBase(int maxAmmo, int damage, float fireRate, boolean automatic) {
        super(new Item.Properties().stacksTo(1).durability(500));
        this.maxAmmo = maxAmmo;
        this.damage = damage;
        this.fireRate = fireRate;
        this.automatic = automatic;
    }

    // ---- persisted state via CUSTOM_DATA component ----

    private static CompoundTag stateOf(ItemStack stack) {
        // Returns a copy, so changes made by callers only stick once passed to writeState; absent
        // or empty data yields a fresh empty tag.
        CustomData cd = stack.get(CUSTOM_DATA);
        return (cd == null || cd.isEmpty()) ? new CompoundTag() : cd.copyTag();
    }

    private static void writeState(ItemStack stack, CompoundTag tag) {
        CustomData.set(CUSTOM_DATA, stack, tag);
    }

    /**
     * A missing Ammo key means the stack has never fired or reloaded, so it reports a full
     * magazine.
     */
    public int getCurrentAmmo(ItemStack stack) {
        CompoundTag t = stateOf(stack);
        return t.contains("Ammo") ? t.getInt("Ammo") : maxAmmo;
    }

    /**
     * A missing key reads as false through getBoolean, so a stack with no state is never
     * reloading.
     */
    public boolean isReloading(ItemStack stack) {
        return stateOf(stack).getBoolean("Reloading");
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Only the server counts the cooldown down and completes reloads.
        if (level.isClientSide) return;
        CustomData cd = stack.get(CUSTOM_DATA);
        if (cd == null || cd.isEmpty()) return; // no state -> nothing to tick
        CompoundTag tag = stateOf(stack);
        int cooldown = tag.getInt("FireCd");
        boolean reloading = tag.getBoolean("Reloading");
        // Nothing to do when the gun is ready to fire; returning here also avoids rewriting the
        // tag every tick.
        if (cooldown <= 0 && !reloading) return;

        if (cooldown > 0) cooldown--;
        // Example: an empty gun's use() sets FireCd to 40 and Reloading to true; 40 ticks later
        // FireCd hits 0, Ammo becomes maxAmmo and FireCd is set to 20 before the next shot.
        if (reloading && cooldown <= 0) {
            tag.putInt("Ammo", maxAmmo);
            tag.putBoolean("Reloading", false);
            cooldown = 20; // brief delay before first shot
            // The cock sound plays at the holder's position only when the holder is a player.
            if (entity instanceof Player player) {
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        NtmSoundEvents.sound(NtmSoundEvents.GUN_COCK), SoundSource.PLAYERS, 0.5f, 1.2f);
            }
        }
        // Written back even after a plain countdown so the decremented FireCd persists on the
        // stack.
        tag.putInt("FireCd", cooldown);
        writeState(stack, tag);
    }

    /**
     * Picks a fire sound from keywords in this gun's registry path
     * (laser/railgun/sniper/shotgun/machinegun/smg/pistol/launcher), falling back
     * to the rifle sound.
     */
    protected SoundEvent fireSound() {
        String key;
        try {
            // The path is lowercased so matching ignores case; any failure here falls back to the
            // rifle keyword, which matches no branch and ends at the rifle sound.
            key = BuiltInRegistries.ITEM.getKey(this).getPath().toLowerCase();
        } catch (Throwable t) {
            key = "rifle";
        }
        // Checks run in this order and the first match wins, so a path containing both laser and
        // railgun gets the laser sound, and one with railgun and sniper gets the railgun sound.
        if (key.contains("laser") || key.contains("plasma") || key.contains("tesla")
                || key.contains("microwave") || key.contains("shock")) {
            return NtmSoundEvents.sound(NtmSoundEvents.GUN_LASER);
        }
        if (key.contains("railgun")) {
            return NtmSoundEvents.sound(NtmSoundEvents.GUN_RAILGUN);
        }
        if (key.contains("sniper") || key.contains("svd") || key.contains("dragunov")
                || key.contains("sws")) {
            return NtmSoundEvents.sound(NtmSoundEvents.GUN_SNIPER);
        }
        if (key.contains("shotgun")) {
            return NtmSoundEvents.sound(NtmSoundEvents.GUN_SHOTGUN);
        }
        if (key.contains("machinegun") || key.contains("minigun") || key.contains("lmg")) {
            return NtmSoundEvents.sound(NtmSoundEvents.GUN_MACHINEGUN);
        }
        if (key.contains("smg")) {
            return NtmSoundEvents.sound(NtmSoundEvents.GUN_SMG);
        }
        if (key.contains("pistol") || key.contains("revolver") || key.contains("flare")) {
            return NtmSoundEvents.sound(NtmSoundEvents.GUN_PISTOL);
        }
        if (key.contains("nuke") || key.contains("launcher") || key.contains("napalm")
                || key.contains("grenade")) {
            return NtmSoundEvents.sound(NtmSoundEvents.GUN_SHOT);
        }
        return NtmSoundEvents.sound(NtmSoundEvents.GUN_RIFLE);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        CompoundTag tag = stateOf(stack);

        // While reloading or cooling down, use passes and leaves the stored state untouched.
        if (tag.getBoolean("Reloading")) return InteractionResultHolder.pass(stack);
        if (tag.getInt("FireCd") > 0) return InteractionResultHolder.pass(stack);

        int currentAmmo = tag.contains("Ammo") ? tag.getInt("Ammo") : maxAmmo;
        // Using an empty gun starts a reload instead of firing; this state is written on both
        // client and server, but only the server plays the reload sound.
        if (currentAmmo <= 0) {
            tag.putInt("Ammo", 0);
            tag.putBoolean("Reloading", true);
            tag.putInt("FireCd", RELOAD_TIME);
            writeState(stack, tag);
            if (!level.isClientSide) {
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        NtmSoundEvents.sound(NtmSoundEvents.GUN_RELOAD), SoundSource.PLAYERS, 0.5f, 1.0f);
            }
            return InteractionResultHolder.pass(stack);
        }

        // Fire!
        currentAmmo--;
        // Cooldown in ticks is 20 / fireRate, truncated, at least 1, with rates under 0.1 raised
        // to 0.1: 1.5 gives 13, 0.3 gives 66, 8.0 gives 2, and 0.01 gives 200.
        int fireCooldown = Math.max(1, (int) (20.0f / Math.max(0.1f, fireRate)));

        // Eye position and look vector are passed to the bullet as its start point and direction.
        Vec3 look = player.getLookAngle();
        Vec3 startPos = player.getEyePosition(1.0f);

        // Only the server spawns the bullet and plays the shot sound; a null player in playSound
        // lets every nearby player hear it, the shooter included.
        if (!level.isClientSide) {
            // Spawn the projectile server-side.
            BulletEntity bullet = new BulletEntity(level,
                    startPos.x, startPos.y, startPos.z,
                    look.x, look.y, look.z, damage, player);
            level.addFreshEntity(bullet);
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    fireSound(), SoundSource.PLAYERS, 0.8f, 1.0f);
        }

        // Ammo may reach 0 here; the reload only starts on the next use, not automatically.
        tag.putInt("Ammo", currentAmmo);
        tag.putBoolean("Reloading", false);
        tag.putInt("FireCd", fireCooldown);
        writeState(stack, tag);

        // Each shot costs one durability point from whichever hand holds the gun.
        stack.hurtAndBreak(1, player, hand == InteractionHand.MAIN_HAND
                ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);

        return InteractionResultHolder.success(stack);
    }

    // ---- accessors ----

    public int getMaxAmmo() { return maxAmmo; }
    public int getDamage() { return damage; }
}
