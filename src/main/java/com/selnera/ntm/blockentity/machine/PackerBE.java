/*
 * Uses the shared energy cycle. Each active tick with energy advances progress, and each completed
 * cycle deducts 100 energy, floored at zero, before progress restarts.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class PackerBE extends MachineBaseBE {
    public PackerBE(BlockPos pos, BlockState state) { super(NtmBlockEntityTypes.PACKER_BE.get(), pos, state); }
    @Override public void serverTick() {
        // Inactive packers return early and send no sync.
        if (!active) return;
        if (energyStored > 0){ progress++; if (progress>=maxProgress){ craft(); progress=0; } }
        syncToClient();
    }
    @Override protected boolean canProcess(){ return energyStored>0; }
    /**
     * From 180 energy, one cycle leaves 80 and the next leaves 0.
     */
    @Override protected void craft(){ energyStored = Math.max(0, energyStored-100); markDirty(); }
    @Override protected void readCustomNBT(CompoundTag tag){ super.readCustomNBT(tag); progress=tag.getInt("Progress"); }
    @Override protected void writeCustomNBT(CompoundTag tag){ super.writeCustomNBT(tag); tag.putInt("Progress", progress); }
}
