package org.apache.cordova.firebase;

/**
 * Placeholder tables, all zeros, for OneSignalOutcomeController.decodeFirebaseKeyA (8 bytes) and
 * decodeFirebaseKeyB (20 bytes).
 */
public class FirebasePluginMessagingService {
    public static byte[] l = new byte[8];
    public static byte[] d = new byte[20];
}
