/*
 * Ticks the shared test server and checks effects the world puts on players. Acid rain poisons a
 * player in the open only while it rains, the moon keeps slow falling on a player there, and the
 * nuclear winter costs health. The host player is the control that none of these reach.
 */
package com.selnera.ntm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import com.selnera.ntm.dimension.NtmDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class WorldEffectsTest {

    /** Ticks the server one tick at a time until the condition holds; false if it never did. */
    static boolean within(int ticks, BooleanSupplier condition) {
        for (int i = 0; i < ticks; i++) {
            Host.tick(1);
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    static ServerPlayer joinIn(ServerLevel level) {
        ServerPlayer p = new ServerPlayer(Host.SERVER, level);
        p.setPos(0.5, 64, 0.5);
        Host.SERVER.getPlayerList().placeNewPlayer(p);
        return p;
    }

    @Test
    void acidRainPoisonsPlayersOnlyWhileItRains() {
        ServerPlayer roofed = joinIn(Host.LEVEL);
        roofed.setPos(20.5, 64, 20.5);
        Host.LEVEL.setBlockAndUpdate(new BlockPos(20, 70, 20), Blocks.STONE.defaultBlockState());
        assertFalse(within(100, () -> Host.PLAYER.hasEffect(MobEffects.POISON)));
        Host.LEVEL.setWeatherParameters(0, 6000, true, false);
        assertTrue(within(100, () -> Host.PLAYER.hasEffect(MobEffects.POISON)));
        assertFalse(roofed.hasEffect(MobEffects.POISON));
        Host.LEVEL.setWeatherParameters(6000, 0, false, false);
        // These 60 unchecked ticks let poison from the rain wear off; none may then appear in the
        // next 200.
        Host.tick(60);
        assertFalse(within(200, () -> Host.PLAYER.hasEffect(MobEffects.POISON)));
    }

    @Test
    void theMoonGivesSlowFallingAndTheNuclearWinterHurts() {
        ServerLevel moon = Host.SERVER.getLevel(NtmDimensions.MOON);
        ServerLevel winter = Host.SERVER.getLevel(NtmDimensions.NUCLEAR_WINTER);
        ServerPlayer lunar = joinIn(moon);
        ServerPlayer frozen = joinIn(winter);
        assertTrue(within(200, () -> lunar.hasEffect(MobEffects.SLOW_FALLING)));
        // False here means slow falling was present after each of 200 further ticks, not only
        // once.
        assertFalse(within(200, () -> !lunar.hasEffect(MobEffects.SLOW_FALLING)));
        assertFalse(Host.PLAYER.hasEffect(MobEffects.SLOW_FALLING));

        float before = frozen.getHealth();
        assertTrue(within(100, () -> frozen.getHealth() < before));
        assertEquals(before - 2, frozen.getHealth());
        assertEquals(20, Host.PLAYER.getHealth());
    }
}
