// Stand-in for the game's command library (not the library): the tree's root.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super(null, s -> true);
    }

    @Override
    public String getName() { return ""; }
}
