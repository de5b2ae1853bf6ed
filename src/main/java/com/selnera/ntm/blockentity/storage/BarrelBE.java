package com.selnera.ntm.blockentity.storage;

import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Single-fluid barrel of CAPACITY mB. Exposed as an IFluidHandler; it moves no fluid itself.
 */
public class BarrelBE extends SingleTankBE {

    public static final int CAPACITY = 8_000;

    public BarrelBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.BARREL_BE.get(), pos, state, CAPACITY);
    }
}
