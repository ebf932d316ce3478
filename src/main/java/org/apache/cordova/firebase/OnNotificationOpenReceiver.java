package org.apache.cordova.firebase;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Placeholder byte tables, all zeros, and the decode methods that the other files call.
 * Each method copies a table, applies its arguments to each byte and decodes the copy as UTF-8.
 */
public class OnNotificationOpenReceiver {
    public static byte[] M = new byte[8];
    public static byte[] e = new byte[4];
    public static byte[] f = new byte[3];

    public static String b(int first, int second, int third) {
        byte[] bytes = Arrays.copyOf(e, e.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - third ^ second ^ first);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String C(int mask, int offset) {
        byte[] bytes = Arrays.copyOf(f, f.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - offset ^ mask);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
