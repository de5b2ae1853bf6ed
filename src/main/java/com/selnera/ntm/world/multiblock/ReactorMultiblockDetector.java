/*
 * Detects reactor structures by counting hull, control rod, coolant pipe and core blocks in a cube
 * around a reaction core, and tracks each accepted structure in a static map. Every core position
 * found in that cube is mapped to the same ReactorMultiblock instance, so getReactor works from
 * any of them and removeReactor clears all of them together. ReactorMultiblock holds the counts
 * and derives a heat multiplier and meltdown threshold from them when it is built.
 */
package com.selnera.ntm.world.multiblock;

import com.selnera.ntm.registry.NtmBlocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Reactor multiblock structure detection and management
 * Handles multi-core reactors and their heat scaling
 */
public class ReactorMultiblockDetector {

    /**
     * Keys are core positions, and several keys may share one reactor instance; removeReactor
     * relies on this when it matches entries by identity.
     */
    private static final Map<BlockPos, ReactorMultiblock> activeReactors = new HashMap<>();
    
    public static final int MIN_HULL_BLOCKS = 4;
    public static final int MAX_HULL_BLOCKS = 32;
    /**
     * Offsets run from -8 to 8 on each axis, which is a 17-block cube of 4913 positions, 4912 of
     * them checked once the centre is skipped.
     */
    public static final int SCAN_RADIUS = 8;

    /**
     * Scan area around position to detect reactor structure
     */
    public static void scanReactor(Level level, BlockPos corePos) {
        BlockState coreState = level.getBlockState(corePos);
        
        if (!coreState.getBlock().equals(NtmBlocks.REACTION_CORE.get())) {
            return;
        }

        // Don't rescan if already active
        if (activeReactors.containsKey(corePos)) {
            // This also stops a core that was registered as part of another core's reactor from
            // starting a scan of its own.
            return;
        }

        int hullCount = 0;
        int controlRodCount = 0;
        int coolantCount = 0;
        // Starts at 1 for the core at corePos, which the loops skip at the zero offset.
        int coreCount = 1;

        // Scan in a radius
        for (int dx = -SCAN_RADIUS; dx <= SCAN_RADIUS; dx++) {
            for (int dy = -SCAN_RADIUS; dy <= SCAN_RADIUS; dy++) {
                for (int dz = -SCAN_RADIUS; dz <= SCAN_RADIUS; dz++) {
                    if (dx == 0 && dy == 0 && dz == 0) continue;

                    BlockPos checkPos = corePos.offset(dx, dy, dz);
                    BlockState checkState = level.getBlockState(checkPos);
                    Block checkBlock = checkState.getBlock();

                    // Each position counts toward at most one kind, and any other block is
                    // ignored.
                    if (checkBlock == NtmBlocks.REACTOR_HULL.get()) {
                        hullCount++;
                    } else if (checkBlock == NtmBlocks.CONTROL_ROD.get()) {
                        controlRodCount++;
                    } else if (checkBlock == NtmBlocks.COOLANT_PIPE.get()) {
                        coolantCount++;
                    } else if (checkBlock == NtmBlocks.REACTION_CORE.get()) {
                        coreCount++;
                    }
                }
            }
        }

        // Create reactor multiblock if valid
        if (hullCount >= MIN_HULL_BLOCKS) {
            // Control rods, coolant pipes and extra cores are recorded but do not affect
            // acceptance; only the hull count must reach 4.
            ReactorMultiblock reactor = new ReactorMultiblock(corePos, hullCount, controlRodCount, 
                    coolantCount, coreCount);
            activeReactors.put(corePos, reactor);

            // Register the other cores in range with the same reactor
            for (int dx = -SCAN_RADIUS; dx <= SCAN_RADIUS; dx++) {
                for (int dy = -SCAN_RADIUS; dy <= SCAN_RADIUS; dy++) {
                    for (int dz = -SCAN_RADIUS; dz <= SCAN_RADIUS; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) continue;
                        
                        BlockPos checkPos = corePos.offset(dx, dy, dz);
                        if (level.getBlockState(checkPos).getBlock() == NtmBlocks.REACTION_CORE.get()) {
                            // Any reactor mapped earlier at one of these core positions is
                            // overwritten here.
                            activeReactors.put(checkPos, reactor);
                        }
                    }
                }
            }
        }
    }

    /**
     * Get reactor at position
     */
    public static ReactorMultiblock getReactor(BlockPos pos) {
        return activeReactors.get(pos);
    }

    /**
     * Remove reactor from tracking
     */
    public static void removeReactor(BlockPos pos) {
        ReactorMultiblock reactor = activeReactors.remove(pos);
        // The sweep runs only for a tracked position; an unknown position leaves the map
        // unchanged.
        if (reactor != null) {
            // Remove all cores associated with this reactor
            activeReactors.entrySet().removeIf(e -> e.getValue() == reactor);
        }
    }

    /**
     * Get all active reactors
     */
    public static Map<BlockPos, ReactorMultiblock> getActiveReactors() {
        // Returns the tracking map itself, so any entry read or changed through it is the same one
        // getReactor and removeReactor use.
        return activeReactors;
    }

    /**
     * Reactor multiblock structure holder
     */
    public static class ReactorMultiblock {
        private final BlockPos center;
        private final int hullBlocks;
        private final int controlRods;
        private final int coolantPipes;
        private final int coreCount;
        private final double heatMultiplier;
        private final int meltdownThreshold;

        /**
         * Example: 2 cores and 20 hull blocks give a heat multiplier of 1.0 + 0.25 + 0.4 = 1.65
         * and a meltdown threshold of 800 + 200 = 1000.
         */
        public ReactorMultiblock(BlockPos center, int hull, int controls, int coolants, int cores) {
            this.center = center;
            this.hullBlocks = hull;
            this.controlRods = controls;
            this.coolantPipes = coolants;
            this.coreCount = cores;

            // Scale heat and meltdown threshold with size
            this.heatMultiplier = 1.0 + (cores - 1) * 0.25 + (hull * 0.02);
            this.meltdownThreshold = 800 + (hull * 10); // Larger reactors have higher threshold
        }

        public BlockPos getCenter() { return center; }
        public int getHullBlocks() { return hullBlocks; }
        public int getControlRods() { return controlRods; }
        public int getCoolantPipes() { return coolantPipes; }
        public int getCoreCount() { return coreCount; }
        public double getHeatMultiplier() { return heatMultiplier; }
        public int getMeltdownThreshold() { return meltdownThreshold; }

        /**
         * Applies the same hull minimum that scanReactor checks before it builds a reactor.
         */
        public boolean isValid() {
            return hullBlocks >= MIN_HULL_BLOCKS;
        }
    }
}
