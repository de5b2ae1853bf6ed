/*
 * Gun with 9 rounds, 15 damage and a 22-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemPistolWebley extends ItemGunBase {
    public ItemPistolWebley() {
        super(9, 15, 0.9f, false);
    }
}
