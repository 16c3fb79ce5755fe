/*
 * Decodes an entity id and a point, then, on the client, adds a clone of that Selnonor placed at
 * the point to SpeedRenderer.selnonorList, where it is drawn as part of the trail.
 */
package selnonor.omnimobs.network;

import selnonor.omnimobs.entities.selnonor.Selnonor;
import selnonor.omnimobs.entities.selnonor.SpeedRenderer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Leaves a copy of Selnonor at a point of its dash, drawn as a fading trail by SpeedRenderer.
 */
public class S2CSyncSelnonorSpeedVFX extends EntityPositionMessage {
    public S2CSyncSelnonorSpeedVFX(int entityId, double x, double y, double z) {
        super(entityId, x, y, z);
    }

    public static S2CSyncSelnonorSpeedVFX decode(FriendlyByteBuf buf) {
        return new S2CSyncSelnonorSpeedVFX(buf.readInt(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            // Nothing is added when the id is missing on the client or belongs to anything other
            // than a Selnonor.
            if (PacketHandler.clientEntity(entityId) instanceof Selnonor selnonor) {
                // Only the clone is moved, so the live Selnonor keeps its own position.
                Selnonor trail = selnonor.clone();
                trail.m_6034_(x, y, z);
                // Each trail copy starts with a trailTime of 10.
                trail.trailTime = 10;
                SpeedRenderer.selnonorList.add(trail);
            }
        });
        context.get().setPacketHandled(true);
    }
}
