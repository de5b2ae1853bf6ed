/*
 * Gun with 47 rounds, 11 damage and a 22-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemLmgDP28 extends ItemGunBase {
    public ItemLmgDP28() {
        super(47, 11, 0.9f, true);
    }
}
