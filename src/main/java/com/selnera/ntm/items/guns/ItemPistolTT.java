/*
 * Gun with 8 rounds, 15 damage and a 16-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemPistolTT extends ItemGunBase {
    public ItemPistolTT() {
        super(8, 15, 1.2f, false);
    }
}
