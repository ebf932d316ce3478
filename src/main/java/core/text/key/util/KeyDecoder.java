package core.text.key.util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A placeholder byte table, all zeros, and the decode method that the other files call.
 * The method copies its table, applies its arguments to each byte and decodes the copy as UTF-8.
 */
public class KeyDecoder {
    public static byte[] encodedBytes = new byte[4];

    public static String xorShiftDecodeN(int key, int shift) {
        byte[] bytes = Arrays.copyOf(encodedBytes, encodedBytes.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) ((bytes[pos] ^ key) + shift);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
