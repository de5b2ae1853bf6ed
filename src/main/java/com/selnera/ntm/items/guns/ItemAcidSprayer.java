/*
 * Gun with 6 rounds, 18 damage and a 10-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemAcidSprayer extends ItemGunBase {
    public ItemAcidSprayer() {
        super(6, 18, 2.0f, false);
    }
}
