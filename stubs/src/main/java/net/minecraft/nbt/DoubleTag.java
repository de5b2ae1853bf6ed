// Stand-in for the game's API (not the game): a saved double.
package net.minecraft.nbt;

public final class DoubleTag implements Tag {
    private final double value;

    private DoubleTag(double value) {
        this.value = value;
    }

    /**
     * Always a new tag here; the game's class shares one for zero.
     */
    public static DoubleTag valueOf(double value) { return new DoubleTag(value); }

    public double getAsDouble() { return value; }

    @Override
    public byte getId() { return TAG_DOUBLE; }

    @Override
    public Tag copy() { return this; }

    @Override
    public boolean equals(Object o) { return o instanceof DoubleTag d && d.value == value; }

    @Override
    public int hashCode() { return Double.hashCode(value); }
}
