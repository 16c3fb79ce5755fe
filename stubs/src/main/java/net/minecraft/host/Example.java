// Stand-in host's example: plays the host's part for the mod and prints what happened. Usage: Example [ticks]
package net.minecraft.host;

import java.util.Map;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {
    public static void main(String[] args) {
        int ticks;
        try {
            ticks = args.length > 0 ? Integer.parseInt(args[0]) : 100;
        } catch (NumberFormatException e) {
            System.err.println("usage: example.sh [ticks], ticks a whole number");
            System.exit(2);
            return;
        }
        Host.loadMods();
        Host.startServer();
        Host.stone(-64, 63, -64, 64, 64);
        ServerPlayer player = Host.addPlayer("Steve", 0, 64, 0);
        ClientHost.start();
        Entity golem = Host.summon("omnimobs:iron_golem", 6, 64, 0);
        Entity selnonor = Host.summon("omnimobs:selnonor", -6, 64, 0);
        Host.summon("omnimobs:metapotent_selnonor", 0, 64, 40);
        Host.server(() -> {
            golem.m_6469_(player.m_269291_().m_269075_(player), 1.0F);
            selnonor.m_6469_(player.m_269291_().m_269075_(player), 1.0F);
        });
        Host.tick(ticks);
        ClientHost.renderFrame();

        System.out.println("After " + ticks + " ticks:");
        Host.server(() -> Host.level().m_8583_().forEach(entity -> System.out.println("  " + describe(entity))));
        System.out.println("Sounds played: " + Host.sounds().size() + " " + new java.util.TreeSet<>(Host.sounds()));
        for (ServerBossEvent event : ServerBossEvent.SHOWN) {
            System.out.printf("Boss bar: %s at %.2f%n", event.m_18861_().getString(), event.m_142717_());
        }
        for (Map.Entry<String, Integer> entry : ClientHost.vertices().entrySet()) {
            System.out.println("Vertices " + entry.getValue() + " " + entry.getKey());
        }
        boolean flashed = ClientHost.fills().stream().anyMatch(fill -> (fill.color() >>> 24) > 0 && (fill.color() & 0xFFFFFF) == 0xFFFFFF);
        System.out.println("Screen flashed: " + (flashed ? "yes" : "no"));
        System.out.println("Music playing: " + ClientHost.activeSounds());
        ClientHost.stop();
        Host.stop();
        System.exit(0);
    }

    private static String describe(Entity entity) {
        String text = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()) + " #" + entity.m_19879_();
        if (entity instanceof LivingEntity living) text += String.format(" health %.1f", living.m_21223_());
        return text + (entity.m_213877_() ? " removed" : entity instanceof LivingEntity living && !living.m_6084_() ? " dead" : " alive");
    }
}
