/*
 * Sends one float and an entity id, then applies the float on the client through
 * EntityUtil.setAllHealthFields.
 */
package selnonor.omnimobs.network;

import selnonor.omnimobs.util.EntityUtil;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sets the health fields of an entity's client copy (EntityUtil.setAllHealthFields).
 */
public class S2CSyncSetFloatField {
    private final float value;
    private final int entityId;

    public S2CSyncSetFloatField(float value, int entityId) {
        this.value = value;
        this.entityId = entityId;
    }

    public void encode(FriendlyByteBuf buf) {
        // Unlike the position messages, the value comes before the id, and decode must read them
        // in this same order.
        buf.writeFloat(value);
        buf.writeInt(entityId);
    }

    public static S2CSyncSetFloatField decode(FriendlyByteBuf buf) {
        return new S2CSyncSetFloatField(buf.readFloat(), buf.readInt());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            // A missing id or an entity that is not a LivingEntity makes the packet do nothing.
            if (PacketHandler.clientEntity(entityId) instanceof LivingEntity entity) EntityUtil.setAllHealthFields(entity, value);
        });
        context.get().setPacketHandled(true);
    }
}
