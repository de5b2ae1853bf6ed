/*
 * Mod entry point: the loader builds it with the mod event bus and container, and the constructor
 * registers the common, server and client config specs, hands the bus to each registry class, and
 * adds listeners for common setup, packet registration and capability registration. Common setup
 * then queues network setup, fluid-container setup and a block-item check to run on the main
 * thread. The check only logs its result and never stops loading.
 */
package com.selnera.ntm;

import com.selnera.ntm.config.NtmConfig;
import com.selnera.ntm.container.NtmMenuTypes;
import com.selnera.ntm.inventory.FluidContainerRegistry;
import com.selnera.ntm.mek_compat.NtmMekanismCapabilities;
import com.selnera.ntm.network.NtmNetwork;
import com.selnera.ntm.registry.NtmBlockEntityTypes;
import com.selnera.ntm.registry.NtmBlocks;
import com.selnera.ntm.registry.NtmCreativeTabs;
import com.selnera.ntm.registry.NtmEntityTypes;
import com.selnera.ntm.registry.NtmItems;
import com.selnera.ntm.registry.NtmParticleTypes;
import com.selnera.ntm.registry.NtmRecipeSerializers;
import com.selnera.ntm.registry.NtmSoundEvents;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(NtmNeo.MODID)
public class NtmNeo {
    /**
     * Namespace for every ResourceLocation built by NtmRL.rl and the name of the shared logger.
     */
    public static final String MODID = "hbm";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    public NtmNeo(IEventBus modBus, ModContainer container) {
        LOGGER.info("HBM's Nuclear Tech Mod Neo Edition - Loading...");

        container.registerConfig(ModConfig.Type.COMMON, NtmConfig.COMMON_SPEC);
        container.registerConfig(ModConfig.Type.SERVER, NtmConfig.SPEC);
        container.registerConfig(ModConfig.Type.CLIENT, NtmConfig.CLIENT_SPEC);

        NtmBlocks.register(modBus);
        NtmItems.register(modBus);
        NtmBlockEntityTypes.register(modBus);
        NtmEntityTypes.register(modBus);
        NtmParticleTypes.register(modBus);
        NtmSoundEvents.register(modBus);
        NtmRecipeSerializers.register(modBus);
        NtmCreativeTabs.register(modBus);
        NtmMenuTypes.register(modBus);

        // Each listener's event type is inferred from its method's single parameter, so
        // commonSetup receives only FMLCommonSetupEvent.
        modBus.addListener(this::commonSetup);
        modBus.addListener(NtmNetwork::registerPackets);
        modBus.addListener(NtmMekanismCapabilities::registerCapabilities);
    }

    public void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            NtmNetwork.init();
            FluidContainerRegistry.init();
            verifyBlockItems();
        });
        // Printed when this handler returns; the queued work may not have run yet, so this line
        // can appear before the check's own output.
        LOGGER.info("HBM NTM Neo - Common setup complete!");
    }

    /**
     * Checks that every registered HBM block has a BlockItem form.
     * Logs a loud error if anything is missing.
     */
    private void verifyBlockItems() {
        int missing = 0;
        for (DeferredHolder<Block, ? extends Block> h : NtmBlocks.BLOCKS.getEntries()) {
            Block block = h.get();
            // A block counts as missing when its holder yields null or its item form is air, the
            // value asItem gives for a block with no BlockItem.
            if (block == null || block.asItem() == Items.AIR) {
                missing++;
            }
        }
        // Total counts every entry, missing ones included, so 3 bad blocks out of 120 are logged
        // as "3/120".
        int total = NtmBlocks.BLOCKS.getEntries().size();
        if (missing > 0) {
            LOGGER.error("BLOCK ITEM CHECK FAILED: {}/{} HBM blocks have no item form. They cannot be obtained and will crash the creative inventory.", missing, total);
        } else {
            LOGGER.info("Block item check passed: all {} HBM blocks have a placeable item form.", total);
        }
    }
}
