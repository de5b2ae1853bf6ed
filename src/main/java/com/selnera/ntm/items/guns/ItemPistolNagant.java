/*
 * Gun with 7 rounds, 10 damage and a 25-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemPistolNagant extends ItemGunBase {
    public ItemPistolNagant() {
        super(7, 10, 0.8f, false);
    }
}
