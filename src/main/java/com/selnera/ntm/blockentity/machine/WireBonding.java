/*
 * Block entity whose active serverTick calls advance progress when MachineRecipes.canProcess
 * approves, run MachineRecipes.process once progress reaches maxProgress, reset, and sync to the
 * client; progress persists as Progress.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class WireBonding extends MachineBaseBE {
    public WireBonding(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.WIRE_BONDING_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // Inactive machines keep progress and send no sync.
        if (!active) return;
        if (com.selnera.ntm.recipe.MachineRecipes.canProcess(this)) {
            progress++;
            // Craft runs before the reset, so with maxProgress 100 the hundredth approved call
            // crafts.
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
        // Sent on every active call, even when progress did not move.
        syncToClient();
    }

    @Override
    protected boolean canProcess() { return com.selnera.ntm.recipe.MachineRecipes.canProcess(this); }

    @Override
    protected void craft() { com.selnera.ntm.recipe.MachineRecipes.process(this); }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        // Missing key gives 0.
        progress = tag.getInt("Progress");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
    }
}
