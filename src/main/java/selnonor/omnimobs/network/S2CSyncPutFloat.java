package selnonor.omnimobs.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Puts a float into the persistent data of an entity's client copy.
 */
public class S2CSyncPutFloat {
    private final int entityId;
    private final String key;
    private final float value;

    public S2CSyncPutFloat(int entityId, String key, float value) {
        this.entityId = entityId;
        this.key = key;
        this.value = value;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.m_130070_(key);
        buf.writeFloat(value);
    }

    public static S2CSyncPutFloat decode(FriendlyByteBuf buf) {
        return new S2CSyncPutFloat(buf.readInt(), buf.m_130277_(), buf.readFloat());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            Entity entity = PacketHandler.clientEntity(entityId);
            // The put is made from this mod, so CompoundTagMixin lets the mod's own keys through.
            if (entity != null) entity.getPersistentData().m_128350_(key, value);
        });
        context.get().setPacketHandled(true);
    }
}
