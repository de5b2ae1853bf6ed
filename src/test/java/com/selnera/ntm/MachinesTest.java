/*
 * Drives the mod's machines through the paths the game uses. place sets a block at y 64 and
 * returns its block entity, and energy fetches the energy capability from the top face. click uses
 * a held item on the block's top as the joined player, and shiftClickIn opens the menu and
 * quick-moves a hotbar stack into it. Tests then advance the shared server with Host.tick and
 * assert on activity, stored energy, slot contents and played sounds. Each test picks its own x/z
 * spots because the single level persists for the whole JVM.
 */
package com.selnera.ntm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnera.ntm.blockentity.INtmBlockEntity;
import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.blockentity.MultiblockStructure;
import com.selnera.ntm.blockentity.machine.CentrifugeBE;
import com.selnera.ntm.container.MachineContainer;
import com.selnera.ntm.registry.NtmBlocks;
import com.selnera.ntm.registry.NtmItems;
import com.selnera.ntm.registry.NtmSoundEvents;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

/** Machines as the game drives them: placed near the player, ticked, powered through the capability, clicked. */
class MachinesTest {
    /**
     * Reading Host.LEVEL initialises Host, so the game is booted before any registry holder used
     * below is read.
     */
    static final ServerLevel LEVEL = Host.LEVEL;

    /**
     * The cast is unchecked. If the caller's declared type does not match the block's block entity
     * class, the ClassCastException appears at the caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    static <T extends BlockEntity> T place(Block block, int x, int z) {
        BlockPos pos = new BlockPos(x, 64, z);
        LEVEL.setBlockAndUpdate(pos, block.defaultBlockState());
        return (T) LEVEL.getBlockEntity(pos);
    }

    /**
     * Looks the capability up for the top face; callers use the result directly, so a block that
     * registers none fails them with a NullPointerException.
     */
    static IEnergyStorage energy(BlockEntity be) {
        return LEVEL.getCapability(Capabilities.EnergyStorage.BLOCK, be.getBlockPos(), be.getBlockState(), be, Direction.UP);
    }

    static ItemInteractionResult click(BlockEntity be, ItemStack held) {
        // Aims the hit at the block centre on its top face, as a right-click from above would.
        BlockHitResult hit = new BlockHitResult(be.getBlockPos().getCenter(), Direction.UP, be.getBlockPos(), false);
        return be.getBlockState().useItemOn(held, LEVEL, Host.PLAYER, InteractionHand.MAIN_HAND, hit);
    }

    /** Opens the machine's menu with an empty hand and shift-clicks the stack in from the first hotbar slot. */
    static void shiftClickIn(BlockEntity be, ItemStack stack) {
        // Puts the stack in player inventory index 0, the slot the search below looks for in the
        // menu.
        Host.PLAYER.getInventory().setItem(0, stack);
        // An empty-handed click is expected to open the machine's menu and make it the player's
        // containerMenu; the cast fails if the click opened something else.
        click(be, ItemStack.EMPTY);
        MachineContainer menu = (MachineContainer) Host.PLAYER.containerMenu;
        assertSame(be, menu.getBlockEntity());
        // Finds the menu slot backed by player inventory index 0 instead of assuming its menu
        // index; quickMoveStack takes the menu index.
        Slot hotbar = menu.slots.stream().filter(s -> s.container == Host.PLAYER.getInventory() && s.getContainerSlot() == 0).findFirst().get();
        menu.quickMoveStack(Host.PLAYER, hotbar.index);
    }

    @Test
    void redstoneSignalStartsAndStopsOnItsEdgesOnly() {
        // A redstone block to the east powers the press. The rising edge must switch it on, and
        // the falling edge must switch it off and mark it stopped.
        MachineBaseBE press = place(NtmBlocks.HOT_PRESS.get(), 2, -4);
        BlockPos beside = press.getBlockPos().east();
        LEVEL.setBlockAndUpdate(beside, Blocks.REDSTONE_BLOCK.defaultBlockState());
        Host.tick(4);
        assertTrue(press.isActive());
        LEVEL.setBlockAndUpdate(beside, Blocks.AIR.defaultBlockState());
        Host.tick(4);
        assertFalse(press.isActive());
        // Losing the signal does more than deactivate the press; it also sets the stopped flag.
        assertTrue(press.isStopped());

        // A steady signal does not undo a click that stopped the machine: only a new edge starts it.
        LEVEL.setBlockAndUpdate(beside, Blocks.REDSTONE_BLOCK.defaultBlockState());
        Host.tick(4);
        // The signal is still on when this dust click toggles the press off. The eight ticks that
        // follow bring no new edge, so the press must stay off.
        click(press, new ItemStack(Items.REDSTONE));
        Host.tick(8);
        assertFalse(press.isActive());
    }

    @Test
    void redstoneDustClickTogglesTheMachineAndIsHeard() {
        MachineBaseBE furnace = place(NtmBlocks.ARC_FURNACE.get(), 2, 2);
        // The list is read again after the clicks, so it reflects sounds played later. Counting
        // from its current size isolates the two sounds the clicks make.
        List<Level.PlayedSound> sounds = LEVEL.getPlayedSounds();
        int before = sounds.size();
        // Dust on an inactive machine switches it on and reports CONSUME.
        assertEquals(ItemInteractionResult.CONSUME, click(furnace, new ItemStack(Items.REDSTONE)));
        assertTrue(furnace.isActive());
        click(furnace, new ItemStack(Items.REDSTONE));
        assertFalse(furnace.isActive());
        // Each toggle plays exactly one sound at the block centre: pitch 1.0 when switching on,
        // 0.7 when switching off.
        assertEquals(before + 2, sounds.size());
        Level.PlayedSound on = sounds.get(before), off = sounds.get(before + 1);
        assertSame(NtmSoundEvents.sound(NtmSoundEvents.MACHINE_CLICK), on.sound());
        assertEquals(0, on.position().distanceTo(furnace.getBlockPos().getCenter()));
        assertEquals(1.0F, on.pitch());
        assertEquals(0.7F, off.pitch());
    }

    @Test
    void offeredEnergyIsStoredUpToCapacityAndStartsAMachineThatWasNotStopped() {
        MachineBaseBE furnace = place(NtmBlocks.ARC_FURNACE.get(), 4, 0);
        IEnergyStorage storage = energy(furnace);
        // A simulated receive reports the 10000 the arc furnace can take of 25000 offered. It
        // stores nothing, as the real receive that follows still takes 10000, and it does not
        // start the furnace.
        assertEquals(10000, storage.receiveEnergy(25000, true));
        assertFalse(furnace.isActive());
        assertEquals(10000, storage.receiveEnergy(25000, false));
        // A full buffer refuses further energy and returns 0.
        assertEquals(0, storage.receiveEnergy(1, false));
        assertEquals(10000, storage.getEnergyStored());
        // Energy actually received starts a machine that had not been stopped.
        assertTrue(furnace.isActive());

        CentrifugeBE centrifuge = place(NtmBlocks.CENTRIFUGE.get(), 4, 2);
        // The centrifuge's buffer holds 50000, so only 50000 of the 60000 offered is taken.
        assertEquals(50000, energy(centrifuge).receiveEnergy(60000, false));

        MachineBaseBE stopped = place(NtmBlocks.HOT_PRESS.get(), 4, 4);
        // The first dust click switches the press on and the second switches it off, leaving it
        // stopped. Energy is still accepted afterwards but no longer starts it.
        click(stopped, new ItemStack(Items.REDSTONE));
        click(stopped, new ItemStack(Items.REDSTONE));
        assertEquals(500, energy(stopped).receiveEnergy(500, false));
        assertFalse(stopped.isActive());
    }

    @Test
    void batteryStoresUpToItsCapacityAndHandsEnergyOut() {
        BlockEntity battery = place(NtmBlocks.BATTERY_BLOCK.get(), 6, 0);
        IEnergyStorage storage = energy(battery);
        // The battery holds 100000, so 100000 of 150000 is taken. Extracting 30000 then leaves
        // 70000 stored.
        assertEquals(100000, storage.receiveEnergy(150000, false));
        assertEquals(0, storage.receiveEnergy(1, false));
        assertEquals(30000, storage.extractEnergy(30000, false));
        assertEquals(70000, storage.getEnergyStored());
    }

    @Test
    void recipeMachinesTurnOneInputIntoTheTablesOutputAfterMaxProgress() {
        crafts(NtmBlocks.HOT_PRESS.get(), Items.IRON_INGOT, NtmItems.STEEL_INGOT.get(), 8);
        // x 8 and x 10 keep the two machines on separate blocks.
        crafts(NtmBlocks.ISOTOPE_SEPARATOR.get(), NtmItems.URANIUM_PELLET.get(), NtmItems.ISOTOPE_U235.get(), 10);
    }

    /**
     * Three inputs go into slot 0 and 1000 energy is given. After getMaxProgress - 1 ticks the
     * output slot 2 is still empty. One tick later exactly one input has become one output: slot 0
     * holds 2 and slot 2 holds 1.
     */
    private static void crafts(Block block, Item input, Item output, int x) {
        MachineBaseBE machine = place(block, x, 0);
        shiftClickIn(machine, new ItemStack(input, 3));
        assertEquals(3, machine.getInventory().getStackInSlot(0).getCount());
        energy(machine).receiveEnergy(1000, false);
        Host.tick(machine.getMaxProgress() - 1);
        assertTrue(machine.getInventory().getStackInSlot(2).isEmpty());
        Host.tick(1);
        assertEquals(2, machine.getInventory().getStackInSlot(0).getCount());
        assertSame(output, machine.getInventory().getStackInSlot(2).getItem());
        assertEquals(1, machine.getInventory().getStackInSlot(2).getCount());
    }

    @Test
    void recipeMachineWithoutInputOrEnergyDoesNothing() {
        // Two presses each lack one requirement: this one has energy but no input, and the next
        // has an input but no energy.
        MachineBaseBE empty = place(NtmBlocks.HOT_PRESS.get(), 12, 0);
        energy(empty).receiveEnergy(1000, false);
        MachineBaseBE unpowered = place(NtmBlocks.HOT_PRESS.get(), 12, 2);
        shiftClickIn(unpowered, new ItemStack(Items.IRON_INGOT));
        // Dust starts the unpowered press, because no energy is received that would switch it on.
        click(unpowered, new ItemStack(Items.REDSTONE));
        assertTrue(unpowered.isActive());
        // After 250 ticks, neither press has progress. The empty one still holds its 1000 energy.
        // The unpowered one keeps its ingot and its output slot stays empty.
        Host.tick(250);
        assertEquals(0, empty.getProgress());
        assertEquals(1000, empty.getEnergyStored());
        assertEquals(0, unpowered.getProgress());
        assertEquals(1, unpowered.getInventory().getStackInSlot(0).getCount());
        assertTrue(unpowered.getInventory().getStackInSlot(2).isEmpty());
    }

    @Test
    void energyOnlyMachinesSpend100PerCycle() {
        // Both machines reuse (14, 64, 0); placing the solar panel replaces the arc furnace.
        for (Block block : new Block[] {NtmBlocks.ARC_FURNACE.get(), NtmBlocks.SOLAR_PANEL.get()}) {
            MachineBaseBE machine = place(block, 14, 0);
            energy(machine).receiveEnergy(1000, false);
            // One cycle of getMaxProgress ticks spends 100 energy: 1000 becomes 900.
            Host.tick(machine.getMaxProgress());
            assertEquals(900, machine.getEnergyStored());
        }
    }

    @Test
    void centrifugeEnrichesEachCycleAndItsGradesFollow() {
        CentrifugeBE centrifuge = place(NtmBlocks.CENTRIFUGE.get(), 16, 0);
        energy(centrifuge).receiveEnergy(50000, false);
        int cycles = 0;
        // Each pass checks the grades against the concentration before the cycle: fuel grade from
        // 3%, weapon grade from 90%. One cycle adds 1 + before / 20, capped at 95, and spends 50
        // energy. For example, 20 becomes 22, and 94 becomes min(95, 99) = 95.
        while (centrifuge.getU235Concentration() < 95) {
            int before = centrifuge.getU235Concentration();
            assertEquals(before >= 3, centrifuge.isFuelGrade());
            assertEquals(before >= 90, centrifuge.isWeaponGrade());
            Host.tick(centrifuge.getMaxProgress());
            cycles++;
            assertEquals(Math.min(95, before + 1 + before / 20), centrifuge.getU235Concentration());
            assertEquals(50000 - 50 * cycles, centrifuge.getEnergyStored());
        }
        assertTrue(centrifuge.isWeaponGrade());
        // At 95 a further cycle leaves the concentration at 95.
        Host.tick(centrifuge.getMaxProgress());
        assertEquals(95, centrifuge.getU235Concentration());
    }

    @Test
    void generatorFillsItsOwnBufferForAtMost100Cycles() {
        MachineBaseBE generator = place(NtmBlocks.GENERATOR.get(), 18, 0);
        int cycle = generator.getMaxProgress();
        // A generator that is switched off produces nothing during a full cycle.
        Host.tick(cycle);
        assertEquals(0, generator.getEnergyStored());
        click(generator, new ItemStack(Items.REDSTONE));
        Host.tick(cycle);
        // Switched on, one cycle adds 100 to its own buffer.
        assertEquals(100, generator.getEnergyStored());
        Host.tick(49 * cycle);
        // Fifty producing cycles have stored 5000, all of which an extract of 10000 hands out.
        assertEquals(5000, energy(generator).extractEnergy(10000, false));
        Host.tick(60 * cycle);
        // Only 50 of the next 60 cycles produce, because production ends after 100 producing
        // cycles in total. The buffer therefore holds 50 * 100 = 5000, not 6000.
        assertEquals(5000, generator.getEnergyStored());
    }

    @Test
    void aSwitchedOnBeltCarriesItsItemsOnIntoTheMachineAtTheEnd() {
        MachineBaseBE belt = place(NtmBlocks.CONVEYOR_BELT.get(), 30, 0);
        MachineBaseBE press = place(NtmBlocks.HOT_PRESS.get(), 31, 0);
        belt.insertItem(new ItemStack(Items.IRON_INGOT, 10));
        energy(press).receiveEnergy(1000, false);
        // While switched off, the belt moves nothing in five ticks and keeps all 10 ingots.
        Host.tick(5);
        assertEquals(10, belt.getInventory().getStackInSlot(0).getCount());
        click(belt, new ItemStack(Items.REDSTONE));
        // Once switched on, the belt empties into the press beside it at x 31. Within
        // getMaxProgress + 1 ticks the press has used one of the ten ingots, leaving 9, and made
        // one steel ingot.
        Host.tick(press.getMaxProgress() + 1);
        assertTrue(belt.getInventory().getStackInSlot(0).isEmpty());
        assertEquals(9, press.getInventory().getStackInSlot(0).getCount());
        assertSame(NtmItems.STEEL_INGOT.get(), press.getInventory().getStackInSlot(2).getItem());

        // Two switched-on belts in a row carry six gold ingots to an unpowered press within five
        // ticks. Both belts end empty and all six reach the press's slot 0.
        MachineBaseBE first = place(NtmBlocks.CONVEYOR_BELT.get(), 30, 4), second = place(NtmBlocks.CONVEYOR_BELT.get(), 31, 4);
        MachineBaseBE end = place(NtmBlocks.HOT_PRESS.get(), 32, 4);
        first.insertItem(new ItemStack(Items.GOLD_INGOT, 6));
        click(first, new ItemStack(Items.REDSTONE));
        click(second, new ItemStack(Items.REDSTONE));
        Host.tick(5);
        assertTrue(first.getInventory().getStackInSlot(0).isEmpty() && second.getInventory().getStackInSlot(0).isEmpty());
        assertEquals(6, end.getInventory().getStackInSlot(0).getCount());
    }

    @Test
    void aBeltKeepsWhatItsNeighbourHasNoRoomFor() {
        MachineBaseBE belt = place(NtmBlocks.CONVEYOR_BELT.get(), 30, 8);
        MachineBaseBE full = place(NtmBlocks.HOT_PRESS.get(), 31, 8);
        // The two inserts leave the press's slot 1 with room for only four more gold.
        full.insertItem(new ItemStack(Items.GOLD_INGOT, 64));
        full.insertItem(new ItemStack(Items.GOLD_INGOT, 60));
        belt.insertItem(new ItemStack(Items.GOLD_INGOT, 10));
        click(belt, new ItemStack(Items.REDSTONE));
        Host.tick(5);
        // Only 4 of the belt's 10 ingots fit, bringing slot 1 to 64, and the other 6 stay on the
        // belt. Five more ticks move nothing further.
        assertEquals(6, belt.getInventory().getStackInSlot(0).getCount());
        assertEquals(64, full.getInventory().getStackInSlot(1).getCount());
        Host.tick(5);
        assertEquals(6, belt.getInventory().getStackInSlot(0).getCount());
    }

    @Test
    void anItemHandlerFillsInputsAndMergesOnlyStacksWithTheSameData() {
        MachineBaseBE press = place(NtmBlocks.HOT_PRESS.get(), 50, 12);
        IItemHandler items = LEVEL.getCapability(Capabilities.ItemHandler.BLOCK, press.getBlockPos(), press.getBlockState(), press, Direction.UP);
        // Through the top-face item handler, 10 plain iron ingots go fully into slot 0 with an
        // empty remainder.
        assertTrue(items.insertItem(0, new ItemStack(Items.IRON_INGOT, 10), false).isEmpty());
        ItemStack marked = new ItemStack(Items.IRON_INGOT, 5);
        CompoundTag tag = new CompoundTag();
        tag.putInt("Mark", 1);
        CustomData.set(DataComponents.CUSTOM_DATA, marked, tag);
        // The 5 iron ingots carrying custom data are all returned and slot 0 stays at 10, because
        // stacks with differing data do not merge.
        assertEquals(5, items.insertItem(0, marked, false).getCount());
        assertEquals(10, press.getInventory().getStackInSlot(0).getCount());
    }

    @Test
    void aScanFromAMachineFindsTheBlockEntitiesTouchingIt() {
        MachineBaseBE crusher = place(NtmBlocks.CRUSHER.get(), 41, 12);
        INtmBlockEntity pipe = place(NtmBlocks.FLUID_PIPE.get(), 40, 12), barrel = place(NtmBlocks.BARREL.get(), 42, 12);
        // The scan from the crusher collects its own position and the two block entities directly
        // beside it, the pipe at x 40 and the barrel at x 42.
        MultiblockStructure structure = MultiblockStructure.scan(LEVEL, crusher.getBlockPos(), crusher);
        assertEquals(Set.of(crusher.getBlockPos(), new BlockPos(40, 64, 12), new BlockPos(42, 64, 12)), Set.copyOf(structure.getBlocks()));
        // Each block entity reports one role: the crusher a machine, the pipe a network, the
        // barrel storage.
        assertTrue(crusher.isMachine() && pipe.isNetwork() && barrel.isStorage());
        assertFalse(crusher.isNetwork() || pipe.isStorage() || barrel.isMachine());

        MachineBaseBE lone = place(NtmBlocks.CRUSHER.get(), 46, 12);
        // A crusher with nothing beside it scans to null, not to a one-block structure.
        assertNull(MultiblockStructure.scan(LEVEL, lone.getBlockPos(), lone));
    }
}
