/*
 * Tests reaction cores and steam turbines, reusing MachinesTest's place and click helpers. load
 * writes heat, criticality, coolant flow and control rod depth into a core's saved tag and loads
 * it back, which is how the tests get a hot core. A core rescans for a hull multiblock every 200
 * ticks. The multiblock found sets the heat multiplier and the meltdown cap; a core without one
 * loses all heat and criticality.
 */
package com.selnera.ntm;

import static com.selnera.ntm.MachinesTest.click;
import static com.selnera.ntm.MachinesTest.place;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnera.ntm.blockentity.machine.ReactionCoreBE;
import com.selnera.ntm.blockentity.machine.SteamTurbineBE;
import com.selnera.ntm.registry.NtmBlocks;
import com.selnera.ntm.world.multiblock.ReactorMultiblockDetector;
import com.selnera.ntm.world.multiblock.ReactorMultiblockDetector.ReactorMultiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** Reaction cores and steam turbines; a core's heat comes from its saved data, as nothing in the game raises it from cold. */
class ReactorTest {
    static final ServerLevel LEVEL = Host.LEVEL;

    /** Loads the core's saved state with the given heat, criticality, coolant flow and control rod depth. */
    static void load(ReactionCoreBE core, int heat, int criticality, int coolant, int rods) {
        // Starting from the core's own save means only the four keys written here differ from its
        // current state.
        CompoundTag tag = core.saveWithFullMetadata(LEVEL.registryAccess());
        tag.putInt("Heat", heat);
        tag.putInt("Criticality", criticality);
        tag.putInt("CoolantFlow", coolant);
        tag.putInt("ControlRodDepth", rods);
        core.loadWithComponents(tag, LEVEL.registryAccess());
    }

    @Test
    void coreScansEvery200TicksAndAValidMultiblockScalesAndCapsItsHeat() {
        ReactionCoreBE core = place(NtmBlocks.REACTION_CORE.get(), 0, 4);
        BlockPos pos = core.getBlockPos();
        // The first tick runs a scan before any hull exists, so the next scan is due 200 ticks
        // later.
        Host.tick(1);
        // Ten hull blocks in a row two blocks along +z, from four blocks before the core's x to
        // five past it.
        for (int dx = -4; dx <= 5; dx++) LEVEL.setBlockAndUpdate(pos.offset(dx, 0, 2), NtmBlocks.REACTOR_HULL.get().defaultBlockState());
        Host.tick(199);
        assertNull(ReactorMultiblockDetector.getReactor(pos));
        // The scan on the 200th tick finds the hull. Ten hull blocks give a heat multiplier of 1.2
        // and a meltdown threshold of 900.
        Host.tick(1);
        ReactorMultiblock reactor = ReactorMultiblockDetector.getReactor(pos);
        assertEquals(10, reactor.getHullBlocks());
        assertEquals(1.2, reactor.getHeatMultiplier(), 1e-9);
        assertEquals(900, reactor.getMeltdownThreshold());

        // Heat 1000 is capped at 900, then gains 100 * 1.2 / 10 and loses 2 * 100 + 1: 711, short of a meltdown.
        load(core, 1000, 100, 100, 0);
        ReactionCoreBE alone = place(NtmBlocks.REACTION_CORE.get(), -20, 4);
        // The same hot state loaded into a core with no multiblock drops to zero heat and
        // criticality on its next tick.
        load(alone, 1000, 100, 100, 0);
        Host.tick(1);
        assertEquals(711, core.getHeat());
        // One tick stores heat / 20 in integer division: 711 / 20 = 35.
        assertEquals(711 / 20, core.getEnergyStored());
        assertEquals(0, alone.getHeat());
        assertEquals(0, alone.getCriticality());
    }

    @Test
    void hotCoreMakesEnergyAndATurbineBesideItTurnsTheHeatIntoSteamAndEnergy() {
        ReactionCoreBE core = place(NtmBlocks.REACTION_CORE.get(), 20, 4);
        SteamTurbineBE turbine = place(NtmBlocks.STEAM_TURBINE.get(), 21, 4);
        click(turbine, new ItemStack(Items.REDSTONE));
        // Heat 500 with no criticality or coolant flow and the rods fully in loses 1 per tick,
        // reaching 495 after 5 ticks.
        load(core, 500, 0, 0, 100);
        Host.tick(5);
        assertEquals(495, core.getHeat());
        // The expected value is five ticks of 495 / 20 = 24 each plus 1000, that is 1120.
        assertEquals(5 * (495 / 20) + 1000, core.getEnergyStored());
        // After 40 ticks in total, the switched-on turbine next to the core has received steam and
        // stored 500 energy.
        Host.tick(35);
        assertTrue(turbine.getSteamInput() > 0);
        assertEquals(500, turbine.getEnergyStored());
    }
}
