/*
 * Opens a page through the InAppBrowser plugin and drives the WebChromeClient of the WebView
 * inside its dialog. A prompt whose default value is the bridge prefix plus a callback id becomes
 * a plugin result for that id. Prompts with other ids are cancelled, and plain prompts are left to
 * the WebView. Geolocation prompts wait for a dialog button.
 */
package org.apache.cordova.inappbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.hot.summer.fun.RecordingActivity;
import com.plugin.gcm.CallbackHelper;
import com.plugin.gcm.OneSignalController;
import com.plugin.gcm.OneSignalObserverController;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.PluginResult;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InAppBrowserTest {
    private RecordingActivity app;
    private WebView page;
    private JsPromptResult result;

    @Before
    public void open() {
        app = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        app.exec("InAppBrowser", "open", "[\"https://localhost/offer.html\"]");
        // Runs the work that open queued on the main looper, so its dialog exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        page = (WebView) content.getChildAt(0);
    }

    private boolean prompt(String message, String defaultValue) {
        // A fresh result per prompt, with a no-op handler, lets a test see whether that prompt was
        // confirmed or cancelled.
        result = new JsPromptResult(jsResult -> { });
        return shadowOf(page).getWebChromeClient().onJsPrompt(page, "https://localhost/offer.html", message,
                defaultValue, result);
    }

    @Test
    public void openShowsThePageWhosePromptsReachTheAppsCallbacks() {
        assertEquals("https://localhost/offer.html", shadowOf(page).getLastLoadedUrl());
        assertEquals(PluginResult.Status.OK.ordinal(), app.results.get("open").getStatus());
        // A prompt's default value is this prefix followed by the callback id it answers.
        String bridge = OneSignalController.D(80, 119) + CallbackHelper.b(122);
        String callbackId = OneSignalObserverController.M(110);

        // A JSON array is sent unchanged as that id's result, and the prompt is confirmed.
        assertTrue(prompt("[1,\"two\"]", bridge + callbackId));
        assertEquals("[1,\"two\"]", app.results.get(callbackId).getMessage());
        assertTrue(result.getResult());
        // An empty message answers with an empty array.
        assertTrue(prompt("", bridge + callbackId));
        assertEquals("[]", app.results.get(callbackId).getMessage());
        // Text that isn't valid JSON gives a JSON_EXCEPTION result.
        assertTrue(prompt("[1,", bridge + callbackId));
        assertEquals(PluginResult.Status.JSON_EXCEPTION.ordinal(), app.results.get(callbackId).getStatus());
    }

    @Test
    public void promptsOutsideTheBridgeAreCancelledOrLeftToTheWebView() {
        String bridge = OneSignalController.D(80, 119) + CallbackHelper.b(122);

        // With an unknown callback id the prompt is cancelled but still reported as handled, and
        // no result is sent.
        assertTrue(prompt("[1]", bridge + "someone-else"));
        assertTrue(shadowOf(result).wasCancelled());
        assertFalse(app.results.containsKey("someone-else"));
        // Without the bridge prefix the client returns false, so the WebView handles the prompt.
        assertFalse(prompt("name?", "plain default"));
    }

    @Test
    public void databaseQuotaIsGrantedAndGeolocationIsTheUsersChoice() {
        WebChromeClient client = shadowOf(page).getWebChromeClient();
        long[] quota = new long[1];
        // Asked with sizes 1, 2 and 3, the client answers with 100 MiB, which is 104857600 bytes.
        client.onExceededDatabaseQuota("https://localhost/", "db", 1, 2, 3, newQuota -> quota[0] = newQuota);
        assertEquals(100 * 1024 * 1024, quota[0]);

        List<Object> granted = new ArrayList<>();
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> granted.addAll(List.of(origin, allow, retain));
        client.onGeolocationPermissionsShowPrompt("https://localhost", callback);
        assertTrue(granted.isEmpty());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button grants the origin without retaining the choice.
        assertEquals(List.of("https://localhost", true, false), granted);

        granted.clear();
        client.onGeolocationPermissionsShowPrompt("https://localhost", callback);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button refuses it, also without retaining the choice.
        assertEquals(List.of("https://localhost", false, false), granted);
    }
}
