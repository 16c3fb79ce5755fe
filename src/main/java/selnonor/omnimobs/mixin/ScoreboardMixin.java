/*
 * Sends a C2SSetMetapotentSelnonorTeam packet through PacketHandler before each addPlayerToTeam
 * call on the scoreboard. The packet carries the player name and the team's m_5758_ value.
 */
package selnonor.omnimobs.mixin;

import selnonor.omnimobs.network.C2SSetMetapotentSelnonorTeam;
import selnonor.omnimobs.network.PacketHandler;

import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Send every team assignment to the server so Metapotent Selnonor's team can be updated.
 */
@Mixin(Scoreboard.class)
public class ScoreboardMixin {
    /**
     * The injection is not cancellable, so the team assignment always continues after the packet
     * is sent.
     */
    @Inject(at = @At("HEAD"), method = "addPlayerToTeam")
    private void setMetapotentSelnonorTeam(String playerName, PlayerTeam playerTeam, CallbackInfoReturnable<Boolean> cir) {
        PacketHandler.sendToServer(new C2SSetMetapotentSelnonorTeam(playerName, playerTeam.m_5758_()));
    }
}
