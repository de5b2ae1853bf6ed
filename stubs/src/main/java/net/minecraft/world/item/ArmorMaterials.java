// Stand-in for the game's API (not the game): the vanilla armour materials the mod uses.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public final class ArmorMaterials {
    public static final Holder<ArmorMaterial> IRON = Holder.direct(new ArmorMaterial("iron"));
}
