/*
 * Steel door block entity, registered under STEEL_DOOR_BE, whose two tick hooks and two NBT hooks
 * all have empty bodies, so it neither changes nor saves any state of its own.
 */
package com.selnera.ntm.blockentity.generic;

import com.selnera.ntm.blockentity.BlockEntityNT;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class SteelDoorBE extends BlockEntityNT {
    public SteelDoorBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.STEEL_DOOR_BE.get(), pos, state);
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
