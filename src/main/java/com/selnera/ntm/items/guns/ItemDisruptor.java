/*
 * Gun with 8 rounds, 30 damage and a 25-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemDisruptor extends ItemGunBase {
    public ItemDisruptor() {
        super(8, 30, 0.8f, false);
    }
}
