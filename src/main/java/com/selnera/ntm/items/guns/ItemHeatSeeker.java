/*
 * Single-round gun, 80 damage, 200-tick cooldown after each shot.
 */
package com.selnera.ntm.items.guns;

public class ItemHeatSeeker extends ItemGunBase {
    public ItemHeatSeeker() {
        super(1, 80, 0.1f, false);
    }
}
