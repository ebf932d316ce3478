package core.helpers;

/**
 * Placeholder tables, all zeros, for OneSignalInAppMessagingController.decodeFour (4 bytes) and
 * decodeLoop (5 bytes).
 */
public class HelperStrings {
    public static byte[] primaryBytes = new byte[4];
    public static byte[] secondaryBytes = new byte[5];
}
