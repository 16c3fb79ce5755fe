package selnonor.omnimobs.network;

import net.minecraft.network.FriendlyByteBuf;

/**
 * The entity id and point that the position, motion and speed trail messages carry, encoded in
 * that order.
 */
public abstract class EntityPositionMessage {
    protected final int entityId;
    protected final double x;
    protected final double y;
    protected final double z;

    protected EntityPositionMessage(int entityId, double x, double y, double z) {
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
}
