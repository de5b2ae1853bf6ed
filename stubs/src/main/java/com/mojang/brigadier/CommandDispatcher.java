// Stand-in for the game's command library (not the library): a tree of literal commands and its executor.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() { return root; }

    /** Follows the words through the nodes the source may use and runs the last one's command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        for (String word : input.trim().split("\\s+")) {
            CommandNode<S> child = node.getChild(word);
            if (child == null || !child.canUse(source)) {
                throw new CommandSyntaxException("No such command: " + input);
            }
            node = child;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("No such command: " + input);
        return node.getCommand().run(new CommandContext<>(source, input));
    }
}
