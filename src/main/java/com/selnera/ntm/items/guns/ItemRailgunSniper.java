/*
 * Single-round gun, 60 damage; rate 0.05 clamps to a 200-tick cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemRailgunSniper extends ItemGunBase {
    public ItemRailgunSniper() {
        super(1, 60, 0.05f, false);
    }
}
