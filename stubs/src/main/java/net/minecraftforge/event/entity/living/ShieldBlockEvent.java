// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ShieldBlockEvent extends EntityEvent {
    private final float blocked;

    public ShieldBlockEvent(LivingEntity blocker, DamageSource source, float blocked) {
        super(blocker);
        this.blocked = blocked;
    }

    public float getBlockedDamage() {
        return blocked;
    }

    public boolean shieldTakesDamage() {
        return true;
    }
}
