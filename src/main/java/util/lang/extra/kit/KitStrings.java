package util.lang.extra.kit;

/**
 * Placeholder table, all zeros, for OneSignalInAppMessagingController.decodeSum, which reads 15 bytes.
 */
public class KitStrings {
    public static byte[] encodedBytes = new byte[15];
}
