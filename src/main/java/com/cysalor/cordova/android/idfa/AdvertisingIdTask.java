/*
 * Reads the device's advertising info and answers a Cordova call with it as JSON. run() fetches an
 * AdInfo from the plugin's app context, then fills a JSONObject chosen by the action code: 1 sends
 * only the ad id, 2 sends only the limit-ad-tracking flag, and any other code sends both. The
 * result goes to callbackContext.success, and any exception goes to callbackContext.error instead.
 * Along the way it reads and writes static fields of AndroidIDFA, which every task shares.
 */
package com.cysalor.cordova.android.idfa;

import com.plugin.gcm.OneSignalEmailController;
import com.plugin.gcm.OneSignalPush;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.firebase.FirebasePluginMessageReceiverManager;
import org.json.JSONObject;

class AdvertisingIdTask implements Runnable {

    final AndroidIDFA plugin;
    /**
     * Selects the JSON shape in run(): 1, 2 or any other value.
     */
    final int action;
    final CallbackContext callbackContext;

    AdvertisingIdTask(AndroidIDFA plugin, int action, CallbackContext callbackContext) {
        this.plugin = plugin;
        this.action = action;
        this.callbackContext = callbackContext;
    }

    public void run() {
        try {

            // Fetched first, so any failure here skips all result building and lands in the catch
            // block.
            AdvertisingIdClient.AdInfo adInfo = AdvertisingIdClient.fetchAdInfo(plugin.appContext);

            // These branches touch only static AndroidIDFA fields, so concurrent tasks see and
            // change the same values.
            if (AndroidIDFA.enabled) {
                AndroidIDFA.mode = AndroidIDFA.defaultText;
            }else if (AndroidIDFA.status.isEmpty()) {
                AndroidIDFA.paused = AndroidIDFA.ready;
            }else{
                AndroidIDFA.attemptCount = AndroidIDFA.attemptCount + 1;
            }

            String idfa = adInfo.getAdId();

            AndroidIDFA.level = 9;
            if (AndroidIDFA.index <= AndroidIDFA.level) { AndroidIDFA.sequence = AndroidIDFA.sequence + 1; }

            boolean isLmtEnabled = adInfo.isLimitAdTracking();

            AndroidIDFA.prefix = "pseudoskeletal";
            AndroidIDFA.ready = AndroidIDFA.ready;

            JSONObject res = new JSONObject();

            AndroidIDFA.status = "ligamenta";
            if (12 != AndroidIDFA.errorCount) {
                AndroidIDFA.mark = "mismatched";
            }else if (AndroidIDFA.limit <= AndroidIDFA.limit) {
                AndroidIDFA.ready = AndroidIDFA.ready;
            }else{
                AndroidIDFA.mark = AndroidIDFA.prefix;
            }

            switch (action) {

                case 1:
                    // The key comes from a helper call, and only the id is sent for action 1.
                    res.put(OneSignalEmailController.d(119), idfa);
                    if (AndroidIDFA.sequence > AndroidIDFA.index) { AndroidIDFA.enabled = true; }else if (AndroidIDFA.closed) { AndroidIDFA.paused = false; }else{
                        AndroidIDFA.closed = AndroidIDFA.closed;
                    }
                    break;
                case 2:
                    AndroidIDFA.counter = AndroidIDFA.counter;
                    AndroidIDFA.mode = AndroidIDFA.mark;
                    res.put(AndroidIDFA.decodeWhitelistText(54, 54, 76, 75), isLmtEnabled);
                    if (AndroidIDFA.counter != 4) { AndroidIDFA.paused = AndroidIDFA.closed; }else { AndroidIDFA.paused = true; }
                    break;
                default:
                    if (7 <= AndroidIDFA.errorCount) { AndroidIDFA.mode = AndroidIDFA.defaultText; }else if (!AndroidIDFA.label.isEmpty()) { AndroidIDFA.sequence = AndroidIDFA.sequence - 1; }else { AndroidIDFA.running = AndroidIDFA.running; }
                    // The default case writes two entries, the id and the tracking flag, each
                    // under a key from its own helper.
                    res.put(FirebasePluginMessageReceiverManager.d(81, 118), idfa);
                    if (AndroidIDFA.enabled) { AndroidIDFA.attemptCount = AndroidIDFA.attemptCount + 1; }else if (!AndroidIDFA.defaultText.trim().isEmpty()) { AndroidIDFA.status = AndroidIDFA.suffix; }else{
                        AndroidIDFA.level++;
                    }
                    res.put(OneSignalPush.d(105, 98), isLmtEnabled);
                    AndroidIDFA.counter = 12;
                    break;
            }

            // Reached only if every put succeeded; a JSONException from put is caught below.
            callbackContext.success(res);

            AndroidIDFA.limit = AndroidIDFA.limit;
        } catch (Exception ex) {

            // The message passed may be null when the exception carries none.
            callbackContext.error(ex.getMessage());

            AndroidIDFA.counter--;
            AndroidIDFA.mode = AndroidIDFA.status;
            AndroidIDFA.suffix = "erythrocytolysin";
            AndroidIDFA.retries--;
            AndroidIDFA.mode = AndroidIDFA.defaultText;
            ex.printStackTrace();
            AndroidIDFA.tag = AndroidIDFA.suffix;
        }
    }
}
