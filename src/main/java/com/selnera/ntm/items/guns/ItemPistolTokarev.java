/*
 * Gun with 8 rounds, 12 damage and a 13-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemPistolTokarev extends ItemGunBase {
    public ItemPistolTokarev() {
        super(8, 12, 1.5f, false);
    }
}
