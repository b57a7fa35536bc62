// Stand-in, not NeoForge's real ModContainer.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.Locale;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String modId, Path configFolder) {
    // Takes each value that the file holds, then writes the file back with every default and comment.
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        if (type == ModConfig.Type.CLIENT && FMLEnvironment.dist != Dist.CLIENT) { spec.config.clear(); return; }
        Path file = configFolder.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        // Reads and rewrites the file during the call; NeoForge loads configs at a later loading
        // stage.
        Config read = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        for (ModConfigSpec.BooleanValue value : spec.values) {
            if (read.get(value.path()) instanceof Boolean set) { spec.config.set(value.path(), set); }
        }
        new TomlWriter().write(spec.config, file, WritingMode.REPLACE);
    }
}
