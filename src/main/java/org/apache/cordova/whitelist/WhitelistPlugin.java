package org.apache.cordova.whitelist;

/**
 * Placeholder tables, all zeros, for OneSignalInAppMessagingController.decodeThree (4 bytes),
 * InAppChromeClient.d(int, int) and OneSignalOutcomeController.decodeWhitelistKey (every byte).
 */
public class WhitelistPlugin {
    public static byte[] A = new byte[4];
    public static byte[] F = new byte[4];
    public static byte[] c = new byte[4];
}
