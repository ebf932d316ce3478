package general.values.inner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A placeholder byte table, all zeros, and the decode method that the other files call.
 * The method copies its table, applies its arguments to each byte and decodes the copy as UTF-8.
 */
public class ValueText {
    public static byte[] encodedBytes = new byte[4];

    public static String decode(int mask, int offset) {
        byte[] bytes = Arrays.copyOf(encodedBytes, encodedBytes.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - offset ^ mask);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
