package com.plugin.gcm;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Placeholder byte tables, all zeros, and the decode method that the other files call.
 * The method copies its table, applies its arguments to each byte and decodes the copy as UTF-8.
 */
public class OneSignalAppController {
    public static byte[] x = new byte[13];
    // b's prefix starts the bridge prefix that OneSignalController.D and CallbackHelper.b make.
    public static byte[] encodedBytes = new byte[5];

    public static String b(int first, int second, int third) {
        byte[] bytes = Arrays.copyOf(encodedBytes, encodedBytes.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - third ^ second ^ first);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
