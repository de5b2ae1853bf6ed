/*
 * Follows the energy-only cycle. Active ticks with positive energy count up to maxProgress, and
 * craft then takes 100 energy, never going below zero, and the count restarts.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class OreMixerBE extends MachineBaseBE {
    public OreMixerBE(BlockPos pos, BlockState state) { super(NtmBlockEntityTypes.ORE_MIXER_BE.get(), pos, state); }
    @Override public void serverTick() {
        if (!active) return;
        // 50 stored energy still completes a full cycle, after which craft clamps the energy to 0.
        if (energyStored > 0){ progress++; if (progress>=maxProgress){ craft(); progress=0; } }
        syncToClient();
    }
    @Override protected boolean canProcess(){ return energyStored>0; }
    @Override protected void craft(){ energyStored = Math.max(0, energyStored-100); markDirty(); }
    @Override protected void readCustomNBT(CompoundTag tag){ super.readCustomNBT(tag); progress=tag.getInt("Progress"); }
    /**
     * Progress is the only field this class adds to the saved tag.
     */
    @Override protected void writeCustomNBT(CompoundTag tag){ super.writeCustomNBT(tag); tag.putInt("Progress", progress); }
}
