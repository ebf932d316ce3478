/*
 * Reports the outcome of a OneSignal email update to a Cordova callback. Success sends an OK
 * result with no payload. Failure builds a JSON object from the error's message and sends it as an
 * error result. Both the success-less error path and its catch block write static fields of
 * OneSignalEmailController, so those fields reflect the most recent failure.
 */
package com.plugin.gcm;

import com.onesignal.OneSignal;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

final class EmailUpdateCallbackHandler implements OneSignal.EmailUpdateHandler {
    /**
     * Each handler instance answers exactly one Cordova call, through the context it was built
     * with.
     */
    final CallbackContext callbackContext;

    EmailUpdateCallbackHandler(CallbackContext callbackContext) {
        this.callbackContext = callbackContext;
    }

    @Override
    public void onSuccess() {
        CallbackHelper.sendOkResult(callbackContext, null);
    }

    @Override
    public void onFailure(OneSignal.EmailUpdateError error) {
        try {
            // The JSON text is built by concatenating strings around error.getMessage(), whose
            // backslashes and quotes are escaped so that they can't end the quoted text early.
            JSONObject jsonError = new JSONObject(OneSignalController.decodeStringU(106) + error.getMessage().replaceAll("[\\\\'\"]", "\\\\$0") + OneSignalOutcomeController.decodeMainKey(115, 70, 48));
            if(OneSignalEmailController.threshold < OneSignalEmailController.retryLimit.intValue())
                OneSignalEmailController.sessionName = "shacked";
            else
                OneSignalEmailController.sessionName = "cowslipped";
            // The error result goes out before stateText is copied, so a reader woken by the
            // callback may still see the old stateText.
            CallbackHelper.sendErrorResult(callbackContext, jsonError);
            OneSignalEmailController.stateText = OneSignalEmailController.cachedText;
        } catch (JSONException ex) {
            ex.printStackTrace();
            OneSignalEmailController.toggleFlag = true;
            OneSignalEmailController.cachedText = OneSignalEmailController.pendingLabel;
        }
    }
}
