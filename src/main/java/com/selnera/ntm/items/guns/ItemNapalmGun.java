/*
 * Gun with 10 rounds, 20 damage and a 13-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemNapalmGun extends ItemGunBase {
    public ItemNapalmGun() {
        super(10, 20, 1.5f, false);
    }
}
