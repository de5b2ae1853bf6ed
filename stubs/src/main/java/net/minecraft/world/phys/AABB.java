// Stand-in for the game's API (not the game): an axis-aligned box.
package net.minecraft.world.phys;

public class AABB {
    /**
     * These bounds are private here, whereas the game's AABB exposes minX through maxZ as public
     * final fields.
     */
    private final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public static AABB ofSize(Vec3 center, double dx, double dy, double dz) {
        return new AABB(center.x - dx / 2, center.y - dy / 2, center.z - dz / 2, center.x + dx / 2, center.y + dy / 2, center.z + dz / 2);
    }

    public AABB inflate(double d) {
        return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
    }

    /** Stretches the box along the vector, on the side it points to. */
    public AABB expandTowards(Vec3 v) {
        return new AABB(minX + Math.min(0, v.x), minY + Math.min(0, v.y), minZ + Math.min(0, v.z),
                maxX + Math.max(0, v.x), maxY + Math.max(0, v.y), maxZ + Math.max(0, v.z));
    }

    public boolean contains(Vec3 p) {
        return p.x >= minX && p.x < maxX && p.y >= minY && p.y < maxY && p.z >= minZ && p.z < maxZ;
    }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }
}
