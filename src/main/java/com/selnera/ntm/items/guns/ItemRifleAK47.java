/*
 * Gun with 30 rounds, 14 damage and a 20-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemRifleAK47 extends ItemGunBase {
    public ItemRifleAK47() {
        super(30, 14, 1.0f, true);
    }
}
