// Stand-in for the game's API (not the game): an immutable block position.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static BlockPos containing(Vec3 v) {
        return containing(v.x, v.y, v.z);
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public BlockPos offset(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos relative(Direction d) { return offset(d.getStepX(), d.getStepY(), d.getStepZ()); }
    public BlockPos above() { return relative(Direction.UP); }
    public BlockPos below() { return relative(Direction.DOWN); }
    public BlockPos north() { return relative(Direction.NORTH); }
    public BlockPos south() { return relative(Direction.SOUTH); }
    public BlockPos east() { return relative(Direction.EAST); }
    public BlockPos west() { return relative(Direction.WEST); }

    public double distSqr(BlockPos o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vec3 getCenter() { return new Vec3(x + 0.5, y + 0.5, z + 0.5); }

    public String toShortString() { return x + ", " + y + ", " + z; }

    @Override
    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    /**
     * Gives [x, y, z]; the game's position prints as BlockPos{x=…, y=…, z=…}.
     */
    @Override
    public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
