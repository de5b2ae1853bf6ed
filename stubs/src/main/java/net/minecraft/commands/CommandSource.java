// Stand-in for the game's API (not the game): where a command's replies go.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    void sendSystemMessage(Component message);
}
