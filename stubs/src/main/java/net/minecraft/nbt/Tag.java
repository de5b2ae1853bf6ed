// Stand-in for the game's API (not the game): a node of saved data.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_DOUBLE = 6;
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;

    byte getId();

    Tag copy();
}
