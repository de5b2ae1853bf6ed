/*
 * Block entity that, while active and holding any energy, counts progress up by one per server
 * tick. When progress reaches maxProgress, it spends 100 energy, clamped at zero, and restarts the
 * count. Progress is the only value it adds to NBT.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class AirFinerBE extends MachineBaseBE {

    public AirFinerBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.AIR_FINER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // An inactive machine returns before syncToClient, so no update goes out while it is
        // switched off.
        if (!active) return;

        if (energyStored > 0) {
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
        syncToClient();
    }

    @Override
    protected boolean canProcess() {
        return energyStored > 0;
    }

    @Override
    protected void craft() {
        // Example: with 60 stored, max(0, 60 - 100) gives 0 instead of -40.
        energyStored = Math.max(0, energyStored - 100);
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
