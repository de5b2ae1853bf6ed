/*
 * Gun with 6 rounds, 35 damage and a 66-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemGrenadeLauncher extends ItemGunBase {
    public ItemGrenadeLauncher() {
        super(6, 35, 0.3f, false);
    }
}
