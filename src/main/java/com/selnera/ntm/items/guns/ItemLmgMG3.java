/*
 * Gun with 50 rounds, 10 damage and a 13-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemLmgMG3 extends ItemGunBase {
    public ItemLmgMG3() {
        super(50, 10, 1.5f, true);
    }
}
