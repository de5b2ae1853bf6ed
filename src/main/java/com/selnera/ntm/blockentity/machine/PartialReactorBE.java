/*
 * Advances progress on each active tick that has energy, and spends 100 energy per completed
 * cycle, clamped so the store never drops below zero. Progress is saved with the base machine NBT.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class PartialReactorBE extends MachineBaseBE {
    public PartialReactorBE(BlockPos pos, BlockState state) { super(NtmBlockEntityTypes.PARTIAL_REACTOR_BE.get(), pos, state); }
    @Override public void serverTick() {
        if (!active) return;
        // The tick tests energyStored itself, with the same condition the canProcess override
        // returns.
        if (energyStored > 0){ progress++; if (progress>=maxProgress){ craft(); progress=0; } }
        syncToClient();
    }
    @Override protected boolean canProcess(){ return energyStored>0; }
    /**
     * Math.max keeps the result at 0 when fewer than 100 units remain.
     */
    @Override protected void craft(){ energyStored = Math.max(0, energyStored-100); markDirty(); }
    @Override protected void readCustomNBT(CompoundTag tag){ super.readCustomNBT(tag); progress=tag.getInt("Progress"); }
    @Override protected void writeCustomNBT(CompoundTag tag){ super.writeCustomNBT(tag); tag.putInt("Progress", progress); }
}
