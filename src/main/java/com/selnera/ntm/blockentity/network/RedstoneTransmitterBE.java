/*
 * Carries no fields. Its server and client ticks do nothing, and its NBT hooks neither write nor
 * read keys, so the only work is binding its registered type to a position and state.
 */
package com.selnera.ntm.blockentity.network;

import com.selnera.ntm.blockentity.BlockEntityNT;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class RedstoneTransmitterBE extends BlockEntityNT {

    public RedstoneTransmitterBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.REDSTONE_TRANSMITTER_BE.get(), pos, state);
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
