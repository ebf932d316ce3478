package bootstrap.assets;

/**
 * Placeholder tables, all zeros, for InAppChromeClient.d(int) (5 bytes) and InAppChromeClient.i (3 bytes).
 */
public class AssetStrings {
    public static byte[] wordBytes = new byte[5];
    public static byte[] tagBytes = new byte[3];
}
