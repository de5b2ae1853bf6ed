/*
 * Server-side machine that runs a timed cycle on stored energy. Each active tick with energy above
 * zero advances progress, and at maxProgress craft drains energy and the count starts again from
 * zero.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class RockBreakerBE extends MachineBaseBE {
    public RockBreakerBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.ROCK_BREAKER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        if (energyStored > 0) {
            // Progress is kept, not cleared, on ticks with no energy, so a half-finished cycle
            // continues later.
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
        // Never goes negative: 250 stored becomes 150, and 40 stored becomes 0.
        energyStored = Math.max(0, energyStored - 100);
        markDirty();
    }

    @Override
    protected void readCustomNBT(net.minecraft.nbt.CompoundTag nbt) {
        super.readCustomNBT(nbt);
        progress = nbt.getInt("Progress");
    }
    @Override
    protected void writeCustomNBT(net.minecraft.nbt.CompoundTag nbt) {
        super.writeCustomNBT(nbt);
        nbt.putInt("Progress", progress);
    }
}
