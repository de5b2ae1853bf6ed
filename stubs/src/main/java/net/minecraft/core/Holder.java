// Stand-in for the game's API (not the game): a reference to a registry value.
package net.minecraft.core;

public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }
}
