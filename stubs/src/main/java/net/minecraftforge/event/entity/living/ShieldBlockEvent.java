// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.event.entity.living;

import net.minecraftforge.eventbus.api.*;

@Cancelable
public class ShieldBlockEvent extends Event {
    private final float blocked;

    public ShieldBlockEvent(float blocked) {
        this.blocked = blocked;
    }

    public float getBlockedDamage() {
        return blocked;
    }

    public boolean shieldTakesDamage() {
        // This is always true here; Forge lets listeners switch it off.
        return true;
    }
}
