/*
 * Server-side machine whose work is decided by the shared recipe helper. Each active tick on which
 * MachineRecipes reports it can process advances progress, and at maxProgress craft hands the
 * machine to MachineRecipes.process before the count restarts from zero.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SuperconductingCoil extends MachineBaseBE {
    public SuperconductingCoil(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.SUPERCONDUCTING_COIL_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        if (MachineRecipes.canProcess(this)) {
            // Progress only advances while the recipe check passes; a failing check leaves it
            // unchanged rather than clearing it.
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
        syncToClient();
    }

    @Override
    protected boolean canProcess() { return MachineRecipes.canProcess(this); }
    @Override
    protected void craft() {
        MachineRecipes.process(this);
    }

    @Override
    protected void readCustomNBT(net.minecraft.nbt.CompoundTag nbt) {
        super.readCustomNBT(nbt);
        // A tag lacking the Progress key loads as 0, so the cycle begins again.
        progress = nbt.getInt("Progress");
    }
    @Override
    protected void writeCustomNBT(net.minecraft.nbt.CompoundTag nbt) {
        super.writeCustomNBT(nbt);
        nbt.putInt("Progress", progress);
    }
}
