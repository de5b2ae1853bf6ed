/*
 * Gun with 8 rounds, 18 damage and a 20-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemRifleGarand extends ItemGunBase {
    public ItemRifleGarand() {
        super(8, 18, 1.0f, false);
    }
}
