/*
 * Gun with 47 rounds, 10 damage and a 16-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemLmgRPD extends ItemGunBase {
    public ItemLmgRPD() {
        super(47, 10, 1.2f, true);
    }
}
