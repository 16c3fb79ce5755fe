/*
 * Declares the mod's sound events on a deferred register, each under a location made of the mod id
 * and the name given. Every sound goes through one helper, so a name here has to match an entry in
 * the mod's sound assets for the sound to play.
 */
package selnonor.omnimobs.init;

import selnonor.omnimobs.OmniMobs;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundInit {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, OmniMobs.MODID);

    public static final RegistryObject<SoundEvent> ERASURE_BOOM = register("erasure_boom");
    public static final RegistryObject<SoundEvent> IRON_GOLEM_THEME = register("iron_golem_theme");
    public static final RegistryObject<SoundEvent> METAPOTENT_SELNONOR_THEME = register("metapotent_selnonor_theme");
    public static final RegistryObject<SoundEvent> POWERFUL_HIT = register("powerful_hit");
    public static final RegistryObject<SoundEvent> RISE = register("rise");
    public static final RegistryObject<SoundEvent> SELNONOR_EXPLOSION = register("selnonor_explosion");
    public static final RegistryObject<SoundEvent> SELNONOR_THEME = register("selnonor_theme");
    public static final RegistryObject<SoundEvent> SLASH = register("slash");
    public static final RegistryObject<SoundEvent> SLOW_DOWN = register("slow_down");
    public static final RegistryObject<SoundEvent> SPEED_UP = register("speed_up");
    public static final RegistryObject<SoundEvent> SWING = register("swing");
    public static final RegistryObject<SoundEvent> WARP_SPEED = register("warp_speed");

    private static RegistryObject<SoundEvent> register(String name) {
        // The location and event are made inside the supplier, so nothing is created until the
        // register fires.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(OmniMobs.MODID, name)));
    }
}
