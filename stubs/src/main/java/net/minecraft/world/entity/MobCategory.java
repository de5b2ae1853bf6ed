// Stand-in for the game's API (not the game): an entity's spawning category.
package net.minecraft.world.entity;

public enum MobCategory {
    MISC
}
