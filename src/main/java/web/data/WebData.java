package web.data;

/**
 * Placeholder tables, all zeros, for InAppChromeClient.C(int, int, int) (33 bytes), a (7 bytes) and
 * H(int, int) (4 bytes).
 */
public class WebData {
    public static byte[] longPayload = new byte[33];
    public static byte[] mediumPayload = new byte[7];
    public static byte[] shortPayload = new byte[4];
}
