/*
 * Carries a Metapotent Selnonor's current and previous positions, plus its id, from the server to
 * clients. decode reads the six floats and then the id in the same order that encode writes them.
 * On the client's main thread, handle finds the matching entry in the shared
 * MetapotentSelnonorLevel.metapotentSelnonorList, or creates and registers one, and then
 * overwrites its pos and posO. Registering the new copy in the list means that the next packet for
 * the same id finds it instead of creating another.
 */
package selnonor.omnimobs.network;

import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonor;
import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonorLevel;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

import org.joml.Vector3f;

/**
 * Sets pos and posO of the Metapotent Selnonor with this id on clients; a client that has none
 * makes one.
 */
public class S2CSyncMetapotentSelnonorPosition {
    /**
     * Positions travel as floats, so doubles on the receiving side keep only float precision.
     */
    private final Vector3f pos;
    private final Vector3f posO;
    private final UUID id;

    public S2CSyncMetapotentSelnonorPosition(Vector3f pos, Vector3f posO, UUID id) {
        this.pos = pos;
        this.posO = posO;
        this.id = id;
    }

    /**
     * Write order is pos x, y, z, then posO x, y, z, then the id; decode reads in exactly this
     * order.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeFloat(pos.x);
        buf.writeFloat(pos.y);
        buf.writeFloat(pos.z);
        buf.writeFloat(posO.x);
        buf.writeFloat(posO.y);
        buf.writeFloat(posO.z);
        buf.m_130077_(id);
    }

    public static S2CSyncMetapotentSelnonorPosition decode(FriendlyByteBuf buf) {
        return new S2CSyncMetapotentSelnonorPosition(new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat()), new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat()), buf.m_130259_());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // The lookup and writes run inside enqueueWork, so they happen on the client's main thread
        // and not on the network thread.
        context.get().enqueueWork(() -> {
            MetapotentSelnonor metapotentSelnonor = null;
            for (MetapotentSelnonor listed : MetapotentSelnonorLevel.metapotentSelnonorList) {
                // A match needs both the same id and a level that passes m_5776_; if several
                // entries match, the last one in the list wins.
                if (listed.id.equals(id) && listed.level().m_5776_()) metapotentSelnonor = listed;
            }

            if (metapotentSelnonor == null) {
                ClientLevel level = Minecraft.m_91087_().f_91073_;
                // If no client level is loaded yet, the packet is dropped and no copy is created.
                if (level == null) return;

                metapotentSelnonor = new MetapotentSelnonor(new Vec3(pos.x, pos.y, pos.z), 0.0F, 0.0F, level);
                metapotentSelnonor.id = id;
                MetapotentSelnonorLevel.metapotentSelnonorList.add(metapotentSelnonor);
            }

            metapotentSelnonor.pos = new Vec3(pos.x, pos.y, pos.z);
            metapotentSelnonor.posO = new Vec3(posO.x, posO.y, posO.z);
        });
        // The packet is marked handled right away, before the queued work runs.
        context.get().setPacketHandled(true);
    }
}
