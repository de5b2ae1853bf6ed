/*
 * Single-round gun, 100 damage, 200-tick cooldown after each shot.
 */
package com.selnera.ntm.items.guns;

public class ItemIonCannon extends ItemGunBase {
    public ItemIonCannon() {
        super(1, 100, 0.1f, false);
    }
}
