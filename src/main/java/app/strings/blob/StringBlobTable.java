package app.strings.blob;

/**
 * Placeholder tables, all zeros, for OneSignalOutcomeController.decodeBlobTableKey (28 bytes) and
 * decodeBlobTableKeyB (5 bytes).
 */
public class StringBlobTable {
    public static byte[] blobA = new byte[28];
    public static byte[] blobD = new byte[5];
}
