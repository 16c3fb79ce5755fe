/*
 * A client-bound message that sets a living entity's hurt timers to the given number of ticks on
 * the client thread; an unknown id or a non-living entity is ignored.
 */
package selnonor.omnimobs.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Shows the hurt flash of an entity's client copy for time ticks.
 */
public class S2CSyncDamageFlash {
    private final int time;
    private final int entityId;

    /**
     * The order is time then entityId, and encode and decode keep it; swapping them would read the
     * wrong entity and the wrong duration.
     */
    public S2CSyncDamageFlash(int time, int entityId) {
        this.time = time;
        this.entityId = entityId;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(time);
        buf.writeInt(entityId);
    }

    public static S2CSyncDamageFlash decode(FriendlyByteBuf buf) {
        return new S2CSyncDamageFlash(buf.readInt(), buf.readInt());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            if (PacketHandler.clientEntity(entityId) instanceof LivingEntity entity) {
                // The current and the total hurt time get the same value, so the flash starts at
                // its full strength.
                entity.f_20916_ = time;
                entity.f_20917_ = time;
            }
        });
        context.get().setPacketHandled(true);
    }
}
