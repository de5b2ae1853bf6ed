/*
 * Checks that a user recipe file replaces the machine's built-in recipe tables. The file is
 * written before the tests in this class run and deleted after them. It defines a default recipe
 * (gold ingot to copper ingot for 20 energy) and an entry for hot_press (iron ingot to nuke for 50
 * energy). The machines are driven with MachinesTest's place, energy and shiftClickIn helpers.
 */
package com.selnera.ntm;

import static com.selnera.ntm.MachinesTest.energy;
import static com.selnera.ntm.MachinesTest.place;
import static com.selnera.ntm.MachinesTest.shiftClickIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlocks;
import com.selnera.ntm.registry.NtmItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A user recipe file in the working directory, read once by MachineRecipes.loadOnce. */
class RecipesTest {
    static final ServerLevel LEVEL = Host.LEVEL;
    /**
     * A relative path, so it is resolved against the JVM's working directory.
     */
    static final Path FILE = Path.of("config/hbm/machine_recipes.json");

    /** Writes the user recipe file before any machine of this test JVM has read it. */
    static void write(String json) throws Exception {
        // Creates config/hbm when absent; writeString replaces any existing file's contents.
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, json);
    }

    @BeforeAll
    static void writeRecipeFile() throws Exception {
        write("""
                {"default": {"input": "minecraft:gold_ingot", "output": "hbm:copper_ingot", "energy": 20},
                 "machines": [{"keys": ["hot_press"], "input": "minecraft:iron_ingot", "output": "hbm:nuke", "energy": 50}]}
                """);
    }

    @AfterAll
    static void deleteRecipeFile() throws Exception {
        // Files.delete throws if the file is already gone, which fails the teardown.
        Files.delete(FILE);
    }

    @Test
    void userRecipeFileReplacesTheBuiltInTables() {
        MachineBaseBE press = place(NtmBlocks.HOT_PRESS.get(), 2, 0);
        shiftClickIn(press, new ItemStack(Items.IRON_INGOT));
        energy(press).receiveEnergy(1000, false);
        MachineBaseBE separator = place(NtmBlocks.ISOTOPE_SEPARATOR.get(), 4, 0);
        shiftClickIn(separator, new ItemStack(NtmItems.URANIUM_PELLET.get()));
        shiftClickIn(separator, new ItemStack(Items.GOLD_INGOT));
        energy(separator).receiveEnergy(1000, false);
        // After 200 ticks the press has made a nuke for 50 of its 1000 energy. The separator has
        // left its uranium pellet untouched in slot 0, since the file replaced its built-in
        // recipe. It turned the gold into copper for 20 energy.
        Host.tick(200);
        assertSame(NtmItems.NUKE.get(), press.getInventory().getStackInSlot(2).getItem());
        assertEquals(950, press.getEnergyStored());
        assertEquals(1, separator.getInventory().getStackInSlot(0).getCount());
        assertSame(NtmItems.COPPER_INGOT.get(), separator.getInventory().getStackInSlot(2).getItem());
        assertEquals(980, separator.getEnergyStored());
    }

    @Test
    void productThatFindsNoRoomInTheOutputSlotsDropsAtTheBlock() {
        MachineBaseBE press = place(NtmBlocks.HOT_PRESS.get(), 6, 0);
        shiftClickIn(press, new ItemStack(Items.IRON_INGOT, 3));
        energy(press).receiveEnergy(1000, false);
        // Three cycles use all three ingots. Output slots 2 and 3 end with one nuke each, so the
        // third nuke has no slot left.
        Host.tick(3 * press.getMaxProgress());
        assertTrue(press.getInventory().getStackInSlot(0).isEmpty());
        assertEquals(1, press.getInventory().getStackInSlot(2).getCount());
        assertEquals(1, press.getInventory().getStackInSlot(3).getCount());
        // Item entities are searched in a one-block box centred on the block above the press.
        List<Entity> dropped = LEVEL.getEntities(null, AABB.ofSize(press.getBlockPos().above().getCenter(), 1, 1, 1), e -> e instanceof ItemEntity);
        assertEquals(1, dropped.size());
        assertSame(NtmItems.NUKE.get(), ((ItemEntity) dropped.get(0)).getItem().getItem());
    }
}
