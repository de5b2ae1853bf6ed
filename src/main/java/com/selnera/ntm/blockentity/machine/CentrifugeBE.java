/*
 * Tracks an enrichment level as an integer percentage. The level rises once per completed cycle
 * while the machine is active and holds at least 50 energy, and falls by one per tick while it is
 * switched off. serverTick counts progress toward maxProgress and calls craft, which pays the
 * energy, raises the level up to its cap and counts the cycle. The grade queries compare the
 * resulting level with fixed thresholds. Level, cycle count and progress are saved to and loaded
 * from NBT with the base class data.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Centrifuge Block Entity
 * - Uranium enrichment process controller
 * - Increases U-235 concentration percentage
 * - Consumes electrical power during separation cycles
 */
public class CentrifugeBE extends MachineBaseBE {

    private int separationCount = 0;
    private int u235Concentration = 0; // 0-95%
    private int cycleCount = 0;

    private static final int ENERGY_PER_CYCLE = 50;
    private static final int MAX_CONCENTRATION = 95;
    private static final int WEAPON_GRADE_THRESHOLD = 90;

    public CentrifugeBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.CENTRIFUGE_BE.get(), pos, state);
        // Set after the super call, so this value replaces the capacity in place once the base
        // constructor has run.
        this.energyCapacity = 50000;
    }

    @Override
    public void serverTick() {
        // Both an inactive machine and an active one short of 50 energy stop here, but only the
        // inactive case loses level. An active machine without power keeps both its level and its
        // progress.
        if (!active || energyStored < ENERGY_PER_CYCLE) {
            // Passive degradation
            if (!active && u235Concentration > 0) {
                // One point per inactive tick: a level of 40 reaches 0 after 40 such ticks and
                // then stays at zero.
                u235Concentration = Math.max(0, u235Concentration - 1);
            }
            syncToClient();
            return;
        }

        progress++;

        // The guard above ensures at least 50 energy when this is reached, so craft's deduction
        // cannot take the store below zero.
        if (progress >= maxProgress) {
            craft();
            progress = 0;
        }

        syncToClient();
    }

    @Override
    protected boolean canProcess() {
        // Requires both enough energy and room below the cap of 95. serverTick does its own energy
        // check and does not call this method.
        return energyStored >= ENERGY_PER_CYCLE && u235Concentration < MAX_CONCENTRATION;
    }

    @Override
    protected void craft() {
        // Perform enrichment cycle
        energyStored -= ENERGY_PER_CYCLE;

        // Increase concentration (faster as it gets higher)
        int gain = 1 + (u235Concentration / 20);
        // Integer division grows the gain by one every 20 points: levels 0 to 19 gain 1, 20 to 39
        // gain 2, and 80 gains 5. From 94 a gain of 5 would give 99, so the cap returns 95.
        u235Concentration = Math.min(MAX_CONCENTRATION, u235Concentration + gain);

        cycleCount++;
        markDirty();
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
        separationCount = tag.getInt("SeparationCount");
        u235Concentration = tag.getInt("U235Concentration");
        cycleCount = tag.getInt("CycleCount");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
        tag.putInt("SeparationCount", separationCount);
        tag.putInt("U235Concentration", u235Concentration);
        tag.putInt("CycleCount", cycleCount);
    }

    public int getU235Concentration() {
        return u235Concentration;
    }

    public boolean isWeaponGrade() {
        // The cap of 95 lies above this threshold of 90, so levels 90 to 95 report weapon grade.
        return u235Concentration >= WEAPON_GRADE_THRESHOLD;
    }

    public int getCycleCount() {
        return cycleCount;
    }

    public boolean isFuelGrade() {
        // The threshold is 3, so every level from 3 up reports true, including those that are also
        // weapon grade.
        return u235Concentration >= 3;
    }

    /**
     * Only the level and the cycle count return to zero. Progress and the separation count keep
     * their values.
     */
    public void reset() {
        u235Concentration = 0;
        cycleCount = 0;
        markDirty();
    }
}
