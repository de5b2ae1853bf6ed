/*
 * Gun with 10 rounds, 20 damage and a 28-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemRifleArisaka extends ItemGunBase {
    public ItemRifleArisaka() {
        super(10, 20, 0.7f, false);
    }
}
