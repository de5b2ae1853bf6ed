/*
 * Gun with 10 rounds, 22 damage and a 33-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemRifleKar98 extends ItemGunBase {
    public ItemRifleKar98() {
        super(10, 22, 0.6f, false);
    }
}
