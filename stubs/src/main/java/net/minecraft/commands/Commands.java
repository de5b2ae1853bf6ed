// Stand-in for the game's API (not the game): the server's command dispatcher.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

    /** Runs a typed command (a leading slash is allowed); a syntax error goes back to the source. */
    public void performPrefixedCommand(CommandSourceStack source, String command) {
        String input = command.startsWith("/") ? command.substring(1) : command;
        try {
            dispatcher.execute(input, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            source.sendFailure(Component.literal("The command failed with an error"));
        }
    }
}
