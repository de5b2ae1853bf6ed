package com.selnera.ntm.drill;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;

/**
 * Drill / well system — depth-based drill yields;
 * wells are placed as blocks.
 */
public class DrillSystem {

    /** Resource yields at different depth levels (abstracted). */
    public enum DrillProduct {
        OIL, GAS, IRON, GOLD, DIAMOND, URANIUM, THORIUM, PLUTONIUM, NONE
    }

    /** Simulate drill yield for a given Y depth. */
    public static DrillProduct productAt(ServerLevel level, BlockPos pos) {
        // Depth is the negated Y. Y = -120 gives depth 120, which yields GAS. Any Y above -50
        // yields NONE.
        int depth = -pos.getY(); // negative Y = deeper
        // Bands are checked in ascending order, so each threshold is an exclusive upper bound.
        // Depth 600 and beyond yields PLUTONIUM.
        if (depth < 50) return DrillProduct.NONE;
        if (depth < 100) return DrillProduct.OIL;
        if (depth < 150) return DrillProduct.GAS;
        if (depth < 200) return DrillProduct.IRON;
        if (depth < 300) return DrillProduct.GOLD;
        if (depth < 400) return DrillProduct.DIAMOND;
        if (depth < 500) return DrillProduct.URANIUM;
        if (depth < 600) return DrillProduct.THORIUM;
        return DrillProduct.PLUTONIUM;
    }

    /** Place a well (three stacked blocks) at the given position. */
    public static void placeWell(ServerLevel level, BlockPos pos) {
        // Top to bottom: iron above, copper at pos, stone below. Whatever blocks were there are
        // replaced.
        level.setBlockAndUpdate(pos.above(), Blocks.IRON_BLOCK.defaultBlockState());
        level.setBlockAndUpdate(pos, Blocks.COPPER_BLOCK.defaultBlockState());
        level.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
        level.getServer().sendSystemMessage(
                Component.literal("[Drill] Well placed at " + pos.toShortString() + "."));
    }
}
