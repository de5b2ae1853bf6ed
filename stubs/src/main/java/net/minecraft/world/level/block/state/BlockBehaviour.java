// Stand-in for the game's API (not the game): a block's behaviour on use, and its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final float explosionResistance;

    protected BlockBehaviour(Properties properties) {
        this.explosionResistance = properties.explosionResistance;
    }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    // Hardness, tools and sounds only matter to breaking and rendering, which the stand-in does not do; explosions read the resistance.
    public static class Properties {
        private float explosionResistance;

        public static Properties of() { return new Properties(); }
        public Properties strength(float destroyTime, float explosionResistance) {
            this.explosionResistance = explosionResistance;
            return this;
        }
        public Properties strength(float strength) { return strength(strength, strength); }
        public Properties requiresCorrectToolForDrops() { return this; }
        public Properties sound(SoundType sound) { return this; }
    }
}
