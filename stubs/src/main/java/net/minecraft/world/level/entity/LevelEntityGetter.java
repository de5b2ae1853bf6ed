// Stand-in for the game's API (not the game): a level's entities.
package net.minecraft.world.level.entity;

public interface LevelEntityGetter<T> {
    Iterable<T> getAll();
}
