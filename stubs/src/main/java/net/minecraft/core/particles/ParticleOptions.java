// Stand-in for the game's API (not the game): what a particle is.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
