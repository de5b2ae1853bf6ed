// Stand-in for the game's API (not the game): the damage sources the mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public class DamageSources {
    private final DamageSource generic = new DamageSource(null, null);

    public DamageSource generic() { return generic; }

    public DamageSource thrown(Entity projectile, @Nullable Entity thrower) {
        return new DamageSource(projectile, thrower);
    }

    public DamageSource explosion(@Nullable Entity source) {
        return new DamageSource(source, source);
    }
}
