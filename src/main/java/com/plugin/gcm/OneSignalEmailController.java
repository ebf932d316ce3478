package com.plugin.gcm;

import com.onesignal.OneSignal;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Cordova bridge for OneSignal's setEmail, plus the static state that EmailUpdateCallbackHandler
 * shares and a placeholder byte table (all zeros) with the decode method that the other files call.
 */
public class OneSignalEmailController {
    public static String sessionName = "";
    public static String stateText = "";
    public static String cachedText = "";
    public static String pendingLabel = "";
    public static boolean toggleFlag = false;
    public static int threshold = 0;
    public static Integer retryLimit = 0;
    public static byte[] encodedBytes = new byte[4];

    public static String d(int key) {
        byte[] bytes = Arrays.copyOf(encodedBytes, encodedBytes.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - key);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Element 0 is the e-mail address. OneSignal's answer reaches the callback through
     * EmailUpdateCallbackHandler. A missing element returns false.
     */
    public static boolean setEmail(CallbackContext callbackContext, JSONArray args) {
        try {
            OneSignal.setEmail(args.getString(0), new EmailUpdateCallbackHandler(callbackContext));
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
