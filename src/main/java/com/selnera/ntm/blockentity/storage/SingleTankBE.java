/*
 * Holds one fluid stack up to a fixed capacity and answers IFluidHandler calls from other code.
 * fill and both drain methods read and change the single tank field, and call setChanged after
 * each real change so the block entity is saved. SIMULATE calls return the same numbers without
 * touching the tank. The tank is written to NBT as a fluid id and an amount, and rebuilt from them
 * on load.
 */
package com.selnera.ntm.blockentity.storage;

import com.selnera.ntm.blockentity.StorageBaseBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * Passive single tank holding one fluid at a time. It only fills and drains when others ask;
 * it moves no fluid itself.
 */
public abstract class SingleTankBE extends StorageBaseBE implements IFluidHandler {

    /**
     * Maximum amount in mB, set once by the subclass constructor.
     */
    private final int capacity;
    private FluidStack tank = FluidStack.EMPTY;

    protected SingleTankBE(BlockEntityType<?> type, BlockPos pos, BlockState state, int capacity) {
        super(type, pos, state);
        this.capacity = capacity;
    }

    /**
     * These four methods ignore the tank index t, because there is only one tank.
     */
    @Override public int getTanks() { return 1; }
    @Override public FluidStack getFluidInTank(int t) { return tank; }
    @Override public int getTankCapacity(int t) { return capacity; }
    @Override public boolean isFluidValid(int t, FluidStack s) { return !s.isEmpty(); }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (resource.isEmpty()) return 0;
        // A non-empty tank accepts only the fluid it already holds.
        if (!tank.isEmpty() && !tank.getFluid().equals(resource.getFluid())) return 0;
        // Room left, capped by the offer: with capacity 8000 holding 7500 and an offer of 1000,
        // amt is 500.
        int amt = Math.min(capacity - tank.getAmount(), resource.getAmount());
        if (amt <= 0) return 0;
        if (action == FluidAction.SIMULATE) return amt;

        // An empty tank stores a new stack of amt, so later grow and shrink never touch the
        // caller's stack.
        if (tank.isEmpty()) tank = resource.copyWithAmount(amt);
        else tank.grow(amt);
        setChanged();
        return amt;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || tank.isEmpty()) return FluidStack.EMPTY;
        if (!tank.getFluid().equals(resource.getFluid())) return FluidStack.EMPTY;
        // The fluid matches, so the requested amount is capped by what the tank holds.
        return drain(resource.getAmount(), action);
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        if (tank.isEmpty()) return FluidStack.EMPTY;
        int amt = Math.min(maxDrain, tank.getAmount());
        // A maxDrain of zero or below drains nothing.
        if (amt <= 0) return FluidStack.EMPTY;

        // The result is built before the tank shrinks, so it carries the drained amount.
        FluidStack out = tank.copyWithAmount(amt);
        if (action == FluidAction.SIMULATE) return out;

        tank.shrink(amt);
        // An empty tank takes any fluid again.
        if (tank.getAmount() <= 0) tank = FluidStack.EMPTY;
        setChanged();
        return out;
    }

    @Override
    public void serverTick() {
    }

    @Override
    public void clientTick() {
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        ResourceLocation rl = tag.contains("FluidId") ? ResourceLocation.tryParse(tag.getString("FluidId")) : null;
        // The fluid registry returns Fluids.EMPTY for ids it does not know, and the next line
        // filters that out.
        Fluid f = rl == null ? null : BuiltInRegistries.FLUID.get(rl);
        // A missing or unknown id leaves the tank empty.
        tank = f != null && f != Fluids.EMPTY ? new FluidStack(f, tag.getInt("Amount")) : FluidStack.EMPTY;
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        // An empty tank writes no keys.
        if (!tank.isEmpty()) {
            tag.putString("FluidId", BuiltInRegistries.FLUID.getKey(tank.getFluid()).toString());
            tag.putInt("Amount", tank.getAmount());
        }
    }
}
