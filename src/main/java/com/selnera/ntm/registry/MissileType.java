/*
 * Lists missile kinds, each with a speed and a range number; no unit or display label is attached.
 */
package com.selnera.ntm.registry;

/**
 * Enum for missile types.
 */
public enum MissileType {
    SMALL(5, 10),
    LARGE(10, 25),
    GUIDED(5, 15),
    AT(15, 40),
    ASW(12, 30),
    AAA(8, 20);

    public final int speed;
    public final int range;

    MissileType(int speed, int range) {
        this.speed = speed;
        this.range = range;
    }
}
