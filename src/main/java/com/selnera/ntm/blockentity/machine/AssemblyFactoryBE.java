/*
 * Block entity that counts progress once per server tick while active and holding energy above
 * zero. When progress reaches maxProgress, it spends 100 energy, not dropping below zero, and
 * restarts. The progress count is the only state it adds to NBT.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class AssemblyFactoryBE extends MachineBaseBE {

    public AssemblyFactoryBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.ASSEMBLY_FACTORY_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // An inactive factory returns before syncToClient, so no update is sent that tick.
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
        // Example: 150 stored leaves 50, and 40 stored leaves 0 because of the clamp.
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
