package general.values.items;

/**
 * Placeholder table, all zeros, for OneSignalInAppMessagingController.decodeSix, which reads 6 bytes.
 */
public class ItemStrings {
    public static byte[] encodedBytes = new byte[6];
}
