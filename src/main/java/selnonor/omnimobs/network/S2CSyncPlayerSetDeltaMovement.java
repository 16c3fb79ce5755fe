/*
 * Decodes an entity id and three doubles, then, on the client's main thread, passes the doubles to
 * m_20334_ of the client entity with that id.
 */
package selnonor.omnimobs.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sets a player's motion on clients, where the player's own motion is kept.
 */
public class S2CSyncPlayerSetDeltaMovement extends EntityPositionMessage {
    public S2CSyncPlayerSetDeltaMovement(int entityId, double x, double y, double z) {
        super(entityId, x, y, z);
    }

    public static S2CSyncPlayerSetDeltaMovement decode(FriendlyByteBuf buf) {
        // Reads the id first, then x, y and z, matching the constructor's argument order.
        return new S2CSyncPlayerSetDeltaMovement(buf.readInt(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            Entity entity = PacketHandler.clientEntity(entityId);
            // An id with no entity on the client is silently ignored.
            if (entity != null) entity.m_20334_(x, y, z);
        });
        context.get().setPacketHandled(true);
    }
}
