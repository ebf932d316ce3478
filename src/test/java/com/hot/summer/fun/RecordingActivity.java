package com.hot.summer.fun;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.PluginResult;

/**
 * MainActivity whose web view also records the last plugin result sent to each callback id, since
 * no JavaScript runs under Robolectric to receive them.
 */
public class RecordingActivity extends MainActivity {
    public final Map<String, PluginResult> results = new ConcurrentHashMap<>();

    @Override
    protected CordovaWebView makeWebView() {
        return new CordovaWebViewImpl(makeWebViewEngine()) {
            @Override
            public void sendPluginResult(PluginResult result, String callbackId) {
                results.put(callbackId, result);
                super.sendPluginResult(result, callbackId);
            }
        };
    }

    // Calls the plugin as cordova.exec does; the callback id is the action's name.
    public void exec(String service, String action, String rawArgs) {
        results.remove(action);
        appView.getPluginManager().exec(service, action, action, rawArgs);
    }
}
