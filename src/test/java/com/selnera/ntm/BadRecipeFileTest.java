/*
 * Checks that a recipe file with one malformed entry changes nothing. The file is written once
 * before the test and deleted after it. A hot press fed iron still makes the built-in steel ingot
 * rather than the output of the file's first entry.
 */
package com.selnera.ntm;

import static com.selnera.ntm.MachinesTest.energy;
import static com.selnera.ntm.MachinesTest.place;
import static com.selnera.ntm.MachinesTest.shiftClickIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlocks;
import com.selnera.ntm.registry.NtmItems;

import java.nio.file.Files;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A user recipe file whose second entry has no keys: the whole file is refused, not half applied. */
class BadRecipeFileTest {
    static final ServerLevel LEVEL = Host.LEVEL;

    @BeforeAll
    static void writeRecipeFile() throws Exception {
        // The first entry alone is valid and would turn iron into a nuke; the second has no keys
        // array, which is what makes the file fail.
        RecipesTest.write("""
                {"machines": [{"keys": ["hot_press"], "input": "minecraft:iron_ingot", "output": "hbm:nuke"},
                              {"input": "minecraft:gold_ingot", "output": "hbm:copper_ingot"}]}
                """);
    }

    @AfterAll
    static void deleteRecipeFile() throws Exception {
        Files.delete(RecipesTest.FILE);
    }

    @Test
    void aRecipeFileThatFailsPartWayLeavesTheBuiltInTables() {
        // MachinesTest's helpers place the press, insert the iron through a shift-click and supply
        // power.
        MachineBaseBE press = place(NtmBlocks.HOT_PRESS.get(), 2, 0);
        shiftClickIn(press, new ItemStack(Items.IRON_INGOT));
        energy(press).receiveEnergy(1000, false);
        Host.tick(200);
        // Slot 2 holds the output; 1000 received minus 990 left means the run drew 10 energy.
        assertSame(NtmItems.STEEL_INGOT.get(), press.getInventory().getStackInSlot(2).getItem());
        assertEquals(990, press.getEnergyStored());
    }
}
