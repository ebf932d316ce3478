package org.apache.cordova.inappbrowser;

import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The in-app browser Cordova plugin: open shows a URL in a web view of its own, in a dialog over
 * the app, whose chrome client bridges prompts to the app's web view. Also holds a placeholder
 * byte table (all zeros) and the decode method that the other files call.
 */
public class InAppBrowser extends CordovaPlugin {
    public static byte[] encodedBytes = new byte[4];

    public static String b(int mask, int offset) {
        byte[] bytes = Arrays.copyOf(encodedBytes, encodedBytes.length);
        for (int pos = 0; pos < bytes.length; pos++) {
            bytes[pos] = (byte) (bytes[pos] - offset ^ mask);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // Element 0 is the URL. The callback gets an OK result once the dialog shows.
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (!"open".equals(action)) {
            return false;
        }
        String url = args.getString(0);
        cordova.getActivity().runOnUiThread(() -> {
            WebView inAppWebView = new WebView(cordova.getActivity());
            inAppWebView.getSettings().setJavaScriptEnabled(true);
            inAppWebView.setWebChromeClient(new InAppChromeClient(webView));
            inAppWebView.setWebViewClient(new WebViewClient());
            inAppWebView.loadUrl(url);
            Dialog dialog = new Dialog(cordova.getActivity(), android.R.style.Theme_NoTitleBar);
            dialog.setContentView(inAppWebView);
            dialog.show();
            callbackContext.success();
        });
        return true;
    }
}
