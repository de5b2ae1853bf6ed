/*
 * Runs the mod's ntm commands through the server's dispatcher as a chosen source and checks both
 * the replies and what changed in the shared level. The tests cover reactor scan and info before
 * and after hulls are placed, a nuke around the player, an orbital strike with its cooldown and
 * impact, and the permission level 2 that nuke and strike need.
 */
package com.selnera.ntm.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnera.ntm.Host;
import com.selnera.ntm.entity.KineticStrikeEntity;
import com.selnera.ntm.registry.NtmBlocks;
import com.selnera.ntm.registry.NtmSoundEvents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class CommandsTest {

    /** Runs the command as typed by a source at pos and returns what it was told. */
    static List<String> run(String command, Vec3 pos, int permission, Entity entity) {
        List<String> replies = new ArrayList<>();
        Host.SERVER.getCommands().performPrefixedCommand(
                new CommandSourceStack(m -> replies.add(m.getString()), pos, Host.LEVEL, permission, entity), command);
        return replies;
    }

    /** Nuclear waste blocks in the cube of radius r around the centre. */
    static int waste(BlockPos center, int r) {
        int count = 0;
        for (int dx = -r; dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
            if (Host.LEVEL.getBlockState(center.offset(dx, dy, dz)).getBlock() == NtmBlocks.NUCLEAR_WASTE.get()) count++;
        }
        return count;
    }

    static List<String> runAsPlayer(String command) {
        return run(command, Host.PLAYER.position(), 4, Host.PLAYER);
    }

    @Test
    void testAndRadiationReply() {
        assertEquals(List.of("HBM NTM Neo Test Command - Working!"), runAsPlayer("ntm test"));
        // A leading slash gives the same reply as none.
        assertEquals(List.of("HBM NTM Neo Radiation System - Active"), runAsPlayer("/ntm radiation"));
    }

    @Test
    void reactorScanAndInfoAtTheCore() {
        BlockPos core = new BlockPos(100, 80, 100);
        // The player stands exactly on the core, so the replies name 100, 80, 100.
        Host.PLAYER.setPos(core.getX(), core.getY(), core.getZ());
        assertEquals(List.of("No reactor core found near 100, 80, 100."), runAsPlayer("ntm reactor scan"));
        assertEquals(List.of("No multiblock reactor at 100, 80, 100."), runAsPlayer("ntm reactor info"));

        Host.LEVEL.setBlockAndUpdate(core, NtmBlocks.REACTION_CORE.get().defaultBlockState());
        for (int i = 1; i <= 3; i++) Host.LEVEL.setBlockAndUpdate(core.offset(i, 0, 0), NtmBlocks.REACTOR_HULL.get().defaultBlockState());
        // A core with three hull blocks in a row along +x still gives the same reply as no core at
        // all.
        assertEquals(List.of("No reactor core found near 100, 80, 100."), runAsPlayer("ntm reactor scan"));

        // Three more hulls, reaching 8 blocks out on y and z, 8 on -x and 9 on +x, make the same
        // core scan valid.
        Host.LEVEL.setBlockAndUpdate(core.offset(0, 8, -8), NtmBlocks.REACTOR_HULL.get().defaultBlockState());
        Host.LEVEL.setBlockAndUpdate(core.offset(-8, -8, 8), NtmBlocks.REACTOR_HULL.get().defaultBlockState());
        Host.LEVEL.setBlockAndUpdate(core.offset(9, 0, 0), NtmBlocks.REACTOR_HULL.get().defaultBlockState());
        assertEquals(List.of("Reactor scan complete: valid=true"), runAsPlayer("ntm reactor scan"));
        assertEquals(List.of("Reactor at 100, 80, 100 - valid=true heatMultiplier=1.1 meltdownThreshold=850"),
                runAsPlayer("ntm reactor info"));
    }

    @Test
    void nukeDetonatesAroundThePlayer() {
        Host.PLAYER.setPos(300, 64, 0);
        BlockPos inBlast = new BlockPos(306, 66, 0);
        Host.LEVEL.setBlockAndUpdate(inBlast, Blocks.STONE.defaultBlockState());
        // The reply names the player's block position; afterwards the stone 6 blocks off and the
        // block under the player's feet are gone.
        assertEquals(List.of("Nuclear detonation triggered at 300 64 0 (yield 10.0)"), runAsPlayer("ntm nuke detonate"));
        assertTrue(Host.LEVEL.getBlockState(inBlast).isAir());
        assertTrue(Host.LEVEL.getBlockState(new BlockPos(300, 63, 0)).isAir());
    }

    @Test
    void satelliteStrikeHitsThePlayerThenCoolsDown() {
        Host.PLAYER.setPos(-300.5, 64, 0.5);
        BlockPos ground = new BlockPos(-301, 63, 0);
        assertEquals(List.of(), runAsPlayer("ntm satellite strike"));
        // The box spans y 300 to 320 over the player's column, so the strike starts far above the
        // player.
        List<Entity> strikes = Host.LEVEL.getEntities(null, new AABB(-302, 300, -1, -300, 320, 2));
        assertEquals(1, strikes.size());
        assertTrue(strikes.get(0) instanceof KineticStrikeEntity);
        Host.tick(5);
        // Five ticks after the strike 395 remain, which fits a 400-tick cooldown counted down once
        // per tick; the grass below shows the strike has not landed yet.
        assertEquals(List.of("Orbital strike on cooldown (395 ticks)."), runAsPlayer("ntm satellite strike"));
        assertEquals(Blocks.GRASS_BLOCK, Host.LEVEL.getBlockState(ground).getBlock());

        Host.tick(100);
        assertTrue(strikes.get(0).isRemoved());
        assertTrue(Host.LEVEL.getBlockState(ground).isAir());
        assertTrue(Host.LEVEL.getPlayedSounds().stream().anyMatch(s -> s.sound() == NtmSoundEvents.sound(NtmSoundEvents.ORBITAL_IMPACT)
                && s.position().distanceTo(new Vec3(-300.5, 64, 0.5)) < 1));
        assertEquals(List.of("Only a player can run this command"),
                run("ntm satellite strike", new Vec3(-300.5, 64, 0.5), 4, null));
    }

    @Test
    void nukeAndSatelliteNeedPermissionTwo() {
        Vec3 pos = new Vec3(0, 200, 500);
        BlockPos below = new BlockPos(0, 199, 500);
        Host.LEVEL.setBlockAndUpdate(below, Blocks.STONE.defaultBlockState());
        for (String command : List.of("ntm nuke detonate", "ntm satellite strike")) {
            // The dispatcher gives a node the source may not use the same reply as an unknown
            // word, so these lines alone cannot tell a denied command from a missing one; the
            // unchanged stone below shows the nuke did not run.
            assertEquals(List.of("No such command: " + command), run(command, pos, 1, Host.PLAYER));
        }
        assertEquals(Blocks.STONE, Host.LEVEL.getBlockState(below).getBlock());
        // ntm test needs no permission and no entity.
        assertEquals(List.of("HBM NTM Neo Test Command - Working!"), run("ntm test", pos, 0, null));
    }
}
