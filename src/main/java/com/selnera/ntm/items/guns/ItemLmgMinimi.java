/*
 * Gun with 30 rounds, 9 damage and a 13-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemLmgMinimi extends ItemGunBase {
    public ItemLmgMinimi() {
        super(30, 9, 1.5f, true);
    }
}
