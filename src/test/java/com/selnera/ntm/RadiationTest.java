/*
 * Checks radiation on players. join adds a fresh player whose first tick is a radiation check, and
 * put places waste near it. The expected values follow a dose per source that falls linearly with
 * distance and reaches zero at 8 blocks; doses from several sources add up. Each check deals half
 * the dose as damage, and a gas mask on the head cuts the dose to a fifth. Dose thresholds add
 * status effects. Players sit 100 blocks apart so no waste reaches another test's player.
 */
package com.selnera.ntm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnera.ntm.registry.NtmBlocks;
import com.selnera.ntm.registry.NtmItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class RadiationTest {

    /** A player joining at (x, 64, 0): its first tick is one of its radiation checks (every 100 of its ticks). */
    static ServerPlayer join(int x) {
        // A new player built on the shared server and overworld, positioned at the block centre
        // before it joins through the player list.
        ServerPlayer p = new ServerPlayer(Host.SERVER, Host.LEVEL);
        p.setPos(x + 0.5, 64, 0.5);
        Host.SERVER.getPlayerList().placeNewPlayer(p);
        return p;
    }

    static void put(Block block, int x, int y, int z) {
        Host.LEVEL.setBlockAndUpdate(new BlockPos(x, y, z), block.defaultBlockState());
    }

    @Test
    void wasteAroundAPlayerHurtsAndSickensItByTheSummedDose() {
        ServerPlayer p = join(100);
        put(NtmBlocks.RADIOACTIVE_WASTE.get(), 102, 64, 0); // 8 at 2 blocks: 6
        put(NtmBlocks.NUCLEAR_WASTE.get(), 100, 64, 4); // 5 at 4 blocks: 2.5
        Host.tick(1);
        // The summed dose is 6 + 2.5 = 8.5; half of it, 4.25, is taken from 20 health.
        assertEquals(20 - 8.5f / 2, p.getHealth(), 1e-4);
        assertTrue(p.hasEffect(MobEffects.POISON) && p.hasEffect(MobEffects.WEAKNESS)
                && p.hasEffect(MobEffects.CONFUSION) && p.hasEffect(MobEffects.HUNGER));

        Host.tick(99);
        assertEquals(20 - 8.5f / 2, p.getHealth(), 1e-4, "checked only every 100 ticks");
        // The second check comes 100 ticks after the first, dealing another 4.25 for 8.5 lost in
        // total.
        Host.tick(1);
        assertEquals(20 - 8.5f, p.getHealth(), 1e-4);
    }

    @Test
    void eachDoseThresholdAddsItsEffects() {
        ServerPlayer low = join(200);
        // Radioactive waste of 8 at 4 blocks gives a dose of 4, enough for poison only. At 2
        // blocks the dose is 6, which adds weakness and confusion but stays below the threshold
        // for hunger; the 8.5 dose in the previous test reached that threshold.
        put(NtmBlocks.RADIOACTIVE_WASTE.get(), 200, 64, 4); // 4
        ServerPlayer mid = join(300);
        put(NtmBlocks.RADIOACTIVE_WASTE.get(), 300, 64, 2); // 6
        Host.tick(1);
        assertTrue(low.hasEffect(MobEffects.POISON));
        assertFalse(low.hasEffect(MobEffects.WEAKNESS) || low.hasEffect(MobEffects.CONFUSION));
        assertTrue(mid.hasEffect(MobEffects.WEAKNESS) && mid.hasEffect(MobEffects.CONFUSION));
        assertFalse(mid.hasEffect(MobEffects.HUNGER));
    }

    @Test
    void doseFallsToNothingAtEightBlocks() {
        ServerPlayer edge = join(400);
        // At exactly 8 blocks the dose is zero and health stays 20.
        put(NtmBlocks.NUCLEAR_WASTE.get(), 408, 64, 0);
        ServerPlayer inside = join(500);
        put(NtmBlocks.NUCLEAR_WASTE.get(), 507, 64, 0);
        Host.tick(1);
        assertEquals(20, edge.getHealth());
        // At 7 blocks the dose is 5 * (1 - 7/8) = 0.625, and half of it, 0.3125, is lost.
        assertEquals(20 - 5 / 8f / 2, inside.getHealth(), 1e-4);
    }

    @Test
    void gasMaskCutsTheDoseOnlyOnTheHead() {
        ServerPlayer masked = join(600);
        masked.setItemSlot(EquipmentSlot.HEAD, new ItemStack(NtmItems.GAS_MASK.get()));
        put(NtmBlocks.RADIOACTIVE_WASTE.get(), 600, 64, 2);
        ServerPlayer holding = join(700);
        holding.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(NtmItems.GAS_MASK.get()));
        put(NtmBlocks.RADIOACTIVE_WASTE.get(), 700, 64, 2);
        Host.tick(1);
        // Worn on the head, the mask turns dose 6 into 1.2. That costs 0.6 health and stays under
        // the poison threshold.
        assertEquals(20 - 6 * 0.2f / 2, masked.getHealth(), 1e-4);
        assertFalse(masked.hasEffect(MobEffects.POISON));
        // Held in the main hand, the mask has no effect: the full dose of 6 costs 3 health.
        assertEquals(20 - 6 / 2f, holding.getHealth(), 1e-4);
    }
}
