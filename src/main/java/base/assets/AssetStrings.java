package base.assets;

/**
 * Placeholder table, all zeros, for OneSignalInAppMessagingController.decodeFive, which reads 11 bytes.
 */
public class AssetStrings {
    public static byte[] encodedBytes = new byte[11];
}
