// Stand-in for the game's API (not the game): the damage sources the mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public class DamageSources {
    private final DamageSource generic = new DamageSource("generic", null, null);

    public DamageSource generic() { return generic; }

    public DamageSource thrown(Entity projectile, @Nullable Entity thrower) {
        return new DamageSource("thrown", projectile, thrower);
    }

    public DamageSource explosion(@Nullable Entity source) {
        return new DamageSource("explosion", source, source);
    }
}
