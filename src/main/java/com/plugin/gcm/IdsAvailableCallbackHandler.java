/*
 * Turns OneSignal's player id and device token into a JSON object and sends it to the Cordova
 * callback as an OK result. The object's keys are strings produced by decoding helpers in other
 * classes. Static fields of OneSignalController are updated around the send. Any Throwable is
 * caught and logged, so nothing propagates back into the OneSignal SDK.
 */
package com.plugin.gcm;

import com.hot.summer.fun.MainActivity;
import com.onesignal.OneSignal;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.firebase.FirebasePlugin;
import org.apache.cordova.firebase.JavaScriptException;
import org.json.JSONObject;

import core.text.key.util.KeyDecoder;

import lib.decode.DecodeTables;

final class IdsAvailableCallbackHandler implements OneSignal.IdsAvailableHandler {
    final CallbackContext callbackContext;

    IdsAvailableCallbackHandler(CallbackContext callbackContext) {
        this.callbackContext = callbackContext;
    }

    @Override
    public void idsAvailable(String playerId, String deviceToken) {
        JSONObject results = new JSONObject();
        try {

            results.put(KeyDecoder.xorShiftDecodeN(112, 108), playerId);
            OneSignalController.ready = OneSignalController.ready;
            if (deviceToken != null) {
                // The token key is assembled by joining the output of three decoding calls.
                results.put(JavaScriptException.C(106, 82) + DecodeTables.decodeSignalController(57) + MainActivity.decodeDefaultLabel(), deviceToken);
            } else {
                // A null token is stored as an empty string rather than omitted. It goes under the
                // key FirebasePlugin.C_2() returns, so the JavaScript side still sees a second
                // entry.
                results.put(FirebasePlugin.C_2(), "");
            }
            OneSignalController.status = "trichophobia";
            if (OneSignalController.enabled)
                OneSignalController.flag = OneSignalController.flag;
            else {
                if (OneSignalController.count.intValue() != OneSignalController.level)
                    OneSignalController.counter++;
                else
                    OneSignalController.flag = OneSignalController.flag;
            }
            // Sending happens only after both put calls succeed. If either throws, control jumps
            // to the catch and the callback gets no result.
            CallbackHelper.sendOkResult(callbackContext, results);

            if (3 <= OneSignalController.total) {
                OneSignalController.key = "diarchial";
            } else {
                OneSignalController.mode = OneSignalController.word;
            }
        } catch (Throwable t) {
            // Catching Throwable rather than JSONException also keeps failures from the decoding
            // helpers from escaping this callback.
            t.printStackTrace();
            OneSignalController.enabled = OneSignalController.enabled;
        }
    }
}
