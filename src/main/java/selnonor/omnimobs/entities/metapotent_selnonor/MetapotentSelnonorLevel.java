package selnonor.omnimobs.entities.metapotent_selnonor;

import selnonor.omnimobs.OmniMobs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Holds every MetapotentSelnonor and ticks each one at the end of its own level's tick.
 */
@Mod.EventBusSubscriber(modid = OmniMobs.MODID)
public class MetapotentSelnonorLevel {

    public static List<MetapotentSelnonor> metapotentSelnonorList = new ArrayList<>();

    // the client's partial tick
    public static float getPartialTick() {
        return Minecraft.m_91087_().getPartialTick();
    }

    @SubscribeEvent
    public static void levelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END)
            return;

        // By index: the list can grow while this runs (the network handler adds bosses on the
        // client).
        for (int i = 0; i < metapotentSelnonorList.size(); i++) {
            MetapotentSelnonor metapotentSelnonor = metapotentSelnonorList.get(i);
            if (metapotentSelnonor.level() != event.level)
                continue;

            if (event.level instanceof ServerLevel serverLevel) {
                for (ServerPlayer player : serverLevel.m_6907_())
                    metapotentSelnonor.bossEvent.m_6543_(player);
            } else {
                metapotentSelnonor.tickCount++; // tick() counts it on the server only
            }
            metapotentSelnonor.tick();
        }
    }
}
