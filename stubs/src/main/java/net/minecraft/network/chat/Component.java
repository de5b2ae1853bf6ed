// Stand-in for the game's API (not the game): a chat text; a translatable one shows its key (no language files).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component literal(String text) {
        return () -> text;
    }

    static Component translatable(String key, Object... args) {
        return () -> key;
    }

    static Component empty() {
        return literal("");
    }
}
