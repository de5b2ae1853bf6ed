/*
 * Server-side machine whose cycle is gated by the shared recipe helper. Each active tick on which
 * MachineRecipes reports it can process advances progress, and reaching maxProgress calls craft,
 * which delegates to MachineRecipes.process, then resets progress.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.recipe.MachineRecipes;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SulfuricAcidPlant extends MachineBaseBE {
    public SulfuricAcidPlant(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.SULFURIC_ACID_PLANT_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        if (MachineRecipes.canProcess(this)) {
            // While the recipe check fails, the count is kept, so work resumes mid-cycle once it
            // passes again.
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
        // A tag without the Progress key reads as 0, restarting the cycle from the beginning.
        progress = nbt.getInt("Progress");
    }
    @Override
    protected void writeCustomNBT(net.minecraft.nbt.CompoundTag nbt) {
        super.writeCustomNBT(nbt);
        nbt.putInt("Progress", progress);
    }
}
