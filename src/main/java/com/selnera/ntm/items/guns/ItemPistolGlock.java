/*
 * Gun with 7 rounds, 11 damage and a 14-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemPistolGlock extends ItemGunBase {
    public ItemPistolGlock() {
        super(7, 11, 1.4f, false);
    }
}
