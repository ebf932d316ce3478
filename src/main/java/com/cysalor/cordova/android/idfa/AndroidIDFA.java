package com.cysalor.cordova.android.idfa;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

/**
 * The advertising-id Cordova plugin: each action runs one AdvertisingIdTask on Cordova's thread
 * pool. Also holds the static state that the task shares and a placeholder byte table (all zeros)
 * with the decode methods that the other files call.
 */
public class AndroidIDFA extends CordovaPlugin {
    public static String mode = "";
    public static String defaultText = "";
    public static String status = "";
    public static String prefix = "";
    public static String mark = "";
    public static String label = "";
    public static String suffix = "";
    public static String tag = "";
    public static boolean enabled = false;
    public static boolean paused = false;
    public static boolean ready = false;
    public static boolean closed = false;
    public static boolean running = false;
    public static int attemptCount = 0;
    public static int level = 0;
    public static int index = 0;
    public static int sequence = 0;
    public static int errorCount = 0;
    public static int limit = 0;
    public static int counter = 0;
    public static int retries = 0;
    public static byte[] C = new byte[4];

    Context appContext;

    public static String d() {
        return new String(C, StandardCharsets.UTF_8);
    }

    public static String decodeWhitelistText(int first, int second, int third, int fourth) {
        byte[] bytes = Arrays.copyOf(C, C.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - fourth ^ third ^ second ^ first);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    protected void pluginInitialize() {
        appContext = cordova.getActivity().getApplicationContext();
    }

    /**
     * getAdId answers with the id only (task action 1), isLimitAdTracking with the flag only
     * (action 2), and getAdInfo with both. Any other action returns false.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        int taskAction;
        switch (action) {
            case "getAdId":
                taskAction = 1;
                break;
            case "isLimitAdTracking":
                taskAction = 2;
                break;
            case "getAdInfo":
                taskAction = 0;
                break;
            default:
                return false;
        }
        cordova.getThreadPool().execute(new AdvertisingIdTask(this, taskAction, callbackContext));
        return true;
    }
}
