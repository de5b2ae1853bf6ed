/*
 * Registers sound events in the hbm namespace through one DeferredRegister. Each static holder
 * comes from the private register helper, which uses the dotted name as the registry path. The
 * events use variable range, so how far they carry scales with the volume they are played at.
 * Holders resolve only after register(IEventBus) has been called and the registry event has fired.
 * sound unwraps a holder into its SoundEvent.
 */
package com.selnera.ntm.registry;

import com.selnera.ntm.NtmRL;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Sound event registry. Ids are "hbm:<category>.<name>", e.g. "hbm:machine.click".
 */
public class NtmSoundEvents {

    // Must stay above the holders, which register into it while the class initialises.
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, "hbm");

    // Machines
    public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_CLICK = register("machine.click");
    /**
     * Each holder is created as the class initialises, so SOUND_EVENTS receives these names in
     * field order.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_CENTRIFUGE_SPIN = register("machine.centrifuge_spin");
    public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_REACTOR_HUM = register("machine.reactor_hum");
    public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_FURNACE_BLOW = register("machine.furnace_blow");
    public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_REFINERY_PUMP = register("machine.refinery_pump");
    public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_PUMPING = register("machine.pumping");
    public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_SPINNING = register("machine.spinning");
    public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_RUNNING = register("machine.running");

    // Missiles & impacts
    public static final DeferredHolder<SoundEvent, SoundEvent> MISSILE_LAUNCH = register("missile.launch");
    public static final DeferredHolder<SoundEvent, SoundEvent> MISSILE_FLY = register("missile.fly");
    public static final DeferredHolder<SoundEvent, SoundEvent> MISSILE_IMPACT = register("missile.impact");
    public static final DeferredHolder<SoundEvent, SoundEvent> EXPLOSION_IMPACT = register("explosion.impact");
    public static final DeferredHolder<SoundEvent, SoundEvent> ORBITAL_IMPACT = register("orbital.impact");

    // Guns
    public static final DeferredHolder<SoundEvent, SoundEvent> GUN_COCK = register("gun.cock");
    public static final DeferredHolder<SoundEvent, SoundEvent> GUN_RELOAD = register("gun.reload");
    public static final DeferredHolder<SoundEvent, SoundEvent> GUN_LASER = register("gun.laser");
    public static final DeferredHolder<SoundEvent, SoundEvent> GUN_RAILGUN = register("gun.railgun");
    public static final DeferredHolder<SoundEvent, SoundEvent> GUN_SNIPER = register("gun.sniper");
    public static final DeferredHolder<SoundEvent, SoundEvent> GUN_SHOTGUN = register("gun.shotgun");
    public static final DeferredHolder<SoundEvent, SoundEvent> GUN_MACHINEGUN = register("gun.machinegun");
    public static final DeferredHolder<SoundEvent, SoundEvent> GUN_SMG = register("gun.smg");
    public static final DeferredHolder<SoundEvent, SoundEvent> GUN_PISTOL = register("gun.pistol");
    public static final DeferredHolder<SoundEvent, SoundEvent> GUN_SHOT = register("gun.shot");
    public static final DeferredHolder<SoundEvent, SoundEvent> GUN_RIFLE = register("gun.rifle");

    private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
        // Dots are allowed in resource location paths, so a name like gun.reload is a single path
        // under hbm. The supplier runs only when the register fires, so the SoundEvent is not
        // built here.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(NtmRL.rl(name)));
    }

    /**
     * Returns the holder's sound. Only valid after registration, and only for holders of this class.
     */
    public static SoundEvent sound(DeferredHolder<?, ?> holder) {
        // For a holder whose value is not a SoundEvent, this cast throws ClassCastException, and
        // get() fails if the holder is not yet bound.
        return (SoundEvent) holder.get();
    }

    /**
     * Without this call no holder in this class is ever bound.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
