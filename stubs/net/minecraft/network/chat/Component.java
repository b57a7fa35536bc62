// Stand-in, not Minecraft's real Component.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface Component {
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    static MutableComponent literal(String text) { return new MutableComponent(text); }

    // Resolved from the en_us language file of the namespace that the key names.
    static MutableComponent translatable(String key) {
        // Resolves now, in English only; Minecraft resolves later, in the player's chosen
        // language.
        try (InputStream in = Component.class.getResourceAsStream("/assets/" + key.split("\\.")[1] + "/lang/en_us.json")) {
            JsonObject lang = in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return literal(lang.has(key) ? lang.get(key).getAsString() : key);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
