package com.selnera.ntm.handler;

import com.selnera.ntm.config.NtmConfig;
import com.selnera.ntm.items.armor.ItemGasMask;
import com.selnera.ntm.registry.NtmBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Radiation handler.
 * Damages players near radioactive blocks; a gas mask reduces the dose.
 */
@EventBusSubscriber(modid = "hbm")
public class NtmRadiationHandler {

    private static final int RADIATION_RADIUS = 8;
    private static final double BASE_RADIATION = 2.0;
    
    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Pre event) {
        // Fires for every entity tick; anything that is not a player is ignored.
        if (event.getEntity() instanceof Player player) {
            if (player.level().isClientSide) {
                return; // Only server-side
            }
            
            // Check if radiation enabled
            if (!NtmConfig.enableRadiation()) {
                return;
            }
            
            // Check setiap interval tertentu (optimization): radiationDamageInterval ticks, by
            // default 100, which is 5 seconds at 20 ticks per second. Each player's own tickCount
            // sets the phase, so checks for different players need not land on the same tick.
            if (player.tickCount % NtmConfig.RADIATION_DAMAGE_INTERVAL.get() != 0) {
                return;
            }
            
            checkRadiation(player);
        }
    }
    
    /**
     * Scans a 17 x 17 x 17 cube (4913 blocks) around the player on every check.
     */
    private static void checkRadiation(Player player) {
        BlockPos pos = player.blockPosition();
        double totalRadiation = 0.0;
        
        // Scan around the player for radiation sources
        for(int dx = -RADIATION_RADIUS; dx <= RADIATION_RADIUS; dx++) {
            for(int dy = -RADIATION_RADIUS; dy <= RADIATION_RADIUS; dy++) {
                for(int dz = -RADIATION_RADIUS; dz <= RADIATION_RADIUS; dz++) {
                    BlockPos checkPos = pos.offset(dx, dy, dz);
                    
                    if (player.level().isOutsideBuildHeight(checkPos)) {
                        continue;
                    }
                    
                    Block block = player.level().getBlockState(checkPos).getBlock();
                    double dose = getRadiationDose(block);
                    
                    if (dose > 0) {
                        // Linear falloff - radiation decreases with distance
                        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                        // Cube corners farther than 8 blocks are skipped. A source at exactly 8
                        // blocks adds 0, and one in the player's own block adds its full dose.
                        if (dist <= RADIATION_RADIUS) {
                            // Linear falloff: nuclear waste (5.0) at distance 4 adds 5 x 0.5 =
                            // 2.5. Doses from all sources add up.
                            totalRadiation += dose * (1.0 - (dist / RADIATION_RADIUS));
                        }
                    }
                }
            }
        }
        
        // Apply radiation exposure
        if(totalRadiation > 0) {
            // Check apakah player pakai gas mask
            ItemStack mask = player.getItemBySlot(EquipmentSlot.HEAD);
            double reduction = 0.0;
            
            if (mask.getItem() instanceof ItemGasMask) {
                // Only a helmet-slot ItemGasMask counts; any other headgear gives no reduction.
                reduction = 0.8; // 80% reduction
            }
            
            double effectiveDose = totalRadiation * (1.0 - reduction);
            // Damage is half the effective dose: a total of 10 with a mask gives 10 x 0.2 = 2,
            // which deals 1.0 damage.
            float damage = (float)(effectiveDose * 0.5);
            
            player.hurt(player.damageSources().generic(), damage);
            
            // Apply radiation sickness effects if high dose
            if (effectiveDose > 3.0) {
                // The thresholds stack: a dose above 8 applies poison, weakness, confusion and
                // hunger together. Amplifier 1 is effect level II.
                player.addEffect(new net.minecraft.world.effect.MobEffectInstance(
                    net.minecraft.world.effect.MobEffects.POISON, 100, 1));
            }
            
            if (effectiveDose > 5.0) {
                player.addEffect(new net.minecraft.world.effect.MobEffectInstance(
                    net.minecraft.world.effect.MobEffects.WEAKNESS, 150, 1));
                player.addEffect(new net.minecraft.world.effect.MobEffectInstance(
                    net.minecraft.world.effect.MobEffects.CONFUSION, 100, 1));
            }
            
            if (effectiveDose > 8.0) {
                player.addEffect(new net.minecraft.world.effect.MobEffectInstance(
                    net.minecraft.world.effect.MobEffects.HUNGER, 200, 2));
            }
        }
    }
    
    /**
     * Get the radiation dose of a given block
     */
    private static double getRadiationDose(Block block) {
        // Only these four blocks emit radiation; every other block returns 0.
        if (block == NtmBlocks.NUCLEAR_WASTE.get()) {
            return 5.0;
        }
        
        if (block == NtmBlocks.RADIOACTIVE_WASTE.get()) {
            return 8.0; // highest
        }
        
        if (block == NtmBlocks.SPENT_FUEL_STORAGE.get()) {
            return 3.0;
        }
        
        if (block == NtmBlocks.SPENT_FUEL_ROD.get()) {
            return 4.0;
        }
        
        return 0.0;
    }
}
