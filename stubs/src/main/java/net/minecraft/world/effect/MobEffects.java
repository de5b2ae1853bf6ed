// Stand-in for the game's API (not the game): the vanilla status effects the mod gives.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    public static final Holder<MobEffect> POISON = Holder.direct(new MobEffect("poison"));
    public static final Holder<MobEffect> WEAKNESS = Holder.direct(new MobEffect("weakness"));
    public static final Holder<MobEffect> CONFUSION = Holder.direct(new MobEffect("nausea"));
    public static final Holder<MobEffect> HUNGER = Holder.direct(new MobEffect("hunger"));
    public static final Holder<MobEffect> SLOW_FALLING = Holder.direct(new MobEffect("slow_falling"));
}
