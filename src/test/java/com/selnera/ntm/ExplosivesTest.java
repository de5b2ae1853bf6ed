/*
 * Tests explosions and flying ordnance in the shared test level. It covers a nuclear blast's
 * crater and waste, the missile item and the missile lifetime, satellite kinetic strikes with a
 * per-dimension cooldown, ICBMs launched or loaded from a save, and meteors. Most tests work at
 * their own x, around 1000, 2000 and so on, so one blast does not touch another test's ground.
 * Entities are followed with flight, which ticks the server one tick at a time until the entity is
 * removed and reports where that happened.
 */
package com.selnera.ntm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.selnera.ntm.dimension.NtmDimensions;
import com.selnera.ntm.entity.IcbmEntity;
import com.selnera.ntm.entity.KineticStrikeEntity;
import com.selnera.ntm.entity.MeteorEntity;
import com.selnera.ntm.entity.MissileEntity;
import com.selnera.ntm.explosion.NtmExplosion;
import com.selnera.ntm.registry.NtmBlocks;
import com.selnera.ntm.registry.NtmEntityTypes;
import com.selnera.ntm.registry.NtmItems;
import com.selnera.ntm.registry.NtmSoundEvents;
import com.selnera.ntm.satellite.SatelliteSystem;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ExplosivesTest {

    /**
     * Block at a position, used to check that craters turned to air.
     */
    static Block block(int x, int y, int z) {
        return Host.LEVEL.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    /** The newest entity of the type in the overworld. */
    static <T extends Entity> T newest(Class<T> type) {
        // Keeps the last matching entity in getAll's iteration order, or null when there is none.
        T last = null;
        for (Entity e : Host.LEVEL.getEntities().getAll()) if (type.isInstance(e)) last = type.cast(e);
        return last;
    }

    /** Ticks until the entity is gone; where it was then. */
    static Vec3 flight(Entity e, int ticks) {
        // Removal is checked after every single tick, so the returned position is the one at
        // removal, not a later one.
        for (int i = 0; i < ticks; i++) {
            Host.tick(1);
            if (e.isRemoved()) return e.position();
        }
        // fail throws, so this return never completes; its generic return type only lets the call
        // stand as a return value.
        return fail(e.getType() + " still flying at " + e.position());
    }

    static ListTag doubles(double... values) {
        // Pos and Target are read from NBT as lists of doubles, built here.
        ListTag list = new ListTag();
        for (double v : values) list.add(DoubleTag.valueOf(v));
        return list;
    }

    @Test
    void nukeClearsItsBlastAndTurnsAboutAThirdOfTheSurvivingGroundToWaste() {
        NtmExplosion.createNukeExplosion(Host.LEVEL, 1000.5, 64, 0.5, 40);
        // The block just under the blast centre must be gone.
        assertSame(Blocks.AIR, block(1000, 63, 0));
        int waste = 0, ground = 0;
        for (int dx = -12; dx <= 12; dx++) for (int dy = -12; dy <= 12; dy++) for (int dz = -12; dz <= 12; dz++) {
            Block b = block(1000 + dx, 64 + dy, dz);
            // The zone is a cube of Chebyshev radius 8 around the centre; waste anywhere in the
            // 25-block cube outside it fails the test.
            boolean zone = Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz))) <= 8;
            if (b == NtmBlocks.NUCLEAR_WASTE.get()) {
                assertTrue(zone, "waste outside the zone");
                waste++;
            } else if (zone && (b == Blocks.STONE || b == Blocks.GRASS_BLOCK)) {
                ground++;
            }
        }
        // Share of waste among zone blocks that are waste or still stone or grass: 30 waste beside
        // 70 untouched ground gives 0.30, inside the 0.25 to 0.35 band.
        double share = (double) waste / (waste + ground);
        assertTrue(share > 0.25 && share < 0.35, "share " + share + " of " + (waste + ground));
    }

    @Test
    void missileItemLaunchesFromTheEyesAndBlowsUpWhereThePlayerLooks() {
        ServerPlayer player = Host.PLAYER;
        // Pitch 0 and yaw 0 aim level along +z, so the burst is expected near (0.5, 65, 100.5).
        player.setXRot(0);
        player.setYRot(0);
        ItemStack missiles = new ItemStack(NtmItems.MISSILE.get(), 2);
        player.setItemSlot(EquipmentSlot.MAINHAND, missiles);
        assertEquals(InteractionResult.SUCCESS, missiles.getItem().use(Host.LEVEL, player, InteractionHand.MAIN_HAND).getResult());
        // One missile of the two is consumed, and the missile starts exactly at the eye position.
        assertEquals(1, missiles.getCount());
        MissileEntity missile = newest(MissileEntity.class);
        assertEquals(0, player.getEyePosition(1).distanceTo(missile.position()));
        // An immediate second use is refused with PASS and costs nothing, so the item has a
        // cooldown.
        assertEquals(InteractionResult.PASS, missiles.getItem().use(Host.LEVEL, player, InteractionHand.MAIN_HAND).getResult());
        assertEquals(1, missiles.getCount());

        Vec3 end = flight(missile, 210);
        assertTrue(end.distanceTo(new Vec3(0.5, 65, 100.5)) <= 2.5, "burst at " + end);
        assertSame(Blocks.AIR, block(0, 63, (int) end.z));
        // The impact sound must be played at the exact burst position.
        assertTrue(Host.LEVEL.getPlayedSounds().stream().anyMatch(s -> s.sound() == NtmSoundEvents.sound(NtmSoundEvents.MISSILE_IMPACT)
                && s.position().distanceTo(end) < 1e-9));
        // The flight plus these 60 ticks outlast the cooldown, so the last missile fires and the
        // stack empties.
        Host.tick(60);
        assertEquals(InteractionResult.SUCCESS, missiles.getItem().use(Host.LEVEL, player, InteractionHand.MAIN_HAND).getResult());
        assertTrue(missiles.isEmpty());
    }

    @Test
    void missileThatNeverArrivesBlowsUpWhenItsLifetimeEnds() {
        MissileEntity missile = new MissileEntity(Host.LEVEL, -1000.5, 150, 0.5, 1, 0, 0);
        // The target lies far to -x, beyond what the missile reaches before its lifetime ends.
        missile.setTarget(-5000, 150, 0);
        Host.LEVEL.addFreshEntity(missile);
        // The missile is alive after 600 ticks but removed within the next two. It ends about 300
        // blocks toward the target, within one block.
        Host.tick(600);
        assertFalse(missile.isRemoved());
        Vec3 end = flight(missile, 2);
        assertEquals(-1000.5 - 300, end.x, 1);
        assertTrue(Host.LEVEL.getPlayedSounds().stream().anyMatch(s -> s.sound() == NtmSoundEvents.sound(NtmSoundEvents.MISSILE_IMPACT)
                && s.position().distanceTo(end) < 1e-9));
    }

    @Test
    void kineticStrikeFallsOnItsTargetAndEachDimensionWaitsOutItsCooldown() {
        // Game time is read before the strike so the cooldown can be measured from it.
        long struckAt = Host.LEVEL.getGameTime();
        assertTrue(SatelliteSystem.strike(Host.LEVEL, 2000, 64, 0));
        KineticStrikeEntity strike = newest(KineticStrikeEntity.class);
        // A strike entity starts 10 blocks below the level's build limit.
        assertEquals(Host.LEVEL.getMaxBuildHeight() - 10, strike.getY());
        // A second strike in the same dimension is refused at once, while the moon dimension keeps
        // its own cooldown and accepts.
        assertFalse(SatelliteSystem.strike(Host.LEVEL, 2000, 64, 0));
        assertTrue(SatelliteSystem.strike(Host.SERVER.getLevel(NtmDimensions.MOON), 0, 64, 0));

        Host.tick(1);
        assertTrue(strike.getY() < Host.LEVEL.getMaxBuildHeight() - 10);
        Vec3 end = flight(strike, 100);
        assertTrue(end.distanceTo(new Vec3(2000.5, 64, 0.5)) <= 3.5, "struck at " + end);
        assertSame(Blocks.AIR, block(2000, 63, 0));

        // Ticks until game time reaches struckAt + 399, where a strike is still refused; one more
        // tick, at struckAt + 400, allows it, so the cooldown is 400 ticks.
        Host.tick((int) (struckAt + 399 - Host.LEVEL.getGameTime()));
        assertFalse(SatelliteSystem.strike(Host.LEVEL, 2100, 64, 0));
        Host.tick(1);
        assertTrue(SatelliteSystem.strike(Host.LEVEL, 2100, 64, 0));
    }

    @Test
    void icbmClimbsCruisesAndHitsItsTargetAlsoWhenLoadedFromASave() {
        // Launch point and target are 200 blocks apart along x.
        IcbmEntity launched = new IcbmEntity(Host.LEVEL, 3000.5, 64, 0.5, 3200.5, 64, 0.5);
        Host.LEVEL.addFreshEntity(launched);
        IcbmEntity loaded = NtmEntityTypes.ICBM.get().create(Host.LEVEL);
        CompoundTag save = new CompoundTag();
        // A saved ICBM already launched, 500 blocks away in z, checks that flight resumes from NBT
        // alone.
        save.put("Pos", doubles(3000.5, 64, 500.5));
        save.put("Target", doubles(3200.5, 64, 500.5));
        save.putBoolean("Launched", true);
        loaded.load(save);
        Host.LEVEL.addFreshEntity(loaded);

        Host.tick(100);
        // After 100 ticks it has climbed straight up 200 blocks from y 64, 2 blocks a tick,
        // without moving in x.
        assertEquals(264, launched.getY(), 1e-6);
        assertEquals(3000.5, launched.getX());
        Host.tick(50);
        // Fifty ticks later it has turned toward the target and stays at or below y 300.
        assertTrue(launched.getX() > 3000.5 && launched.getY() <= 300);
        for (IcbmEntity icbm : new IcbmEntity[] {launched, loaded}) {
            Vec3 end = flight(icbm, 1000);
            // Each burst must land within 4 blocks of the target at the ICBM's own z.
            assertTrue(end.distanceTo(new Vec3(3200.5, 64, icbm.getZ())) <= 4, "burst at " + end);
            assertSame(Blocks.AIR, block(3200, 63, (int) icbm.getZ()));
        }
    }

    @Test
    void meteorFallsFasterAndFasterThenBlastsTheGroundAndWhoeverIsNear() {
        MeteorEntity meteor = new MeteorEntity(Host.LEVEL, 4000.5, 64, 0.5);
        Host.LEVEL.addFreshEntity(meteor);
        ServerPlayer bystander = new ServerPlayer(Host.SERVER, Host.LEVEL);
        // The bystander stands 10.5 blocks from the impact point.
        bystander.setPos(4011, 64, 0.5);
        Host.SERVER.getPlayerList().placeNewPlayer(bystander);
        // The meteor starts at y 200; the y passed to the constructor is where it bursts, as the
        // last test shows.
        assertEquals(200, meteor.getY());
        Host.tick(10);
        // Speed grows by 0.08 each tick, so after 10 ticks it has fallen 0.08 x (1 + 2 + ... + 10)
        // = 0.08 x 55 = 4.4 blocks, to y 195.6.
        assertEquals(200 - 0.08 * 55, meteor.getY(), 1e-9);

        Vec3 end = flight(meteor, 100);
        // It lands just below y 64.5, clearing the block under the target, and its blast kills the
        // bystander.
        assertTrue(end.y < 64.5 && end.y > 60, "landed at " + end);
        assertSame(Blocks.AIR, block(4000, 63, 0));
        assertTrue(bystander.isDeadOrDying());
    }

    @Test
    void meteorBurstsAtItsTargetHeightInTheAir() {
        MeteorEntity meteor = new MeteorEntity(Host.LEVEL, 5000.5, 150, 0.5);
        Host.LEVEL.addFreshEntity(meteor);
        Vec3 end = flight(meteor, 100);
        // With y 150 passed in, it bursts in the air within 4 blocks below that height.
        assertTrue(end.y <= 150 && end.y > 146, "burst at " + end);
    }
}
