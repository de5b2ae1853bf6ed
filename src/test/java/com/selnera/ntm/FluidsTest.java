/*
 * Tests fluid tanks, barrels and pipes through the NeoForge fluid handler capability, looked up
 * from the up side as a pipe neighbour would. Each test places blocks at its own coordinates in
 * the shared level. It then fills or drains through the handler and ticks the server to let pipes
 * move fluid. assertHolds reads only tank 0 of each handler.
 */
package com.selnera.ntm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnera.ntm.inventory.FluidContainerRegistry;
import com.selnera.ntm.registry.NtmBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;

import org.junit.jupiter.api.Test;

class FluidsTest {
    /** Boots the mod before any of its registry holders is read. */
    private static final ServerLevel LEVEL = Host.LEVEL;

    /**
     * Places the block's default state and returns its handler, which is null when the block
     * offers none.
     */
    private static IFluidHandler place(BlockPos pos, Block block) {
        LEVEL.setBlockAndUpdate(pos, block.defaultBlockState());
        return fluids(pos);
    }

    /** The fluid handler a neighbour on the pipe's side finds at pos, as the pipe looks it up. */
    private static IFluidHandler fluids(BlockPos pos) {
        BlockEntity be = LEVEL.getBlockEntity(pos);
        return LEVEL.getCapability(Capabilities.FluidHandler.BLOCK, pos, LEVEL.getBlockState(pos), be, Direction.UP);
    }

    private static void assertHolds(Fluid fluid, int amount, IFluidHandler handler) {
        // The fluid type is checked only when something is held, since an empty stack carries no
        // meaningful fluid.
        assertEquals(amount, handler.getFluidInTank(0).getAmount());
        if (amount > 0) assertSame(fluid, handler.getFluidInTank(0).getFluid());
    }

    @Test
    void tankAndBarrelHoldOneFluidUpToCapacityAndKeepItAcrossSaveAndLoad() {
        Block[] blocks = {NtmBlocks.FLUID_TANK.get(), NtmBlocks.BARREL.get()};
        // Capacities pair with blocks by index: tank 16000, barrel 8000.
        int[] capacities = {16_000, 8_000};
        for (int i = 0; i < blocks.length; i++) {
            BlockPos pos = new BlockPos(200 + 2 * i, 100, 0);
            IFluidHandler handler = place(pos, blocks[i]);
            // Filling 20000 takes only up to capacity, and lava is then refused because the tank
            // already holds water.
            assertEquals(capacities[i], handler.fill(new FluidStack(Fluids.WATER, 20_000), FluidAction.EXECUTE));
            assertEquals(0, handler.fill(new FluidStack(Fluids.LAVA, 100), FluidAction.EXECUTE));

            BlockEntity be = LEVEL.getBlockEntity(pos);
            // A round trip through the full-metadata tag; the loaded block entity is itself the
            // handler, hence the cast.
            BlockEntity loaded = BlockEntity.loadStatic(pos, be.getBlockState(),
                    be.saveWithFullMetadata(LEVEL.registryAccess()), LEVEL.registryAccess());
            assertHolds(Fluids.WATER, capacities[i], (IFluidHandler) loaded);

            // Draining exactly the capacity returns all of it and leaves the handler empty.
            FluidStack out = handler.drain(capacities[i], FluidAction.EXECUTE);
            assertSame(Fluids.WATER, out.getFluid());
            assertEquals(capacities[i], out.getAmount());
            assertHolds(Fluids.EMPTY, 0, handler);
        }
    }

    @Test
    void simulateChangesNothingAndDrainingGoesByAmountOrByFluid() {
        IFluidHandler barrel = place(new BlockPos(210, 100, 0), NtmBlocks.BARREL.get());
        // SIMULATE reports the 3000 it would take but leaves the barrel empty; a simulated drain
        // likewise leaves 3000 in place.
        assertEquals(3000, barrel.fill(new FluidStack(Fluids.WATER, 3000), FluidAction.SIMULATE));
        assertHolds(Fluids.EMPTY, 0, barrel);
        barrel.fill(new FluidStack(Fluids.WATER, 3000), FluidAction.EXECUTE);
        assertEquals(1000, barrel.drain(1000, FluidAction.SIMULATE).getAmount());
        assertHolds(Fluids.WATER, 3000, barrel);

        // Draining by stack matches on fluid: lava from a water barrel gives an empty stack, while
        // water gives up to the amount asked.
        assertTrue(barrel.drain(new FluidStack(Fluids.LAVA, 1000), FluidAction.EXECUTE).isEmpty());
        assertEquals(1000, barrel.drain(new FluidStack(Fluids.WATER, 1000), FluidAction.EXECUTE).getAmount());
        assertHolds(Fluids.WATER, 2000, barrel);
        // Asking for 5000 from 2000 returns the 2000 held.
        assertEquals(2000, barrel.drain(5000, FluidAction.EXECUTE).getAmount());

        // Once empty it takes another fluid.
        assertEquals(500, barrel.fill(new FluidStack(Fluids.LAVA, 500), FluidAction.EXECUTE));
        assertHolds(Fluids.LAVA, 500, barrel);
    }

    @Test
    void pipeMovesAFullTankIntoAnEmptyBarrelUntilTheBarrelIsFull() {
        // The barrel comes first in the pipe's side order in one case, the tank in the other.
        for (int x : new int[] {220, 224}) {
            BlockPos pos = new BlockPos(x, 100, 0);
            // x 220 puts the barrel below and the tank above; x 224 swaps them.
            IFluidHandler barrel = place(x == 220 ? pos.below() : pos.above(), NtmBlocks.BARREL.get());
            IFluidHandler tank = place(x == 220 ? pos.above() : pos.below(), NtmBlocks.FLUID_TANK.get());
            IFluidHandler pipe = place(pos, NtmBlocks.FLUID_PIPE.get());
            tank.fill(new FluidStack(Fluids.WATER, 16_000), FluidAction.EXECUTE);

            // First tick: the pipe pulls 1000 from the tank and pushes nothing yet.
            Host.tick(1);
            assertHolds(Fluids.WATER, 1000, pipe);
            assertHolds(Fluids.WATER, 15_000, tank);
            assertHolds(Fluids.EMPTY, 0, barrel);

            // Second tick: the pipe's 1000 moves into the barrel.
            Host.tick(1);
            assertHolds(Fluids.EMPTY, 0, pipe);
            assertHolds(Fluids.WATER, 1000, barrel);

            // After 40 more ticks the barrel is full and the water is conserved: 8000 + 1000 +
            // 7000 = 16000.
            Host.tick(40);
            assertHolds(Fluids.WATER, 8000, barrel);
            assertHolds(Fluids.WATER, 1000, pipe);
            assertHolds(Fluids.WATER, 7000, tank);
        }
    }

    @Test
    void aChainOfPipesCarriesAllOfABarrelIntoATankOneFluidAfterAnother() {
        Direction[] ways = {Direction.EAST, Direction.UP, Direction.SOUTH};
        for (int length = 1; length <= 3; length++) {
            for (Direction way : ways) {
                // Each length and direction gets its own spot: x set by length and z by the
                // direction's ordinal, 20 blocks apart.
                BlockPos start = new BlockPos(300 + 10 * length, 100, 20 * way.ordinal());
                IFluidHandler barrel = place(start, NtmBlocks.BARREL.get());
                IFluidHandler[] pipes = new IFluidHandler[length];
                BlockPos pos = start;
                // pos advances one block per pipe, so the tank ends just past the last pipe.
                for (int i = 0; i < length; i++) pipes[i] = place(pos = pos.relative(way), NtmBlocks.FLUID_PIPE.get());
                IFluidHandler tank = place(pos.relative(way), NtmBlocks.FLUID_TANK.get());

                for (Fluid fluid : new Fluid[] {Fluids.WATER, Fluids.LAVA}) {
                    // 6000 fits both the barrel (8000) and the tank (16000); 300 ticks are enough
                    // for any chain of up to 3 pipes.
                    barrel.fill(new FluidStack(fluid, 6000), FluidAction.EXECUTE);
                    Host.tick(300);
                    assertHolds(fluid, 6000, tank);
                    assertHolds(Fluids.EMPTY, 0, barrel);
                    for (IFluidHandler pipe : pipes) assertHolds(Fluids.EMPTY, 0, pipe);
                    // The tank is emptied so it can take lava next, since a tank holding one fluid
                    // refuses another.
                    tank.drain(6000, FluidAction.EXECUTE);
                }
            }
        }
    }

    @Test
    void pipePushesItsWholeTankToTheFirstSideThatAccepts() {
        BlockPos pos = new BlockPos(230, 100, 0);
        // The lava barrel below refuses water, so the pipe moves on to the next side. All 3000
        // then go into the barrel above, and none reach the north barrel.
        IFluidHandler lava = place(pos.below(), NtmBlocks.BARREL.get());
        lava.fill(new FluidStack(Fluids.LAVA, 1000), FluidAction.EXECUTE);
        IFluidHandler first = place(pos.above(), NtmBlocks.BARREL.get());
        IFluidHandler second = place(pos.north(), NtmBlocks.BARREL.get());
        IFluidHandler pipe = place(pos, NtmBlocks.FLUID_PIPE.get());
        // Filling the pipe directly gives it 3000, more than the 1000 it pulls from a tank in one
        // tick.
        pipe.fill(new FluidStack(Fluids.WATER, 3000), FluidAction.EXECUTE);

        Host.tick(1);
        assertHolds(Fluids.LAVA, 1000, lava);
        assertHolds(Fluids.WATER, 3000, first);
        assertHolds(Fluids.EMPTY, 0, second);
        assertHolds(Fluids.EMPTY, 0, pipe);
    }

    @Test
    void coolantPipeBesideFluidPipeHasNoFluidHandler() {
        BlockPos pos = new BlockPos(240, 100, 0);
        LEVEL.setBlockAndUpdate(pos.below(), NtmBlocks.COOLANT_PIPE.get().defaultBlockState());
        IFluidHandler pipe = place(pos, NtmBlocks.FLUID_PIPE.get());
        pipe.fill(new FluidStack(Fluids.WATER, 1000), FluidAction.EXECUTE);

        Host.tick(3);
        // A coolant pipe offers no fluid handler, so the fluid pipe keeps its water through 3
        // ticks.
        assertNull(fluids(pos.below()));
        assertHolds(Fluids.WATER, 1000, pipe);
    }

    @Test
    void containersAreKnownAfterBoot() {
        // FluidContainerRegistry maps glass bottles and buckets to fluids once the mod has booted.
        assertSame(Fluids.WATER, FluidContainerRegistry.getFluidFromContainer(new ItemStack(Items.GLASS_BOTTLE)));
        assertSame(Items.BUCKET, FluidContainerRegistry.getContainerFor(Fluids.LAVA).getItem());
        assertTrue(FluidContainerRegistry.isContainerFor(new ItemStack(Items.BUCKET), Fluids.WATER));
    }
}
