package org.apache.cordova.firebase;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Placeholder byte tables, all zeros, and the decode methods that the other files call.
 * Each method copies a table, applies its arguments to each byte and decodes the copy as UTF-8.
 */
public class FirebasePluginMessageReceiverManager {
    public static byte[] a = new byte[4];
    public static byte[] J = new byte[7];
    public static byte[] h = new byte[7];

    public static String a(int key) {
        byte[] bytes = Arrays.copyOf(a, a.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - key);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String I(int key) {
        byte[] bytes = Arrays.copyOf(h, h.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - key);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String d(int mask, int offset) {
        byte[] bytes = Arrays.copyOf(J, J.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - offset ^ mask);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
