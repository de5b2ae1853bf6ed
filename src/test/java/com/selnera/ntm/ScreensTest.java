/*
 * Exercises machine screens as the player sees them. click clears the client screen, right-clicks
 * a block as the joined player and returns the strings the opened screen draws. When the held item
 * passes, click falls back to the no-item interaction. drawn re-renders the open screen, so later
 * state can be read without clicking again. The tests cover the arc furnace, centrifuge and
 * reaction core readouts, shift-click routing in a machine menu, and the Geiger counter block.
 * Blocks sit at y 100 with x from 300, clear of the other classes' positions.
 */
package com.selnera.ntm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.blockentity.machine.ReactionCoreBE;
import com.selnera.ntm.container.MachineContainer;
import com.selnera.ntm.inventory.MachineInventory;
import com.selnera.ntm.registry.NtmBlocks;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

class ScreensTest {
    /** Boots the mod before any of its registry holders is read. */
    private static final ServerLevel LEVEL = Host.LEVEL;

    /**
     * The cast is unchecked: a caller's declared type that does not match the block entity fails
     * with a ClassCastException at its assignment.
     */
    private static <T> T place(BlockPos pos, Block block) {
        LEVEL.setBlockAndUpdate(pos, block.defaultBlockState());
        @SuppressWarnings("unchecked")
        T be = (T) LEVEL.getBlockEntity(pos);
        return be;
    }

    /** The player right-clicks the block holding stack; returns the strings the opened screen draws. */
    private static List<String> click(BlockPos pos, ItemStack stack) {
        // Clearing the screen first means a click that opens nothing leaves it null, and drawn
        // then throws instead of reading an older screen.
        Minecraft.getInstance().screen = null;
        BlockState state = LEVEL.getBlockState(pos);
        BlockHitResult hit = new BlockHitResult(pos.getCenter(), Direction.UP, pos, false);
        // Only PASS_TO_DEFAULT_BLOCK_INTERACTION falls through to the no-item use; any other
        // result means the held item's interaction took the click.
        if (state.useItemOn(stack, LEVEL, Host.PLAYER, InteractionHand.MAIN_HAND, hit)
                == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION) {
            state.useWithoutItem(LEVEL, Host.PLAYER, hit);
        }
        return drawn();
    }

    private static List<String> drawn() {
        // Each call renders into a new GuiGraphics, so the strings of earlier renders are not
        // mixed in.
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(graphics, 0, 0, 0.0f);
        return graphics.getDrawnStrings();
    }

    private static int count(Inventory inv, Item item) {
        int n = 0;
        // Indices 0 to 35 cover the main inventory with the hotbar, not the armour or offhand
        // slots.
        for (int i = 0; i < 36; i++) if (inv.getItem(i).is(item)) n += inv.getItem(i).getCount();
        return n;
    }

    @Test
    void machineScreensShowTheirMachine() {
        BlockPos furnacePos = new BlockPos(300, 100, 0);
        MachineBaseBE furnace = place(furnacePos, NtmBlocks.ARC_FURNACE.get());
        furnace.receiveEnergy(5000, false);
        // Clicking with an iron ingot in hand still opens the furnace screen. The screen shows
        // 5000 of the 10000 capacity and no progress line before any tick has run.
        List<String> strings = click(furnacePos, new ItemStack(Items.IRON_INGOT));
        assertTrue(strings.contains("RF: 5000/10000"), strings::toString);
        assertFalse(strings.stream().anyMatch(s -> s.startsWith("Progress")), strings::toString);
        Host.tick(10);
        // After ten ticks, the re-rendered screen shows the current progress out of 200.
        assertTrue(drawn().contains("Progress: " + furnace.getProgress() + "/200"));

        BlockPos centrifugePos = new BlockPos(300, 100, 10);
        MachineBaseBE centrifuge = place(centrifugePos, NtmBlocks.CENTRIFUGE.get());
        centrifuge.receiveEnergy(1000, false);
        // One 200-tick cycle on 1000 energy leaves the concentration at 1% with the
        // natural-uranium label and 950 energy stored, 50 having been spent.
        Host.tick(200);
        strings = click(centrifugePos, ItemStack.EMPTY);
        assertTrue(strings.containsAll(List.of("U-235: 1%", "§7Natural Uranium", "RF: 950/50000")), strings::toString);

        BlockPos corePos = new BlockPos(300, 100, 20);
        ReactionCoreBE core = place(corePos, NtmBlocks.REACTION_CORE.get());
        core.setControlRodDepth(80);
        strings = click(corePos, ItemStack.EMPTY);
        assertTrue(strings.containsAll(List.of("Heat: 0°C", "Criticality: 0%", "Control Rods: 80%")), strings::toString);
        // Once heat 700 is loaded, the open screen draws exactly one line warning of meltdown
        // risk.
        ReactorTest.load(core, 700, 0, 0, 100);
        assertEquals(1, drawn().stream().filter(s -> s.contains("MELTDOWN RISK")).count());
    }

    @Test
    void shiftClickFillsInputsAndEmptiesOutputsOnly() {
        BlockPos pos = new BlockPos(310, 100, 0);
        MachineBaseBE furnace = place(pos, NtmBlocks.ARC_FURNACE.get());
        click(pos, ItemStack.EMPTY);
        MachineContainer menu = (MachineContainer) Host.PLAYER.containerMenu;
        assertSame(furnace, menu.getBlockEntity());
        MachineInventory items = furnace.getInventory();
        Inventory inv = Host.PLAYER.getInventory();
        // The last nine menu slots are taken as the hotbar, so this is the menu index of player
        // inventory slot 0.
        int hotbar = menu.slots.size() - 9;

        inv.setItem(0, new ItemStack(Items.IRON_INGOT, 10));
        // Ten iron from the hotbar move entirely into input slot 0, leaving the hotbar slot empty.
        menu.quickMoveStack(Host.PLAYER, hotbar);
        assertEquals(10, items.getStackInSlot(0).getCount());
        assertTrue(inv.getItem(0).isEmpty());

        items.setStackInSlot(2, new ItemStack(Items.GOLD_INGOT, 3));
        // Quick-moving menu slot 2, an output, sends its 3 gold into the player's inventory and
        // empties it.
        menu.quickMoveStack(Host.PLAYER, 2);
        assertTrue(items.getStackInSlot(2).isEmpty());
        assertEquals(3, count(inv, Items.GOLD_INGOT));

        // With both inputs taken, a shift-click leaves the stack with the player, not in an output.
        inv.setItem(1, new ItemStack(Items.REDSTONE, 64));
        menu.quickMoveStack(Host.PLAYER, hotbar + 1);
        inv.setItem(2, new ItemStack(Items.BUCKET, 5));
        // An empty result means nothing moved. The player keeps all 5 buckets, both outputs stay
        // empty, and output slot 2 refuses a bucket placed directly.
        assertTrue(menu.quickMoveStack(Host.PLAYER, hotbar + 2).isEmpty());
        assertEquals(5, inv.getItem(2).getCount());
        assertTrue(items.getStackInSlot(2).isEmpty() && items.getStackInSlot(3).isEmpty());
        assertFalse(menu.getSlot(2).mayPlace(new ItemStack(Items.BUCKET)));
    }

    @Test
    void geigerCounterBlockShowsNearbyWaste() {
        BlockPos hot = new BlockPos(320, 100, 0);
        BlockPos cold = new BlockPos(320, 100, 40);
        // Nuclear waste sits two blocks east of the first counter, while the second counter is
        // placed 40 blocks away.
        LEVEL.setBlockAndUpdate(hot.east().east(), NtmBlocks.NUCLEAR_WASTE.get().defaultBlockState());
        place(hot, NtmBlocks.GEIGER_COUNTER_BLOCK.get());
        place(cold, NtmBlocks.GEIGER_COUNTER_BLOCK.get());
        Host.tick(20);

        List<String> strings = click(hot, ItemStack.EMPTY);
        // After 20 ticks, the counter near the waste reads 0.2 and the distant one reads 0.0.
        assertTrue(strings.contains("Radiation: 0.2"), strings::toString);
        strings = click(cold, ItemStack.EMPTY);
        assertTrue(strings.contains("Radiation: 0.0"), strings::toString);
    }
}
