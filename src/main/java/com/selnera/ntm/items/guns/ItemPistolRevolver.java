/*
 * Gun with 14 rounds, 18 damage and a 25-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemPistolRevolver extends ItemGunBase {
    public ItemPistolRevolver() {
        super(14, 18, 0.8f, false);
    }
}
