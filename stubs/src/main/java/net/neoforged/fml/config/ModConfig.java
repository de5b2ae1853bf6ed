// Stand-in for the loader's API (not the loader): one of a mod's config files, config/<modid>-<type>.toml.
package net.neoforged.fml.config;

import java.nio.file.Files;
import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.neoforged.fml.ModContainer;

public class ModConfig {
    private final Type type;
    private final IConfigSpec spec;
    private final ModContainer container;

    public ModConfig(Type type, IConfigSpec spec, ModContainer container) {
        this.type = type;
        this.spec = spec;
        this.container = container;
    }

    private String getFileName() { return container.getModId() + "-" + type.name().toLowerCase() + ".toml"; }

    /** Reads the file in the directory (written with the defaults when absent or incomplete) and hands it to the spec. */
    public void load(Path configDir) throws java.io.IOException {
        Files.createDirectories(configDir);
        CommentedFileConfig file = CommentedFileConfig.builder(configDir.resolve(getFileName())).sync().preserveInsertionOrder().build();
        file.load();
        if (spec.correct(file)) file.save();
        spec.acceptConfig(file);
        file.close();
    }

    public enum Type { COMMON, CLIENT, SERVER }
}
