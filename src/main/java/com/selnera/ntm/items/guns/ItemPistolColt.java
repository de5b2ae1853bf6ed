/*
 * Gun with 7 rounds, 13 damage and a 16-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemPistolColt extends ItemGunBase {
    public ItemPistolColt() {
        super(7, 13, 1.2f, false);
    }
}
