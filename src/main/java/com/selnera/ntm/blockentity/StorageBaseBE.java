/*
 * Abstract base for storage block entities; its constructor only passes type, position and state
 * on to BlockEntityNT.
 */
package com.selnera.ntm.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base class for storage block entities.
 */
public abstract class StorageBaseBE extends BlockEntityNT {

    public StorageBaseBE(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
