// Stand-in for the game's API (not the game): the vanilla particles the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType FLAME = new SimpleParticleType(false);
    public static final SimpleParticleType SMOKE = new SimpleParticleType(false);
    public static final SimpleParticleType CRIT = new SimpleParticleType(false);
    public static final SimpleParticleType EXPLOSION = new SimpleParticleType(true);
}
