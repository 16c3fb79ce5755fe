/*
 * Mod entry point. On construction it attaches the entity and sound registers to the mod event
 * bus, subscribes the attribute and common setup listeners, and registers Config.SPEC as a client
 * config. Forge later calls registerAttributes, which gives attribute sets to the three living mob
 * types, and commonSetup, which registers the network packets.
 */
package selnonor.omnimobs;

import selnonor.omnimobs.entities.iron_golem.IronGolem;
import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonorEntity;
import selnonor.omnimobs.entities.selnonor.Selnonor;
import selnonor.omnimobs.init.EntityInit;
import selnonor.omnimobs.init.SoundInit;
import selnonor.omnimobs.network.PacketHandler;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(OmniMobs.MODID)
public class OmniMobs {
    public static final String MODID = "omnimobs";

    public OmniMobs() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The registers are attached here, while the mod is being constructed, because the .get()
        // calls in registerAttributes need these entries to exist.
        EntityInit.ENTITY_TYPES.register(modEventBus);
        SoundInit.SOUND_EVENTS.register(modEventBus);
        modEventBus.addListener(this::registerAttributes);
        modEventBus.addListener(this::commonSetup);

        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        PacketHandler.register();
    }

    private void registerAttributes(final EntityAttributeCreationEvent event) {
        // Only these three types get attribute sets here; each set comes from the entity class's
        // own applyAttributes builder.
        event.put(EntityInit.IRON_GOLEM.get(), IronGolem.applyAttributes().m_22265_());
        event.put(EntityInit.SELNONOR.get(), Selnonor.applyAttributes().m_22265_());
        event.put(EntityInit.METAPOTENT_SELNONOR_ENTITY.get(), MetapotentSelnonorEntity.applyAttributes().m_22265_());
    }
}
