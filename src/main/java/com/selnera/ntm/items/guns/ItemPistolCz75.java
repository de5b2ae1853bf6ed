/*
 * Gun with 7 rounds, 12 damage and a 15-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemPistolCz75 extends ItemGunBase {
    public ItemPistolCz75() {
        super(7, 12, 1.3f, false);
    }
}
