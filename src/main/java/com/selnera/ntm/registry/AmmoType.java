/*
 * Lists ammunition calibers, each pairing a display label with a base damage number that callers
 * read through the public final fields.
 */
package com.selnera.ntm.registry;

/**
 * Enum for ammo types.
 */
public enum AmmoType {
    BULLET_556("5.56mm", 8),
    BULLET_762("7.62mm", 12),
    BULLET_9MM("9mm", 6),
    BULLET_44(".44", 14),
    BULLET_50(".50", 20),
    BULLET_12GA("12ga", 4),
    BULLET_20GA("20ga", 3),
    BULLET_FLARE("Flare", 0),
    BULLET_AP("AP", 16),
    BULLET_HE("HE", 18),
    BULLET_INC("Incendiary", 10),
    BULLET_RADIATION("Radiation", 5);

    public final String name;
    /**
     * Set once per constant; the flare entry carries 0.
     */
    public final int damage;

    AmmoType(String name, int damage) {
        this.name = name;
        this.damage = damage;
    }
}
