package com.plugin.gcm;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A placeholder byte table, all zeros, and the decode method that the other files call.
 * The method copies its table, applies its arguments to each byte and decodes the copy as UTF-8.
 */
public class OneSignalObserverController {
    public static byte[] L = new byte[10];

    public static String M(int key) {
        byte[] bytes = Arrays.copyOf(L, L.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - key);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
