/*
 * Forwards OneSignal's external-user-id completion results to the Cordova callback unchanged as an
 * OK result, then overwrites several static fields of OneSignalController.
 */
package com.plugin.gcm;

import com.onesignal.OneSignal;

import org.apache.cordova.CallbackContext;
import org.json.JSONObject;

final class ExternalUserIdCallbackHandler implements OneSignal.OSExternalUserIdUpdateCompletionHandler {
    final CallbackContext callbackContext;

    ExternalUserIdCallbackHandler(CallbackContext callbackContext) {
        this.callbackContext = callbackContext;
    }

    @Override
    public void onComplete(JSONObject results) {
        CallbackHelper.sendOkResult(callbackContext, results);
        OneSignalController.text = OneSignalController.key;
        // The toggle has no lasting effect on enabled, because the assignment two lines down sets
        // it to true on every call.
        OneSignalController.enabled = !OneSignalController.enabled;
        OneSignalController.flag = true;
        OneSignalController.enabled = true;
        OneSignalController.key = "conventical";
    }
}
