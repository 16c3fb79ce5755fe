/*
 * Decodes an entity id and a point, then, on the client's main thread, moves the matching entity
 * there through EntityUtil.forceSetPos.
 */
package selnonor.omnimobs.network;

import selnonor.omnimobs.util.EntityUtil;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * Moves an entity's client copy with EntityUtil.forceSetPos.
 */
public class S2CSyncSetPos extends EntityPositionMessage {
    public S2CSyncSetPos(int entityId, double x, double y, double z) {
        super(entityId, x, y, z);
    }

    public static S2CSyncSetPos decode(FriendlyByteBuf buf) {
        return new S2CSyncSetPos(buf.readInt(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            Entity entity = PacketHandler.clientEntity(entityId);
            // An id that is not present on the client is ignored.
            if (entity != null) EntityUtil.forceSetPos(entity, new Vec3(x, y, z));
        });
        context.get().setPacketHandled(true);
    }
}
