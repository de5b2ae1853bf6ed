/*
 * Stores nothing and acts on no tick: both tick hooks and both NBT hooks are empty. Its one effect
 * is to bind its registered type to the given position and state.
 */
package com.selnera.ntm.blockentity.network;

import com.selnera.ntm.blockentity.BlockEntityNT;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class ReceiverBE extends BlockEntityNT {

    public ReceiverBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.RECEIVER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {}

    @Override
    public void clientTick() {}

    @Override
    protected void readCustomNBT(CompoundTag tag) {}

    @Override
    protected void writeCustomNBT(CompoundTag tag) {}
}
