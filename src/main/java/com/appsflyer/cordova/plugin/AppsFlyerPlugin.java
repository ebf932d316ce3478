package com.appsflyer.cordova.plugin;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A placeholder byte table, all zeros, and the decode method that the other files call.
 * The method copies its table, applies its arguments to each byte and decodes the copy as UTF-8.
 */
public class AppsFlyerPlugin {
    public static byte[] K = new byte[4];

    public static String d(int first, int second, int third) {
        byte[] bytes = Arrays.copyOf(K, K.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - third ^ second ^ first);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
