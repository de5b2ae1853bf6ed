/*
 * Gun with 6 rounds, 10 damage and a 13-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemPistolUSP extends ItemGunBase {
    public ItemPistolUSP() {
        super(6, 10, 1.5f, false);
    }
}
