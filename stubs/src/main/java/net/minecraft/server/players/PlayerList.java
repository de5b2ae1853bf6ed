// Stand-in for the game's API (not the game): the players on the server and who is an operator.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();

    public List<ServerPlayer> getPlayers() { return players; }

    public void op(ServerPlayer player) { ops.add(player.getUUID()); }

    public boolean isOp(ServerPlayer player) { return ops.contains(player.getUUID()); }

    /** The player joins: into its level, then the login event. */
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.serverLevel().addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void remove(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        players.remove(player);
        player.discard();
    }
}
