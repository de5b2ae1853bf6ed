/*
 * Armor item that hands its material, slot type and properties straight to ArmorItem, adding no
 * behavior.
 */
package com.selnera.ntm.items.armor;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

public class ItemBodyArmor extends ArmorItem {
    public ItemBodyArmor(Holder<ArmorMaterial> material, Type type, Properties props) {
        super(material, type, props);
    }
}
