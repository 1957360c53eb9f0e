// Host stand-in (Minecraft 1.21.1).
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> translations = new HashMap<>();
    public static Language getInstance() { return INSTANCE; }

    public void load(InputStream in) {
        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
    }

    public boolean has(String key) { return translations.containsKey(key); }
    public String getOrDefault(String key) { return translations.getOrDefault(key, key); }
}
