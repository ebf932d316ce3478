package com.plugin.gcm;

import com.onesignal.OneSignal;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Cordova bridge for OneSignal's external user id and ids calls, plus the static state that their
 * handlers share and placeholder byte tables (all zeros) with the decode methods that the other
 * files call.
 */
public class OneSignalController {
    public static String text = "";
    public static String key = "";
    public static String status = "";
    public static String mode = "";
    public static String word = "";
    public static boolean enabled = false;
    public static boolean flag = false;
    public static boolean ready = false;
    public static Integer count = 0;
    public static int counter = 0;
    public static int level = 0;
    public static int total = 0;
    public static byte[] encodedDataC = new byte[30];
    // Five bytes, so that D(...) + CallbackHelper.b(...) makes the ten-character bridge prefix that
    // InAppChromeClient.onJsPrompt cuts off.
    public static byte[] encodedDataD = new byte[5];

    public static String D(int mask, int offset) {
        byte[] bytes = Arrays.copyOf(encodedDataD, encodedDataD.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - offset ^ mask);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String decodeStringU(int key) {
        byte[] bytes = Arrays.copyOf(encodedDataC, encodedDataC.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - key);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Element 0 is the external user id. OneSignal's result reaches the callback through
     * ExternalUserIdCallbackHandler. A missing element returns false.
     */
    public static boolean setExternalUserId(CallbackContext callbackContext, JSONArray args) {
        try {
            OneSignal.setExternalUserId(args.getString(0), new ExternalUserIdCallbackHandler(callbackContext));
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    // The player id and push token reach the callback through IdsAvailableCallbackHandler.
    public static boolean getIds(CallbackContext callbackContext) {
        OneSignal.idsAvailable(new IdsAvailableCallbackHandler(callbackContext));
        return true;
    }
}
