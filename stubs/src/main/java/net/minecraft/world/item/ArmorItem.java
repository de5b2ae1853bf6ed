// Stand-in for the game's API (not the game): an item worn in one armour slot.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    private final Type type;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.type = type;
    }

    private EquipmentSlot getEquipmentSlot() { return type.getSlot(); }

    /** A right-click puts the armour on in its slot; what was worn there goes to the hand. */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand), worn = player.getItemBySlot(getEquipmentSlot());
        player.setItemSlot(getEquipmentSlot(), held);
        player.setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, worn);
        return InteractionResultHolder.success(worn);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }

        private EquipmentSlot getSlot() { return slot; }
    }
}
