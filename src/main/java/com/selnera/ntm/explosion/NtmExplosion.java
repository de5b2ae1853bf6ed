/*
 * Runs a simplified nuclear detonation on the server in three fixed steps: a vanilla TNT-style
 * explosion of the given yield, particle bursts scaled by the yield, and a cube scan that randomly
 * turns stone and grass into nuclear waste. createNukeExplosion is the only public entry point.
 * Both helpers receive the same centre and yield from it.
 */
package com.selnera.ntm.explosion;

import com.selnera.ntm.registry.NtmBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Simplified nuclear explosion: vanilla blast, particle cloud and a zone of nuclear waste.
 */
public class NtmExplosion {

    public static void createNukeExplosion(Level level, double x, double y, double z, float yield) {
        // A null level or a client-side call returns before anything runs, so blocks and particles
        // are only changed or sent from the server.
        if (level == null || level.isClientSide) return;

        // The vanilla (TNT) explosion
        level.explode(null, x, y, z, yield, true, Level.ExplosionInteraction.TNT);
        
        // Mushroom cloud effect (particles)
        createMushroomCloud(level, x, y, z, yield);
        
        // Radiation zone (simplified)
        createRadiationZone(level, x, y, z, yield);
    }

    private static void createMushroomCloud(Level level, double x, double y, double z, float yield) {
        // The yield is truncated to an int with a floor of 1, so a yield of 0.5 gives radius 1 and
        // a yield of 20 gives radius 20.
        int radius = Math.max(1, (int) yield);

        if (level instanceof net.minecraft.server.level.ServerLevel sl) {
            // Horizontal spread is half the radius, capped at 12: radius 20 gives 10 and radius 30
            // gives 12. For radius 20 the flame burst then sends 20 + 4*20 = 100 particles, with
            // its vertical spread of 40 capped at 12.
            double spread = Math.min(radius * 0.5, 12.0);
            // Fire/flame column
            sl.sendParticles(net.minecraft.core.particles.ParticleTypes.FLAME,
                    x, y + 1, z,
                    20 + radius * 4,
                    spread, Math.min(radius * 2, 12.0), spread,
                    0.05);
            // Smoke
            sl.sendParticles(net.minecraft.core.particles.ParticleTypes.SMOKE,
                    x, y + 2, z,
                    10 + radius * 2,
                    spread, Math.min(radius * 1.5, 10.0), spread,
                    0.03);
            // Explosion flash / debris
            sl.sendParticles(net.minecraft.core.particles.ParticleTypes.CRIT,
                    x, y + 0.5, z,
                    24,
                    Math.min(radius, 8.0), Math.min(radius, 8.0), Math.min(radius, 8.0),
                    0.02);
        } else if (level.isClientSide) {
            // Fallback client-only particles if direct call supported
            level.addParticle(net.minecraft.core.particles.ParticleTypes.FLAME, x, y + 1, z, 0, 0, 0);
            level.addParticle(net.minecraft.core.particles.ParticleTypes.SMOKE, x, y + 2, z, 0, 0, 0);
        }
    }

    private static void createRadiationZone(Level level, double x, double y, double z, float yield) {
        // Convert nearby stone and grass to nuclear waste (simplified)
        int radius = Math.min(16, (int) (yield / 5f));
        
        // The radius is yield/5 truncated and capped at 16. A yield of 20 gives 4, which is a
        // 9x9x9 cube of 729 positions, and 100 or more gives 16. Yields under 5 give 0, so only
        // the centre block is tested.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                for (int dy = -radius; dy <= radius; dy++) {
                    // The (int) cast truncates toward zero, so for x = -3.7 the centre column is
                    // -3, where floor would give -4.
                    BlockPos pos = new BlockPos((int) x + dx, (int) y + dy, (int) z + dz);
                    
                    // Positions outside the build height or in unloaded chunks are skipped, so the
                    // scan neither reads nor writes them.
                    if (level.isOutsideBuildHeight(pos) || !level.isLoaded(pos)) continue;
                    
                    BlockState state = level.getBlockState(pos);
                    
                    // Convert some blocks to nuclear waste
                    if (state.getBlock() == net.minecraft.world.level.block.Blocks.STONE ||
                        state.getBlock() == net.minecraft.world.level.block.Blocks.GRASS_BLOCK) {
                        // Each matching block rolls on its own, so about three in ten are
                        // converted on average, and a repeated blast converts more of the rest.
                        if (level.random.nextFloat() < 0.3f) { // 30% chance
                            // UPDATE_ALL triggers a block update and sends the change to clients.
                            level.setBlock(pos, NtmBlocks.NUCLEAR_WASTE.get().defaultBlockState(), Block.UPDATE_ALL);
                        }
                    }
                }
            }
        }
    }
}
