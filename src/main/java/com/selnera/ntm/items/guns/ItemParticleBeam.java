/*
 * Single-round gun, 150 damage; rate 0.05 clamps to a 200-tick cooldown.
 */
package com.selnera.ntm.items.guns;

public class ItemParticleBeam extends ItemGunBase {
    public ItemParticleBeam() {
        super(1, 150, 0.05f, false);
    }
}
