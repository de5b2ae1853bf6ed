/*
 * Uses stored energy in timed cycles. While active and holding energy, each server tick advances
 * progress. Reaching maxProgress calls craft to take energy and restart the count.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class DefenceTurretBE extends MachineBaseBE {

    public DefenceTurretBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.DEFENCE_TURRET_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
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
    protected boolean canProcess() { return energyStored > 0; }

    @Override
    protected void craft() {
        // The drain is clamped at zero. With 250 stored, cycles leave 150, then 50, then 0. After
        // that the energy test in serverTick halts progress.
        energyStored = Math.max(0, energyStored - 100);
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        // Base state first, then Progress. getInt yields 0 if the key is absent.
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
