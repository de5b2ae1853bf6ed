// Stand-in for the game's API (not the game): the server, its levels, players and commands.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.jetbrains.annotations.Nullable;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList();

    /** The overworld and one level for each other dimension. */
    public MinecraftServer(Collection<ResourceKey<Level>> otherDimensions) {
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
        for (ResourceKey<Level> key : otherDimensions) levels.put(key, new ServerLevel(this, key));
    }

    @Nullable
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public Commands getCommands() { return commands; }
    public PlayerList getPlayerList() { return playerList; }

    /** The server's own console lines. */
    public void sendSystemMessage(Component message) {
        System.out.println(message.getString());
    }

    /** One server tick, with its tick events around every level's tick. */
    public void tickServer() {
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
        for (ServerLevel level : levels.values()) level.tick();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }
}
