// Stand-in of the game host: string helpers.
package com.b100.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StringUtils {
    /** Reads the whole stream as UTF-8 text. */
    public static String readInputString(InputStream stream) throws IOException {
        return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }
}
