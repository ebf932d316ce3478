package com.plugin.gcm;

import com.onesignal.OneSignal;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The OneSignal Cordova plugin: routes each action to the controller method of the same name.
 * Also holds a placeholder byte table (all zeros) and the decode method that the other files call.
 */
public class OneSignalPush extends CordovaPlugin {
    public static byte[] Ma = new byte[3];

    public static String d(int mask, int offset) {
        byte[] bytes = Arrays.copyOf(Ma, Ma.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - offset ^ mask);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * init must come first: OneSignal holds every other call until it has an app id. An unknown
     * action, or a controller method that can't read its arguments, returns false.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        switch (action) {
            case "init":
                OneSignal.init(cordova.getActivity(), null, args.getString(0));
                return true;
            case "sendOutcome":
                return OneSignalOutcomeController.sendOutcome(callbackContext, args);
            case "sendUniqueOutcome":
                return OneSignalOutcomeController.sendUniqueOutcome(callbackContext, args);
            case "sendOutcomeWithValue":
                return OneSignalOutcomeController.sendOutcomeWithValue(callbackContext, args);
            case "addTriggers":
                return OneSignalInAppMessagingController.addTriggers(args);
            case "removeTriggers":
                return OneSignalInAppMessagingController.removeTriggers(args);
            case "setPaused":
                return OneSignalInAppMessagingController.setPaused(args);
            case "getTriggerValue":
                return OneSignalInAppMessagingController.getTriggerValue(callbackContext, args);
            case "setEmail":
                return OneSignalEmailController.setEmail(callbackContext, args);
            case "setExternalUserId":
                return OneSignalController.setExternalUserId(callbackContext, args);
            case "getIds":
                return OneSignalController.getIds(callbackContext);
            default:
                return false;
        }
    }
}
