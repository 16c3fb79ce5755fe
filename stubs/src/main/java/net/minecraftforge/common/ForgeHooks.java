// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;

public class ForgeHooks {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> ATTRIBUTES = new ConcurrentHashMap<>();

    public static ShieldBlockEvent onShieldBlock(LivingEntity blocker, DamageSource source, float blocked) {
        // The blocker and the source are not passed to the event here, unlike in Forge.
        ShieldBlockEvent event = new ShieldBlockEvent(blocked);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView() {
        return ATTRIBUTES;
    }
}
