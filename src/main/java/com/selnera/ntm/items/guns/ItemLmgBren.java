/*
 * Gun with 30 rounds, 12 damage and a 20-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemLmgBren extends ItemGunBase {
    public ItemLmgBren() {
        super(30, 12, 1.0f, true);
    }
}
