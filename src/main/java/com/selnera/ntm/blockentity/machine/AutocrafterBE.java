/*
 * Block entity whose server tick, while it is active and holds energy, raises progress to
 * maxProgress. It then spends 100 energy, never going below zero, and starts the cycle again.
 * Progress is stored under the Progress key.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class AutocrafterBE extends MachineBaseBE {

    public AutocrafterBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.AUTOCRAFTER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // Returning here while inactive skips both progress and syncToClient.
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
        energyStored = Math.max(0, energyStored - 100);
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        // A tag missing Progress reads as 0 through getInt, so the cycle restarts from zero.
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
