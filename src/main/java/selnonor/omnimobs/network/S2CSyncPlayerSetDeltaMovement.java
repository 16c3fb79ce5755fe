package selnonor.omnimobs.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sets a player's motion on clients, where the player's own motion is kept.
 */
public class S2CSyncPlayerSetDeltaMovement {
    private final int entityId;
    private final double x;
    private final double y;
    private final double z;

    public S2CSyncPlayerSetDeltaMovement(int entityId, double x, double y, double z) {
        this.entityId = entityId;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
    }

    public static S2CSyncPlayerSetDeltaMovement decode(FriendlyByteBuf buf) {
        return new S2CSyncPlayerSetDeltaMovement(buf.readInt(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            Entity entity = PacketHandler.clientEntity(entityId);
            if (entity != null) entity.m_20334_(x, y, z);
        });
        context.get().setPacketHandled(true);
    }
}
