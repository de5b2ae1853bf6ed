/*
 * Runs an energy-driven cycle. While active and holding any energy, each tick adds one to
 * progress, and every maxProgress ticks craft removes 100 energy, flooring at zero.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class LaunchPadBE extends MachineBaseBE {
    public LaunchPadBE(BlockPos pos, BlockState state) { super(NtmBlockEntityTypes.LAUNCH_PAD_BE.get(), pos, state); }
    @Override public void serverTick() {
        if (!active) return;
        // Any positive energy counts, so 30 energy still finishes a cycle and drops to 0.
        if (energyStored > 0){ progress++; if (progress>=maxProgress){ craft(); progress=0; } }
        syncToClient();
    }
    @Override protected boolean canProcess(){ return energyStored>0; }
    /**
     * markDirty flags the changed energy for saving.
     */
    @Override protected void craft(){ energyStored = Math.max(0, energyStored-100); markDirty(); }
    @Override protected void readCustomNBT(CompoundTag tag){ super.readCustomNBT(tag); progress=tag.getInt("Progress"); }
    @Override protected void writeCustomNBT(CompoundTag tag){ super.writeCustomNBT(tag); tag.putInt("Progress", progress); }
}
