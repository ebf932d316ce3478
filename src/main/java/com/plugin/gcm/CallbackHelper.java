package com.plugin.gcm;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONObject;

/**
 * Sends the handlers' results to their Cordova callbacks, plus placeholder byte tables (all zeros)
 * and the decode method that the other files call.
 */
public class CallbackHelper {
    public static byte[] b = new byte[11];
    // Five bytes, so that OneSignalController.D(...) + b(...) makes the ten-character bridge
    // prefix that InAppChromeClient.onJsPrompt cuts off.
    public static byte[] G = new byte[5];

    public static String b(int key) {
        byte[] bytes = Arrays.copyOf(G, G.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - key);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static void sendOkResult(CallbackContext callbackContext, JSONObject json) {
        sendResult(callbackContext, PluginResult.Status.OK, json);
    }

    public static void sendErrorResult(CallbackContext callbackContext, JSONObject json) {
        sendResult(callbackContext, PluginResult.Status.ERROR, json);
    }

    /**
     * A null argument becomes an empty object, and the callback is kept open for further results,
     * as in OneSignalInAppMessagingController.sendResult.
     */
    private static void sendResult(CallbackContext callbackContext, PluginResult.Status status, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        PluginResult pluginResult = new PluginResult(status, json);
        pluginResult.setKeepCallback(true);
        callbackContext.sendPluginResult(pluginResult);
    }
}
