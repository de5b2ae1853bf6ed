/*
 * Keeps no state: every tick hook and NBT hook is empty. Constructing it only pairs the registered
 * block entity type with the given position and block state.
 */
package com.selnera.ntm.blockentity.network;

import com.selnera.ntm.blockentity.BlockEntityNT;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class RepeaterRadioBE extends BlockEntityNT {

    public RepeaterRadioBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.REPEATER_RADIO_BE.get(), pos, state);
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
