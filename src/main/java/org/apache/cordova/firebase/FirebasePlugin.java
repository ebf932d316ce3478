package org.apache.cordova.firebase;

import java.nio.charset.StandardCharsets;

/**
 * A placeholder byte table, all zeros, and the decode method that the other files call.
 * The method takes no arguments, so it decodes its table as it is.
 */
public class FirebasePlugin {
    public static byte[] B = new byte[6];

    public static String C_2() {
        return new String(B, StandardCharsets.UTF_8);
    }
}
