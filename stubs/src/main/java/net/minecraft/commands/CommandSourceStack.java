// Stand-in for the game's API (not the game): who runs a command, where, and with what permission.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class CommandSourceStack {
    private final CommandSource source;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permissionLevel;
    @Nullable
    private final Entity entity;

    public CommandSourceStack(CommandSource source, Vec3 position, ServerLevel level, int permissionLevel, @Nullable Entity entity) {
        this.source = source;
        this.position = position;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.entity = entity;
    }

    public ServerLevel getLevel() { return level; }
    public Vec3 getPosition() { return position; }
    public boolean hasPermission(int level) { return permissionLevel >= level; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException("Only a player can run this command");
    }

    /**
     * allowLogging is ignored and the reply always reaches the source; the game also checks the
     * source accepts it and, with allowLogging, tells operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        source.sendSystemMessage(message.get());
    }

    public void sendFailure(Component message) {
        source.sendSystemMessage(message);
    }
}
