package com.selnera.ntm.blockentity.storage;

import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Single-fluid tank of CAPACITY mB. Exposed as an IFluidHandler; it moves no fluid itself.
 */
public class FluidTankBE extends SingleTankBE {

    public static final int CAPACITY = 16_000;

    public FluidTankBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.FLUID_TANK_BE.get(), pos, state, CAPACITY);
    }
}
