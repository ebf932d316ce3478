package org.apache.cordova.firebase;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A placeholder byte table, all zeros, and the decode methods that the other files call.
 * Each method copies the table, applies its arguments to each byte and decodes the copy as UTF-8.
 */
public class JavaScriptException {
    public static byte[] encodedBytes = new byte[4];

    public static String C(int mask, int offset) {
        byte[] bytes = Arrays.copyOf(encodedBytes, encodedBytes.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - offset ^ mask);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String a(int key) {
        byte[] bytes = Arrays.copyOf(encodedBytes, encodedBytes.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - key);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
