package com.plugin.gcm;

import com.onesignal.OneSignal;
import com.onesignal.OutcomeEvent;

import org.apache.cordova.CallbackContext;

/**
 * Reports the result of a sendOutcomeWithValue call back to the Cordova callback, the same way
 * OutcomeCallbackHandler does. The value is already in the event that OneSignal reports.
 */
final class OutcomeValueCallbackHandler implements OneSignal.OutcomeCallback {
    final OutcomeCallbackHandler handler;

    OutcomeValueCallbackHandler(CallbackContext callbackContext, String outcomeName, float value) {
        this.handler = new OutcomeCallbackHandler(callbackContext, outcomeName);
    }

    @Override
    public void onSuccess(OutcomeEvent event) {
        handler.onSuccess(event);
    }
}
