/*
 * A client-bound message in EntityPositionMessage's layout, decoded here in the same int then
 * three doubles order, that places an entity's client copy at the given point on the client
 * thread. An id with no client entity is ignored.
 */
package selnonor.omnimobs.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Moves an entity's client copy and its old position too, so it is drawn there at once.
 */
public class S2CSetPosNoLerp extends EntityPositionMessage {
    public S2CSetPosNoLerp(int entityId, double x, double y, double z) {
        super(entityId, x, y, z);
    }

    public static S2CSetPosNoLerp decode(FriendlyByteBuf buf) {
        return new S2CSetPosNoLerp(buf.readInt(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            Entity entity = PacketHandler.clientEntity(entityId);
            if (entity != null) {
                entity.m_6034_(x, y, z);
                // Copying the new position into the old one leaves nothing to blend between, so
                // the next frame draws the entity at the point instead of sliding it there.
                entity.m_146867_();
            }
        });
        context.get().setPacketHandled(true);
    }
}
