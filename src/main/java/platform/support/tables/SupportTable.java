package platform.support.tables;

/**
 * Placeholder table, all zeros, for InAppChromeClient.M, which reads every byte.
 */
public class SupportTable {
    public static byte[] payload = new byte[4];
}
