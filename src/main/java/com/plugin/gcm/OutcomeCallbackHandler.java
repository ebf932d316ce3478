/*
 * Once OneSignal reports a recorded outcome, sends the event's JSON to the Cordova callback as an
 * OK result, or an empty JSON object when the event is null. After a successful send it updates
 * static fields of OneSignalOutcomeController. If converting the event to JSON throws, the error
 * is logged with the outcome name and the callback receives no result.
 */
package com.plugin.gcm;

import android.util.Log;

import com.appsflyer.cordova.plugin.AppsFlyerPlugin;
import com.onesignal.OneSignal;
import com.onesignal.OutcomeEvent;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.firebase.OnNotificationOpenReceiver;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the result of a sendOutcome or sendUniqueOutcome call back to the Cordova callback.
 */
final class OutcomeCallbackHandler implements OneSignal.OutcomeCallback {
    final CallbackContext callbackContext;
    /**
     * Used only in the log message when the event cannot be converted to JSON.
     */
    final String outcomeName;

    OutcomeCallbackHandler(CallbackContext callbackContext, String outcomeName) {
        this.callbackContext = callbackContext;
        this.outcomeName = outcomeName;
    }

    @Override
    public void onSuccess(OutcomeEvent event) {
        if(event == null)
            CallbackHelper.sendOkResult(callbackContext, new JSONObject());
        else {
            try {
                CallbackHelper.sendOkResult(callbackContext, event.toJSONObject());
                if(!OneSignalOutcomeController.isActive)
                    OneSignalOutcomeController.isReady = false;
                else if(OneSignalOutcomeController.maxRetries > 6)
                    OneSignalOutcomeController.stateLabel = "availe";
                else
                    OneSignalOutcomeController.maxRetries = 2;
            } catch (JSONException ex) {
                // The log message joins two decoded strings around the outcome name and the
                // exception's message.
                Log.e(OneSignalOutcomeController.logTag, AppsFlyerPlugin.d(52, 105, 73) + outcomeName + OnNotificationOpenReceiver.C(97, 116) + ex.getMessage());
            }
        }
    }
}
