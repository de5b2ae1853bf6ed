/*
 * Gun with 10 rounds, 20 damage and a 25-tick shot cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemRifleLeeEnfield extends ItemGunBase {
    public ItemRifleLeeEnfield() {
        super(10, 20, 0.8f, false);
    }
}
