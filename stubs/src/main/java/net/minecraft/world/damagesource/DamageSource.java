// Stand-in for the game's API (not the game): what caused some damage, and who is credited.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public class DamageSource {
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(@Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    /** The entity credited with the damage. */
    @Nullable
    public Entity getEntity() { return causingEntity; }

    @Nullable
    public Entity getDirectEntity() { return directEntity; }
}
