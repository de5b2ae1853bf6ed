package com.selnera.ntm.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base class for network block entities such as cables and pipes.
 */
public abstract class NetworkBaseBE extends BlockEntityNT {

    public NetworkBaseBE(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
