/*
 * Gun with 50 rounds, 10 damage and a 13-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemLmgMG42 extends ItemGunBase {
    public ItemLmgMG42() {
        super(50, 10, 1.5f, true);
    }
}
