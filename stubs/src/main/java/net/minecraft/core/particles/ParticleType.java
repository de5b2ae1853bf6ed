// Stand-in for the game's API (not the game): a kind of particle.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    protected ParticleType(boolean overrideLimiter) {
    }
}
