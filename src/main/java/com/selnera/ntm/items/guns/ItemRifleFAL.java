/*
 * Gun with 20 rounds, 12 damage and a 20-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemRifleFAL extends ItemGunBase {
    public ItemRifleFAL() {
        super(20, 12, 1.0f, false);
    }
}
