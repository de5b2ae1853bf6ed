/*
 * Single-round gun, 200 damage; rate 0.02 clamps to a 200-tick cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemOrbitalPenetrator extends ItemGunBase {
    public ItemOrbitalPenetrator() {
        super(1, 200, 0.02f, false);
    }
}
