/*
 * Gun with 4 rounds, 30 damage and a 2-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemFlamethrower extends ItemGunBase {
    public ItemFlamethrower() {
        super(4, 30, 8.0f, true);
    }
}
