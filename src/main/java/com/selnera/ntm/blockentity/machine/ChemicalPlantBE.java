/*
 * Performs reactions that each cost 30 energy. While the machine is active and holds at least that
 * much, every server tick moves progress toward maxProgress. The completing tick deducts the cost
 * and increments a reaction counter. Progress and the counter are saved in NBT next to the base
 * class data.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Chemical Plant Block Entity
 * - Chemical processing facility
 * - Counts completed reactions
 */
public class ChemicalPlantBE extends MachineBaseBE {

    private int reactionCount = 0;

    private static final int ENERGY_PER_REACTION = 30;

    public ChemicalPlantBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.CHEMICAL_PLANT_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // Even when off or short of energy the tick still calls syncToClient before returning, and
        // progress stays where it was.
        if (!active || energyStored < ENERGY_PER_REACTION) {
            syncToClient();
            return;
        }

        progress++;

        if (progress >= maxProgress) {
            craft();
            progress = 0;
        }

        syncToClient();
    }

    @Override
    protected boolean canProcess() {
        return energyStored >= ENERGY_PER_REACTION;
    }

    @Override
    protected void craft() {
        // The 30-energy guard in serverTick means this leaves zero or more: for example, 45 stored
        // becomes 15.
        energyStored -= ENERGY_PER_REACTION;
        reactionCount++;
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
        // The key must match the one written in writeCustomNBT. A missing key reads as 0, so older
        // saves start counting from zero.
        reactionCount = tag.getInt("ReactionCount");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
        tag.putInt("ReactionCount", reactionCount);
    }
}
