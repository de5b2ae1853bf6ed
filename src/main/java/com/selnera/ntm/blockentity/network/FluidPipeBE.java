/*
 * Single-tank fluid pipe that holds up to 24,000 mB of one fluid and lets neighbours fill and
 * drain it through the IFluidHandler methods. On each server tick it checks the six sides and
 * makes at most one transfer. It pushes its whole tank to the first side that accepts; failing
 * that, it pulls up to 1000 mB into an empty tank from a neighbour that is not a pipe. lastSide,
 * which is set on both pipes after a pipe-to-pipe push, stops fluid from bouncing straight back.
 * The tank is saved as a registry key plus an amount.
 */
package com.selnera.ntm.blockentity.network;

import com.selnera.ntm.blockentity.NetworkBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class FluidPipeBE extends NetworkBaseBE implements IFluidHandler {

    public static final int CAPACITY = 24_000;
    /**
     * Caps each pull from a neighbour that is not a pipe; pushes are not limited by it.
     */
    public static final int TRANSFER_RATE = 1000;
    
    /**
     * Reset to FluidStack.EMPTY whenever its amount reaches zero.
     */
    private FluidStack tank = FluidStack.EMPTY;
    private String fluidId = "";
    // The side of the last transfer, skipped on the next one so fluid is not handed straight back.
    private Direction lastSide;

    public FluidPipeBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.FLUID_PIPE_BE.get(), pos, state);
    }

    @Override public int getTanks() { return 1; }
    /**
     * Returns the live tank stack rather than a copy, whatever index is passed.
     */
    @Override public FluidStack getFluidInTank(int t) { return tank; }
    @Override public int getTankCapacity(int t) { return CAPACITY; }
    /**
     * Accepts any non-empty stack no matter what the tank holds; only fill checks that the fluids
     * match.
     */
    @Override public boolean isFluidValid(int t, FluidStack s) { return !s.isEmpty(); }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (resource.isEmpty()) return 0;
        int avail = CAPACITY - tank.getAmount();
        if (avail <= 0) return 0;
        // A tank holding another fluid rejects the fill entirely, while an empty tank takes any
        // fluid.
        if (!tank.isEmpty() && !tank.getFluid().equals(resource.getFluid())) return 0;
        
        // Example: with 23,500 mB of water stored and 1,000 mB offered, avail is 500 and amt is
        // 500, so only 500 is taken.
        int amt = Math.min(avail, resource.getAmount());
        if (action == FluidAction.SIMULATE) return amt;
        
        // copyWithAmount gives the tank its own stack, so later grow or shrink calls leave the
        // caller's resource alone.
        if (tank.isEmpty()) tank = resource.copyWithAmount(amt);
        else tank.grow(amt);
        
        // Remember the fluid's registry key
        fluidId = BuiltInRegistries.FLUID.getKey(resource.getFluid()).toString();
        setChanged();
        return amt;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || tank.isEmpty()) return FluidStack.EMPTY;
        if (!tank.getFluid().equals(resource.getFluid())) return FluidStack.EMPTY;
        
        int amt = Math.min(resource.getAmount(), tank.getAmount());
        if (amt <= 0) return FluidStack.EMPTY;
        
        FluidStack out = tank.copyWithAmount(amt);
        if (action == FluidAction.SIMULATE) return out;
        
        tank.shrink(amt);
        if (tank.getAmount() <= 0) tank = FluidStack.EMPTY;
        setChanged();
        return out;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        if (tank.isEmpty()) return FluidStack.EMPTY;
        // A zero or negative maxDrain gives amt <= 0 and returns FluidStack.EMPTY.
        int amt = Math.min(maxDrain, tank.getAmount());
        if (amt <= 0) return FluidStack.EMPTY;
        
        FluidStack out = tank.copyWithAmount(amt);
        if (action == FluidAction.SIMULATE) return out;
        
        tank.shrink(amt);
        if (tank.getAmount() <= 0) tank = FluidStack.EMPTY;
        setChanged();
        return out;
    }

    @Override
    public void serverTick() {
        Level level = getLevel();
        if (level == null || level.isClientSide) return;
        BlockPos pos = getBlockPos();

        for (Direction dir : Direction.values()) {
            // lastSide starts null, so a fresh pipe checks all six sides.
            if (dir == lastSide) continue;
            BlockPos npos = pos.relative(dir);
            BlockEntity neb = level.getBlockEntity(npos);
            if (neb == null) continue;
            
            var state = level.getBlockState(npos);
            var cap = level.getCapability(Capabilities.FluidHandler.BLOCK, npos, state, neb, dir.getOpposite());
            if (cap == null) continue;

            // Try to push fluid out
            if (!tank.isEmpty()) {
                // The neighbour is offered the whole tank, so one push can move up to 24,000 mB.
                int accepted = cap.fill(tank, FluidAction.EXECUTE);
                if (accepted > 0) {
                    tank.shrink(accepted);
                    if (tank.getAmount() <= 0) tank = FluidStack.EMPTY;
                    setChanged();
                    // Example: pipe A holds 3,000 mB and empty pipe B is to its east; B takes all
                    // 3,000, A empties, A.lastSide becomes EAST and B.lastSide becomes WEST, so on
                    // the next tick B does not push back into A.
                    lastSide = dir;
                    // A pipe filled from here does not hand the fluid straight back.
                    if (neb instanceof FluidPipeBE pipe) pipe.lastSide = dir.getOpposite();
                    // Returning here allows at most one transfer per tick, to the first side in
                    // Direction.values() order, other than lastSide, that accepts.
                    return; 
                }
            }

            // Try to pull fluid in
            if (tank.isEmpty() && !(neb instanceof FluidPipeBE)) {
                // Pulls only into an empty tank, from a neighbour that is not a pipe, at most
                // TRANSFER_RATE mB per tick.
                FluidStack drained = cap.drain(TRANSFER_RATE, FluidAction.EXECUTE);
                if (!drained.isEmpty()) {
                    this.tank = new FluidStack(drained.getFluid(), drained.getAmount());
                    fluidId = BuiltInRegistries.FLUID.getKey(drained.getFluid()).toString();
                    setChanged();
                    // The source side is skipped on the next tick, so the fluid is pushed onward
                    // rather than back.
                    lastSide = dir;
                    return;
                }
            }
        }
    }

    @Override
    public void clientTick() {}

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        if (tag.contains("FluidId")) {
            this.fluidId = tag.getString("FluidId");
            // Look up the fluid from its registry key
            ResourceLocation rl = ResourceLocation.tryParse(fluidId);
            Fluid f = rl == null ? null : BuiltInRegistries.FLUID.get(rl);
            
            // A key that fails to parse, or that resolves to the empty fluid, leaves the tank
            // empty.
            if (f != null && f != Fluids.EMPTY) {
                this.tank = new FluidStack(f, tag.getInt("Amount"));
            } else {
                this.tank = FluidStack.EMPTY;
            }
        } else {
            // A tag without FluidId, as written for an empty tank, clears the tank.
            this.tank = FluidStack.EMPTY;
        }
    }
    
    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        // An empty tank writes no keys, and readCustomNBT reads that back as an empty tank.
        if (!tank.isEmpty()) {
            // Save the fluid as its registry key
            tag.putString("FluidId", BuiltInRegistries.FLUID.getKey(tank.getFluid()).toString());
            tag.putInt("Amount", tank.getAmount());
        }
    }
}
