// Stand-in for the game's API (not the game): the type of a value an item stack can carry.
package net.minecraft.core.component;

public final class DataComponentType<T> {
    public static <T> DataComponentType<T> create() {
        return new DataComponentType<>();
    }
}
