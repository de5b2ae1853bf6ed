package com.selnera.ntm.blockentity;

import com.selnera.ntm.config.NtmConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Represents a multiblock structure detected in the world.
 */
public class MultiblockStructure {

    /** All block positions that are part of this structure. */
    private final List<BlockPos> blocks = new ArrayList<>();

    /** The center / master block of this structure. */
    private final BlockPos center;

    /** The block entity type of the center block (used for identification). */
    private final Class<? extends BlockEntityNT> centerType;

    /** Whether this structure is valid. */
    private boolean valid = false;

    /**
     * The list is copied, so later changes to the argument do not affect the structure. The
     * structure is created invalid.
     */
    public MultiblockStructure(List<BlockPos> blocks, BlockPos center, Class<? extends BlockEntityNT> centerType) {
        this.blocks.addAll(blocks);
        this.center = center;
        this.centerType = centerType;
    }

    /**
     * Detect a multiblock structure starting from a given position.
     * Uses a flood-fill algorithm to find all connected HBM block entities.
     *
     * @param level The world
     * @param pos The position to start scanning from
     * @param centerBE The block entity at the center (used to determine the multiblock type)
     * @return The detected structure, or null if no valid structure found
     */
    @Nullable
    public static MultiblockStructure scan(Level level, BlockPos pos, BlockEntityNT centerBE) {
        // Every BlockEntityNT is marked, so only a missing centre block entity starts no scan.
        if (!(centerBE instanceof INtmBlockEntity)) return null;

        // Simple flood-fill scan to find connected multiblock blocks
        Set<BlockPos> visited = new HashSet<>();
        List<BlockPos> structureBlocks = new ArrayList<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        // The start position is only queued, not pre-checked. If it holds no HBM block entity, the
        // loop adds nothing and the scan returns null.
        queue.add(pos);
        visited.add(pos);

        // Limit scan to prevent runaway flood fill
        int maxScanDistance = NtmConfig.reactorScanRange();
        // The loop stops once 500 positions are collected, even if more queued ones remain.
        int maxBlocks = 500;

        while (!queue.isEmpty() && structureBlocks.size() < maxBlocks) {
            BlockPos current = queue.poll();

            // Check if this position is still within scan distance
            if (current.distSqr(pos) > maxScanDistance * maxScanDistance) continue;
            if (level.isOutsideBuildHeight(current)) continue;

            // Add to structure
            BlockEntity be = level.getBlockEntity(current);
            if (!(be instanceof INtmBlockEntity)) continue;

            structureBlocks.add(current);

            // Check all 6 neighbors
            for (Direction dir : Direction.values()) {
                BlockPos neighbor = current.relative(dir);
                if (!visited.contains(neighbor)) {
                    // Marked visited even when no HBM block entity is present, so each position is
                    // examined at most once.
                    visited.add(neighbor);
                    BlockEntity neighborBE = level.getBlockEntity(neighbor);
                    if (neighborBE instanceof INtmBlockEntity) {
                        queue.add(neighbor);
                    }
                }
            }
        }

        // Require at least 2 blocks for a valid multiblock
        if (structureBlocks.size() < 2) return null;

        // The start position becomes the centre. It is not computed from the collected blocks.
        return new MultiblockStructure(
                structureBlocks,
                pos,
                centerBE.getClass()
        );
    }

    /**
     * Whether this structure has been marked valid.
     */
    public boolean isValid() {
        // Starts false. scan does not set it.
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public List<BlockPos> getBlocks() {
        // Returns the internal list, so changes through it alter this structure.
        return blocks;
    }

    public BlockPos getCenter() {
        return center;
    }

    public Class<? extends BlockEntityNT> getCenterType() {
        return centerType;
    }

    public int size() {
        return blocks.size();
    }

    public boolean contains(BlockPos pos) {
        // Linear search over the list.
        return blocks.contains(pos);
    }

    public boolean isEmpty() {
        return blocks.isEmpty();
    }
}
