/*
 * Gun with 8 rounds, 14 damage and a 20-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemPistolBeryl extends ItemGunBase {
    public ItemPistolBeryl() {
        super(8, 14, 1.0f, false);
    }
}
