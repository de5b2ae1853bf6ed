/*
 * Gun with 5 rounds, 25 damage and a 10-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemPlasmaCaster extends ItemGunBase {
    public ItemPlasmaCaster() {
        super(5, 25, 2.0f, false);
    }
}
