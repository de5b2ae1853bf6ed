/*
 * Gun with 12 rounds, 20 damage and a 28-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemPistolDesertEagle extends ItemGunBase {
    public ItemPistolDesertEagle() {
        super(12, 20, 0.7f, false);
    }
}
