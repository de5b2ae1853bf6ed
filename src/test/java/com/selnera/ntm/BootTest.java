/*
 * Boot-time checks against the shared test level. Every registered block must have an item. Every
 * block-entity type must be created by the block registered under the same id. An arc furnace must
 * keep its state through a save and load.
 */
package com.selnera.ntm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.blockentity.machine.ArcFurnaceBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;
import com.selnera.ntm.registry.NtmBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.junit.jupiter.api.Test;

class BootTest {

    @Test
    void everyBlockHasItsItemAndEveryBlockEntityItsOwnType() {
        // A block without an item returns Items.AIR from asItem, so that is the failure case.
        for (var holder : NtmBlocks.BLOCKS.getEntries()) {
            assertNotEquals(Items.AIR, holder.get().asItem(), holder.getId() + " has no item");
        }
        BlockPos pos = new BlockPos(40, 70, 40);
        for (var holder : NtmBlockEntityTypes.BLOCK_ENTITY_TYPES.getEntries()) {
            // The block is looked up under the entity type's id, so each type must share its
            // block's id; placing it at one shared position replaces the previous block each
            // round.
            Block block = BuiltInRegistries.BLOCK.get(holder.getId());
            Host.LEVEL.setBlockAndUpdate(pos, block.defaultBlockState());
            BlockEntity be = Host.LEVEL.getBlockEntity(pos);
            BlockEntityType<?> type = holder.get();
            // Three checks follow: the placed block made an entity of this exact type, the type is
            // registered under that id, and the type accepts the block's default state.
            assertSame(type, be.getType(), holder.getId() + " makes another block's entity");
            assertEquals(holder.getId(), BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(be.getType()));
            assertTrue(type.isValid(block.defaultBlockState()));
        }
    }

    @Test
    void machineSurvivesSaveAndLoad() {
        BlockPos pos = new BlockPos(42, 70, 40);
        Host.LEVEL.setBlockAndUpdate(pos, NtmBlocks.ARC_FURNACE.get().defaultBlockState());
        ArcFurnaceBE furnace = (ArcFurnaceBE) Host.LEVEL.getBlockEntity(pos);
        assertEquals("arc_furnace", furnace.getMachineKey());
        // Running 30 ticks with 5000 energy must start work, so the saved tag has a nonzero
        // progress and an active state to carry over.
        furnace.receiveEnergy(5000, false);
        Host.tick(30);
        assertTrue(furnace.getProgress() > 0);

        CompoundTag saved = furnace.saveWithFullMetadata(Host.LEVEL.registryAccess());
        // loadStatic picks the entity class from the id in the saved tag, so the class check shows
        // the full-metadata save kept that id.
        MachineBaseBE loaded = (MachineBaseBE) BlockEntity.loadStatic(pos, furnace.getBlockState(), saved, Host.LEVEL.registryAccess());
        assertSame(ArcFurnaceBE.class, loaded.getClass());
        assertTrue(loaded.isActive());
        assertEquals(furnace.getEnergyStored(), loaded.getEnergyStored());
        assertEquals(furnace.getProgress(), loaded.getProgress());
    }
}
