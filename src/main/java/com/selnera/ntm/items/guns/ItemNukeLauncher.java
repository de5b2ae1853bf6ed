/*
 * Single-round gun, 300 damage; rate 0.01 clamps to a 200-tick cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemNukeLauncher extends ItemGunBase {
    public ItemNukeLauncher() {
        super(1, 300, 0.01f, false);
    }
}
