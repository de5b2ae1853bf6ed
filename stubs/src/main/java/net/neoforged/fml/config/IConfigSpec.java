// Stand-in for the loader's API (not the loader): the layout of a config file, and the values it takes from one.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec {
    /** Adds missing entries with their defaults and comments, and resets invalid ones; true when it changed something. */
    boolean correct(CommentedConfig config);

    /** From now on the values read this loaded config. */
    void acceptConfig(CommentedConfig config);
}
