/*
 * Sends each server-to-client message through PacketHandler.sendToClient and ticks once. It then
 * checks the message's effect on the client-side copy of the villager, found in the client level
 * by its m_19879_ id; after the last message, no copy may remain.
 */
package selnonor.omnimobs.network;

import selnonor.omnimobs.GameTest;

import net.minecraft.client.Minecraft;
import net.minecraft.host.ClientHost;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ClientMessagesTest extends GameTest {
    private final LivingEntity villager = villager(-40, -40);

    private static Entity copy(Entity entity) {
        return ClientHost.client(() -> Minecraft.m_91087_().f_91073_.m_6815_(entity.m_19879_()));
    }

    private void send(Object message) {
        server(() -> PacketHandler.sendToClient(message));
        tick(1);
    }

    @Test
    void messagesTakeEffectOnTheClientCopies() {
        // One tick first, so the client copy exists and is a different object from the server
        // villager.
        tick(1);
        assertNotSame(villager, copy(villager));
        send(new S2CSyncDamageFlash(10, villager.m_19879_()));
        assertEquals(10, ((LivingEntity) copy(villager)).f_20917_);
        send(new S2CSyncPutFloat(villager.m_19879_(), "omnimobs_counter_data", 3));
        assertEquals(3, copy(villager).getPersistentData().m_128457_("omnimobs_counter_data"));
        // An x of 1e9 must be applied as given.
        send(new S2CSyncSetPos(villager.m_19879_(), 1e9, 0, 0));
        assertEquals(1e9, copy(villager).m_20185_());
        send(new S2CSetPosNoLerp(villager.m_19879_(), -41, 70, -40));
        assertEquals(70, copy(villager).m_20186_());
        send(new S2CSyncPlayerSetDeltaMovement(PLAYER.m_19879_(), 0, 2, 0));
        assertEquals(new Vec3(0, 2, 0), ClientHost.client(() -> Minecraft.m_91087_().f_91074_.m_20184_()));
        send(new S2CSyncDespawn(villager.m_19879_(), true));
        assertNull(copy(villager));
    }
}
