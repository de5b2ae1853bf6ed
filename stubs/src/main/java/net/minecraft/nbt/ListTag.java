// Stand-in for the game's API (not the game): a saved list of tags of one kind.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public boolean add(Tag tag) { return list.add(tag); }

    public int size() { return list.size(); }

    public double getDouble(int i) {
        return i < list.size() && list.get(i) instanceof DoubleTag d ? d.getAsDouble() : 0.0;
    }

    public CompoundTag getCompound(int i) {
        return i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** The id of the elements' kind, 0 when empty. */
    public byte getElementType() { return list.isEmpty() ? 0 : list.get(0).getId(); }

    @Override
    public byte getId() { return TAG_LIST; }

    @Override
    public boolean equals(Object o) { return o instanceof ListTag l && l.list.equals(list); }

    @Override
    public int hashCode() { return list.hashCode(); }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        list.forEach(t -> copy.add(t.copy()));
        return copy;
    }
}
