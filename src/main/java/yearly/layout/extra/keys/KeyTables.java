package yearly.layout.extra.keys;

/**
 * Placeholder tables, all zeros, for InAppChromeClient.b(int) (102 bytes) and InAppChromeClient.I (11 bytes).
 */
public class KeyTables {
    public static byte[] blockPayload = new byte[102];
    public static byte[] smallPayload = new byte[11];
}
