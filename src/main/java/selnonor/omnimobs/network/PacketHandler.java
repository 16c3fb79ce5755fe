/*
 * Owns the mod's single network channel and its message table: register gives each message class
 * an id in call order, and the send helpers route messages to all clients or to the server. Both
 * sides must register the same classes in the same order and report the same protocol string.
 * clientEntity is the shared lookup the client-bound handlers use to find the entity a message
 * names.
 */
package selnonor.omnimobs.network;

import selnonor.omnimobs.OmniMobs;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import org.jetbrains.annotations.Nullable;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both version checks accept only an equal string, so a client and server with different
     * PROTOCOL_VERSION values are refused on this channel.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(OmniMobs.MODID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    /**
     * Registers every message of the mod on the channel, once, at common setup.
     */
    public static void register() {
        // Ids start at 0 and follow the order below, so inserting or moving a line changes every
        // later id; S2CSyncDamageFlash gets 0 and C2SSetMetapotentSelnonorTeam gets 9.
        int id = 0;
        INSTANCE.registerMessage(id++, S2CSyncDamageFlash.class, S2CSyncDamageFlash::encode, S2CSyncDamageFlash::decode, S2CSyncDamageFlash::handle);
        INSTANCE.registerMessage(id++, S2CSyncDespawn.class, S2CSyncDespawn::encode, S2CSyncDespawn::decode, S2CSyncDespawn::handle);
        INSTANCE.registerMessage(id++, S2CSyncPlayerSetDeltaMovement.class, S2CSyncPlayerSetDeltaMovement::encode, S2CSyncPlayerSetDeltaMovement::decode, S2CSyncPlayerSetDeltaMovement::handle);
        INSTANCE.registerMessage(id++, S2CSyncPutFloat.class, S2CSyncPutFloat::encode, S2CSyncPutFloat::decode, S2CSyncPutFloat::handle);
        INSTANCE.registerMessage(id++, S2CSyncSetFloatField.class, S2CSyncSetFloatField::encode, S2CSyncSetFloatField::decode, S2CSyncSetFloatField::handle);
        INSTANCE.registerMessage(id++, S2CSyncSetPos.class, S2CSyncSetPos::encode, S2CSyncSetPos::decode, S2CSyncSetPos::handle);
        INSTANCE.registerMessage(id++, S2CSetPosNoLerp.class, S2CSetPosNoLerp::encode, S2CSetPosNoLerp::decode, S2CSetPosNoLerp::handle);
        INSTANCE.registerMessage(id++, S2CSyncSelnonorSpeedVFX.class, S2CSyncSelnonorSpeedVFX::encode, S2CSyncSelnonorSpeedVFX::decode, S2CSyncSelnonorSpeedVFX::handle);
        INSTANCE.registerMessage(id++, S2CSyncMetapotentSelnonorPosition.class, S2CSyncMetapotentSelnonorPosition::encode, S2CSyncMetapotentSelnonorPosition::decode, S2CSyncMetapotentSelnonorPosition::handle);
        INSTANCE.registerMessage(id++, C2SSetMetapotentSelnonorTeam.class, C2SSetMetapotentSelnonorTeam::encode, C2SSetMetapotentSelnonorTeam::decode, C2SSetMetapotentSelnonorTeam::handle);
    }

    /**
     * Sends to every client.
     */
    public static <MSG> void sendToClient(MSG message) {
        // ALL reaches every connected player whatever level they are in, so a receiver may get an
        // id for an entity it does not have, which is why clientEntity can return null.
        INSTANCE.send(PacketDistributor.ALL.noArg(), message);
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    /**
     * The client copy of the entity with this id, or null when there is no client level or no such
     * entity.
     */
    @Nullable
    public static Entity clientEntity(int entityId) {
        // Touches client-only classes, so this may be called only on the physical client.
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        return level == null ? null : level.m_6815_(entityId);
    }
}
