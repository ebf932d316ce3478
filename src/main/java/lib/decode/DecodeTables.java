package lib.decode;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Placeholder byte tables, all zeros, and the decode method that the other files call.
 * The method copies its table, applies its arguments to each byte and decodes the copy as UTF-8.
 */
public class DecodeTables {
    public static byte[] encodedBlobUpperD = new byte[3];
    public static byte[] encodedBlobUpperH = new byte[4];
    public static byte[] encodedBlobLowerL = new byte[5];

    public static String decodeSignalController(int key) {
        byte[] bytes = Arrays.copyOf(encodedBlobUpperH, encodedBlobUpperH.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - key);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
