/*
 * Tests every gun item fired by the joined player: bullet spawn, damage, sounds, cooldown,
 * reloading and off-hand use. Each test aims from its own lane at z 0, 20, 40 and so on, so
 * bullets and targets do not cross. New bullets are found by scanning the level each time
 * bullets() is called and appending unseen ones to the static FIRED list. An index into that list
 * therefore stays fixed after a bullet is removed.
 */
package com.selnera.ntm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnera.ntm.entity.BulletEntity;
import com.selnera.ntm.items.guns.ItemGunBase;
import com.selnera.ntm.registry.NtmItems;
import com.selnera.ntm.registry.NtmSoundEvents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** Guns right-clicked by the joined player, and their bullets in flight; each test shoots in its own lane. */
class GunsTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    /** Every bullet fired so far in this JVM, in firing order, flying or not. */
    private static final List<BulletEntity> FIRED = new ArrayList<>();

    @Test
    void everyGunFiresOneBulletFromTheEyesThenWaitsItsCooldown() {
        // Lane z 0, aiming level along +x.
        aim(0, 0, -90);
        int guns = 0;
        // Every registered item that is a gun is fired once from a fresh full stack.
        for (var holder : NtmItems.ITEMS.getEntries()) {
            if (!(holder.get() instanceof ItemGunBase gun)) continue;
            guns++;
            String id = holder.getId().getPath();
            ItemStack stack = hold(gun, MAIN);
            int before = bullets().size();
            assertEquals(InteractionResult.SUCCESS, gun.use(Host.LEVEL, Host.PLAYER, MAIN).getResult(), id);
            // bullets() is refreshed after the shot, so the entry at the old size is the new
            // bullet.
            assertEquals(before + 1, bullets().size(), id);
            BulletEntity bullet = bullets().get(before);
            assertTrue(bullet.position().distanceTo(Host.PLAYER.getEyePosition(1f)) < 1e-9, id);
            // The velocity equals the look vector, a unit vector, so a bullet moves one block a
            // tick.
            assertTrue(bullet.getDeltaMovement().distanceTo(Host.PLAYER.getLookAngle()) < 1e-9, id);
            assertEquals(gun.getDamage(), bullet.getDamage(), id);
            assertEquals(gun.getMaxAmmo() - 1, gun.getCurrentAmmo(stack), id);
            // Each shot adds one point of item damage to the stack.
            assertEquals(1, stack.getDamageValue(), id);
            assertSame(expectedSound(id), lastSound(), id);

            // An immediate second use is refused with PASS, with no bullet and no ammo spent. The
            // next gun in the loop still fires at once, so one gun's cooldown does not block
            // another.
            assertEquals(InteractionResult.PASS, gun.use(Host.LEVEL, Host.PLAYER, MAIN).getResult(), id);
            assertEquals(before + 1, bullets().size(), id);
            assertEquals(gun.getMaxAmmo() - 1, gun.getCurrentAmmo(stack), id);
        }
        assertTrue(guns > 0);
    }

    @Test
    void aBulletFliesABlockATickAndHurtsOnlyTheFirstLivingEntityOnItsPath() {
        aim(20, 0, -90);
        // Two players stand on the bullet's line, 4 and 6 blocks ahead of the shooter.
        ServerPlayer first = target(4, 20), second = target(6, 20);
        ItemGunBase glock = NtmItems.PISTOL_GLOCK.get();
        hold(glock, MAIN);
        glock.use(Host.LEVEL, Host.PLAYER, MAIN);
        BulletEntity bullet = bullets().get(bullets().size() - 1);
        Vec3 start = bullet.position();
        Host.tick(1);
        // One tick moves the bullet exactly one block along +x.
        assertTrue(bullet.position().distanceTo(start.add(1, 0, 0)) < 1e-9);
        Host.tick(5);
        assertTrue(bullet.isRemoved());
        // Only the first target loses the gun's damage from 20 health; the shooter owns the damage
        // and the bullet is its direct cause.
        assertEquals(20 - glock.getDamage(), first.getHealth());
        assertSame(Host.PLAYER, first.getLastDamageSource().getEntity());
        assertSame(bullet, first.getLastDamageSource().getDirectEntity());
        assertEquals(20, second.getHealth());
        assertEquals(20, Host.PLAYER.getHealth());
    }

    @Test
    void aBulletEndsAtTheFirstSolidBlockOrAfterItsLifetime() {
        aim(40, 0, -90);
        // Stone 3 blocks ahead at eye height, with a player standing behind it.
        Host.LEVEL.setBlockAndUpdate(new BlockPos(3, 65, 40), Blocks.STONE.defaultBlockState());
        ServerPlayer behind = target(5, 40);
        ItemGunBase fal = NtmItems.RIFLE_FAL.get();
        hold(fal, MAIN);
        fal.use(Host.LEVEL, Host.PLAYER, MAIN);
        BulletEntity walled = bullets().get(bullets().size() - 1);
        Host.tick(4);
        assertTrue(walled.isRemoved());
        // The bullet stops within 0.1 of x 3, the stone's near face.
        assertEquals(3.0, walled.getX(), 0.1);
        Host.tick(4);
        assertEquals(20, behind.getHealth());

        // Straight up in a new lane; the 20-tick wait clears the FAL's cooldown from the first
        // shot.
        aim(60, -90, 0);
        Host.tick(20);
        fal.use(Host.LEVEL, Host.PLAYER, MAIN);
        BulletEntity upward = bullets().get(bullets().size() - 1);
        // The bullet is still flying after 200 ticks and removed on the 201st, which marks its
        // lifetime.
        Host.tick(200);
        assertFalse(upward.isRemoved());
        Host.tick(1);
        assertTrue(upward.isRemoved());
    }

    @Test
    void cooldownIsTwentyTicksOverTheRateWithRatesBelowATenthCountedAsATenth() {
        aim(80, -90, 0);
        ItemGunBase flamer = NtmItems.FLAMETHROWER.get(); // 8 shots a second: 2 ticks
        ItemStack stack = hold(flamer, MAIN);
        // 20 over 8 is 2.5, counted as 2 ticks: a use one tick later is refused, and a use two
        // ticks later fires.
        flamer.use(Host.LEVEL, Host.PLAYER, MAIN);
        Host.tick(1);
        assertEquals(InteractionResult.PASS, flamer.use(Host.LEVEL, Host.PLAYER, MAIN).getResult());
        Host.tick(1);
        assertEquals(InteractionResult.SUCCESS, flamer.use(Host.LEVEL, Host.PLAYER, MAIN).getResult());
        // Two shots from a fresh stack leave 2 rounds, so this magazine holds 4.
        assertEquals(2, flamer.getCurrentAmmo(stack));

        ItemGunBase nuke = NtmItems.NUKE_LAUNCHER.get(); // 0.01 a second counts as 0.1: 200 ticks
        stack = hold(nuke, MAIN);
        nuke.use(Host.LEVEL, Host.PLAYER, MAIN);
        // At 199 ticks the use is still blocked, so no reload starts; at 200 the use is no longer
        // blocked and a reload begins.
        Host.tick(199);
        nuke.use(Host.LEVEL, Host.PLAYER, MAIN);
        assertFalse(nuke.isReloading(stack));
        Host.tick(1);
        nuke.use(Host.LEVEL, Host.PLAYER, MAIN);
        assertTrue(nuke.isReloading(stack));
    }

    @Test
    void anEmptyMagazineReloadsInFortyTicksWithTheCockSoundThenWaitsTwenty() {
        aim(100, -90, 0);
        ItemGunBase flamer = NtmItems.FLAMETHROWER.get();
        ItemStack stack = hold(flamer, MAIN);
        // Empties the magazine, waiting the 2-tick cooldown between shots.
        for (int i = 0; i < flamer.getMaxAmmo(); i++) {
            flamer.use(Host.LEVEL, Host.PLAYER, MAIN);
            Host.tick(2);
        }
        int shots = bullets().size();
        // A use on an empty magazine fires nothing, returns PASS and starts the reload with the
        // reload sound.
        assertEquals(InteractionResult.PASS, flamer.use(Host.LEVEL, Host.PLAYER, MAIN).getResult());
        assertEquals(shots, bullets().size());
        assertTrue(flamer.isReloading(stack));
        assertSame(NtmSoundEvents.sound(NtmSoundEvents.GUN_RELOAD), lastSound());
        Host.tick(20);
        flamer.use(Host.LEVEL, Host.PLAYER, MAIN); // ignored: does not restart the reload
        // At 20 + 19 = 39 ticks the magazine is still empty; at 40 it is full and the cock sound
        // plays.
        Host.tick(19);
        assertEquals(0, flamer.getCurrentAmmo(stack));
        Host.tick(1);
        assertFalse(flamer.isReloading(stack));
        assertEquals(flamer.getMaxAmmo(), flamer.getCurrentAmmo(stack));
        assertSame(NtmSoundEvents.sound(NtmSoundEvents.GUN_COCK), lastSound());
        // Right after the reload a use is still refused; 20 ticks later it fires.
        assertEquals(InteractionResult.PASS, flamer.use(Host.LEVEL, Host.PLAYER, MAIN).getResult());
        Host.tick(20);
        assertEquals(InteractionResult.SUCCESS, flamer.use(Host.LEVEL, Host.PLAYER, MAIN).getResult());
        assertEquals(shots + 1, bullets().size());
    }

    @Test
    void aGunInTheOffHandFiresAndCoolsDownThere() {
        aim(120, -90, 0);
        ItemGunBase glock = NtmItems.PISTOL_GLOCK.get(), fal = NtmItems.RIFLE_FAL.get(); // FAL: 20 ticks
        // Glock in the main hand, FAL in the off hand; only the off-hand stack loses ammo and
        // takes damage.
        ItemStack main = hold(glock, MAIN), off = hold(fal, InteractionHand.OFF_HAND);
        assertEquals(InteractionResult.SUCCESS, fal.use(Host.LEVEL, Host.PLAYER, InteractionHand.OFF_HAND).getResult());
        assertEquals(fal.getMaxAmmo() - 1, fal.getCurrentAmmo(off));
        assertEquals(1, off.getDamageValue());
        assertEquals(0, main.getDamageValue());
        assertEquals(glock.getMaxAmmo(), glock.getCurrentAmmo(main));
        // The FAL's 20-tick cooldown ends, so the off hand fires again.
        Host.tick(20);
        assertEquals(InteractionResult.SUCCESS, fal.use(Host.LEVEL, Host.PLAYER, InteractionHand.OFF_HAND).getResult());
        // The off hand is emptied so later tests start without the FAL there.
        Host.PLAYER.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
    }

    private static SoundEvent expectedSound(String id) {
        // The expected sound is chosen by item id: named ids first, then the pistol_ and lmg_
        // prefixes, with the rifle sound for every other id.
        var sound = switch (id) {
            case "plasma_caster", "microwave_gun" -> NtmSoundEvents.GUN_LASER;
            case "railgun_sniper" -> NtmSoundEvents.GUN_RAILGUN;
            case "nuke_launcher", "grenade_launcher", "napalm_gun" -> NtmSoundEvents.GUN_SHOT;
            default -> id.startsWith("pistol_") ? NtmSoundEvents.GUN_PISTOL
                    : id.startsWith("lmg_") ? NtmSoundEvents.GUN_MACHINEGUN : NtmSoundEvents.GUN_RIFLE;
        };
        return NtmSoundEvents.sound(sound);
    }

    /** The player stands at (0, 64, z) looking by pitch and yaw (yaw -90 faces +x, pitch -90 straight up). */
    private static void aim(int z, float pitch, float yaw) {
        Host.PLAYER.setPos(0, 64, z);
        Host.PLAYER.setXRot(pitch);
        Host.PLAYER.setYRot(yaw);
    }

    private static ItemStack hold(ItemGunBase gun, InteractionHand hand) {
        ItemStack stack = new ItemStack(gun);
        // A new stack starts with a full magazine, as the first test shows by finding one round
        // spent after one shot.
        Host.PLAYER.setItemSlot(hand == MAIN ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
        return stack;
    }

    private static ServerPlayer target(int x, int z) {
        // Targets are extra server players added straight to the level at y 64; the tests expect
        // them to start at 20 health.
        ServerPlayer target = new ServerPlayer(Host.SERVER, Host.LEVEL);
        target.setPos(x, 64, z);
        Host.LEVEL.addFreshEntity(target);
        return target;
    }

    private static List<BulletEntity> bullets() {
        for (Entity e : Host.LEVEL.getEntities().getAll()) {
            // The contains check keeps a bullet seen earlier from being added twice.
            if (e instanceof BulletEntity b && !FIRED.contains(b)) FIRED.add(b);
        }
        return FIRED;
    }

    private static SoundEvent lastSound() {
        var sounds = Host.LEVEL.getPlayedSounds();
        // Returns the last played sound, and throws if none has played yet.
        return sounds.get(sounds.size() - 1).sound();
    }
}
