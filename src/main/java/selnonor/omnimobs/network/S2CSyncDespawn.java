/*
 * A client-bound message carrying an entity id and a flag; on the client thread it calls
 * EntityUtil.forceRemoveNoPacket on the matching client entity with the DISCARDED reason. An id
 * with no client entity is ignored.
 */
package selnonor.omnimobs.network;

import selnonor.omnimobs.util.EntityUtil;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Removes an entity's client copy at once, as EntityUtil.forceRemove did on the server.
 */
public class S2CSyncDespawn {
    private final int entityId;
    /**
     * Passed unchanged as forceRemoveNoPacket's last argument; encode writes it after the id and
     * decode reads it back in that order.
     */
    private final boolean leaveLevelCalls;

    public S2CSyncDespawn(int entityId, boolean leaveLevelCalls) {
        this.entityId = entityId;
        this.leaveLevelCalls = leaveLevelCalls;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeBoolean(leaveLevelCalls);
    }

    public static S2CSyncDespawn decode(FriendlyByteBuf buf) {
        return new S2CSyncDespawn(buf.readInt(), buf.readBoolean());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            Entity entity = PacketHandler.clientEntity(entityId);
            if (entity != null) EntityUtil.forceRemoveNoPacket(entity, Entity.RemovalReason.DISCARDED, leaveLevelCalls);
        });
        context.get().setPacketHandled(true);
    }
}
