// Stand-in for the game's API (not the game): saved data by key; typed getters answer 0/false/""/empty for a missing key.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    // Numbers, strings and UUIDs are kept as plain values; nested data as tags.
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putInt(String key, int v) { values.put(key, v); }
    public void putFloat(String key, float v) { values.put(key, v); }
    public void putDouble(String key, double v) { values.put(key, v); }
    public void putBoolean(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
    public void putString(String key, String v) { values.put(key, v); }
    public void putUUID(String key, UUID v) { values.put(key, v); }
    public Tag put(String key, Tag tag) { values.put(key, tag); return tag; }
    public void remove(String key) { values.remove(key); }

    private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }

    public int getInt(String key) { return number(key).intValue(); }
    public float getFloat(String key) { return number(key).floatValue(); }
    public double getDouble(String key) { return number(key).doubleValue(); }
    public boolean getBoolean(String key) { return number(key).byteValue() != 0; }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }
    public UUID getUUID(String key) { return (UUID) values.get(key); }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** The list under the key when its elements are of the given kind (or it is empty), else an empty list. */
    public ListTag getList(String key, int type) {
        if (values.get(key) instanceof ListTag l && (l.size() == 0 || l.getElementType() == type)) return l;
        return new ListTag();
    }

    public boolean contains(String key) { return values.containsKey(key); }
    public boolean isEmpty() { return values.isEmpty(); }

    @Override
    public byte getId() { return TAG_COMPOUND; }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() { return values.toString(); }
}
