/*
 * Carries two strings from a client to the server and, on the server thread, scans every entity of
 * every loaded level for Metapotent Selnonor bodies whose scoreboard name equals the first string,
 * giving each one's boss the server scoreboard's team named by the second. Every matching body is
 * updated, so two bodies with the same name both get the team.
 */
package selnonor.omnimobs.network;

import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonorEntity;
import selnonor.omnimobs.util.EntityUtil;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * A team assignment (ScoreboardMixin): on the server, the Metapotent Selnonor whose body has the
 * given scoreboard name gets the server scoreboard's team of that name.
 */
public class C2SSetMetapotentSelnonorTeam {
    private final String playerName;
    private final String teamName;

    public C2SSetMetapotentSelnonorTeam(String playerName, String teamName) {
        this.playerName = playerName;
        this.teamName = teamName;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(playerName);
        buf.m_130070_(teamName);
    }

    public static C2SSetMetapotentSelnonorTeam decode(FriendlyByteBuf buf) {
        // Read back in the order encode wrote them: the name first, then the team.
        return new C2SSetMetapotentSelnonorTeam(buf.m_130277_(), buf.m_130277_());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // The lookup runs on the server's main thread through enqueueWork, not on the network
        // thread, since it reads entities and the scoreboard.
        context.get().enqueueWork(() -> {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            // Null when no server is running in this process, and then the message is dropped.
            if (server == null) return;

            for (ServerLevel level : server.m_129785_()) {
                for (Entity entity : EntityUtil.getAllEntities(level)) {
                    if (entity instanceof MetapotentSelnonorEntity body && body.metapotentSelnonor != null && entity.m_6302_().equals(playerName)) {
                        body.metapotentSelnonor.team = server.m_129896_().m_83489_(teamName);
                    }
                }
            }
        });
        // Marked handled straight away, before the queued work has run.
        context.get().setPacketHandled(true);
    }
}
