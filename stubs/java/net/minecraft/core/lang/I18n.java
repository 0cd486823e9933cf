// Stand-in of the game host: translations read from lang/<code>.lang (key=value lines).
package net.minecraft.core.lang;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class I18n {
    private static I18n instance;

    private final Map<String, String> entries = new HashMap<>();

    private I18n(String languageCode) {
        try (InputStream stream = I18n.class.getResourceAsStream("/lang/" + languageCode + ".lang")) {
            if (stream == null) {
                return;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                int i = line.indexOf('=');
                if (i > 0 && !line.startsWith("#")) {
                    entries.put(line.substring(0, i).trim(), line.substring(i + 1));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void initialize(String languageCode) {
        instance = new I18n(languageCode);
    }

    public static I18n getInstance() {
        if (instance == null) {
            initialize("en_US");
        }
        return instance;
    }

    public String translateKey(String key) {
        return entries.getOrDefault(key, key);
    }

    public String translateNameKey(String key) {
        return translateKey(key + ".name");
    }

    public String translateDescKey(String key) {
        return translateKey(key + ".desc");
    }

    public String translateKeyAndFormat(String key, Object... args) {
        return String.format(translateKey(key), args);
    }
}
