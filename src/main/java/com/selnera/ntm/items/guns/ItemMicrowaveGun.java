/*
 * Gun with 8 rounds, 12 damage and an 8-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemMicrowaveGun extends ItemGunBase {
    public ItemMicrowaveGun() {
        super(8, 12, 2.5f, true);
    }
}
