/*
 * On the server, every SCAN_INTERVAL ticks it scans a cube of blocks around itself and sums a
 * reading from the nuclear and radioactive waste blocks it finds. Each such block is weighted by
 * its distance. The last reading is kept between scans, saved to and loaded from NBT, and returned
 * by getRadiationLevel. The client tick does nothing.
 */
package com.selnera.ntm.blockentity.tool;

import com.selnera.ntm.blockentity.BlockEntityNT;
import com.selnera.ntm.registry.NtmBlockEntityTypes;
import com.selnera.ntm.registry.NtmBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class GeigerCounterBE extends BlockEntityNT {
    
    private float radiationLevel = 0.0f;
    private static final int SCAN_INTERVAL = 20; // Check every second
    
    public GeigerCounterBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.GEIGER_COUNTER_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
        // Guards against running before the level is set or on the client side.
        if (level == null || level.isClientSide) return;
        
        // Rescans only when tickCount is a multiple of SCAN_INTERVAL. Between scans the last
        // reading is kept.
        if (tickCount % SCAN_INTERVAL != 0) return;
        
        // Scan nearby blocks for radiation
        radiationLevel = calculateRadiationLevel();
    }

    @Override
    public void clientTick() {
    }
    
    private float calculateRadiationLevel() {
        // With no level there is nothing to scan, so the reading is zero.
        if (level == null) return 0.0f;
        
        float radLevel = 0.0f;
        BlockPos center = getBlockPos();
        
        // Scan 8-block radius for nuclear waste blocks
        int radius = 8;
        // The radius of 8 on each axis gives a 17 by 17 by 17 cube, or 4913 positions, including
        // the counter's own position.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = center.offset(dx, dy, dz);
                    
                    // Skips positions outside build height and positions in unloaded chunks, so
                    // only loaded positions are read.
                    if (level.isOutsideBuildHeight(pos) || !level.isLoaded(pos)) continue;
                    
                    Block block = level.getBlockState(pos).getBlock();
                    
                    // Check for radioactive blocks
                    if (block == NtmBlocks.NUCLEAR_WASTE.get() || 
                        block == NtmBlocks.RADIOACTIVE_WASTE.get()) {
                        
                        // Distance-based falloff (inverse square law)
                        float distanceSq = dx * dx + dy * dy + dz * dz;
                        // A waste block one step away adds 1/(1+1) = 0.5. One at the corner
                        // (8,8,8) adds 1/(192+1), about 0.0052. The +1 keeps the divisor nonzero
                        // and limits any single block to at most 1.0.
                        radLevel += 1.0f / (distanceSq + 1);
                    }
                }
            }
        }
        
        return radLevel;
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        // A missing key reads as 0.0, so the reading starts at zero until the first scan.
        radiationLevel = tag.getFloat("RadiationLevel");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        tag.putFloat("RadiationLevel", radiationLevel);
    }
    
    // Getters
    public float getRadiationLevel() {
        return radiationLevel;
    }
}
