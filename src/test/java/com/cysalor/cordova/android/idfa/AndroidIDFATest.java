/*
 * Runs the AndroidIDFA plugin through RecordingActivity as cordova.exec would, and checks the JSON
 * result that each action leaves under its own name. Before calling, each test either registers a
 * Binder for the ad-id bind intent or declares that intent unbindable. The last test uses
 * AdServiceConnection directly.
 */
package com.cysalor.cordova.android.idfa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdServiceStub;
import com.hot.summer.fun.RecordingActivity;
import com.plugin.gcm.OneSignalEmailController;
import com.plugin.gcm.OneSignalPush;

import org.apache.cordova.PluginResult;
import org.apache.cordova.firebase.FirebasePluginMessageReceiverManager;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidIDFATest {
    private RecordingActivity app;

    @Before
    public void start() {
        app = Robolectric.buildActivity(RecordingActivity.class).setup().get();
    }

    // The task runs on Cordova's thread pool and waits for the binder that the main looper hands on.
    private PluginResult answer(String action) throws InterruptedException {
        app.exec("AndroidIDFA", action, "[]");
        // Polls at most 500 rounds of about 10 ms each, so roughly five seconds. Each round runs
        // the main looper's queued work, then sleeps so the pool thread can finish. If no result
        // arrives in time, null is returned.
        for (int i = 0; i < 500 && !app.results.containsKey(action); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return app.results.get(action);
    }

    @Test
    public void eachActionAnswersWithItsPartOfTheAdInfo() throws Exception {
        // The registered Binder reports id ad-123 with limit-ad-tracking on.
        AdvertisingIdServiceStub.install(app.getApplication(), "ad-123", true);

        assertEquals(new JSONObject().put(OneSignalEmailController.d(119), "ad-123").toString(),
                answer("getAdId").getMessage());
        assertEquals(new JSONObject().put(AndroidIDFA.decodeWhitelistText(54, 54, 76, 75), true).toString(),
                answer("isLimitAdTracking").getMessage());
        assertEquals(new JSONObject().put(FirebasePluginMessageReceiverManager.d(81, 118), "ad-123")
                .put(OneSignalPush.d(105, 98), true).toString(), answer("getAdInfo").getMessage());
    }

    @Test
    public void missingServiceAnswersTheErrorAndUnknownActionIsInvalid() throws Exception {
        // Makes Robolectric's bindService fail for the ad-id action, and the plugin answers that
        // with ERROR.
        shadowOf(app.getApplication()).declareActionUnbindable(AdvertisingIdServiceStub.ACTION);

        PluginResult result = answer("getAdInfo");
        assertEquals(PluginResult.Status.ERROR.ordinal(), result.getStatus());
        // The message is JSON text, hence the quotes.
        assertEquals("\"Google Play services' advertising-id service is not available\"", result.getMessage());
        // An unknown action answers INVALID_ACTION.
        assertEquals(PluginResult.Status.INVALID_ACTION.ordinal(), answer("getAdvertisingId").getStatus());
    }

    @Test(expected = IllegalStateException.class)
    public void aConnectionHandsOnItsBinderOnlyOnce() throws Exception {
        AdServiceConnection connection = new AdServiceConnection();
        connection.onServiceConnected(null, new Binder());
        // The first takeBinder gets the binder; the second must throw IllegalStateException.
        connection.takeBinder();
        connection.takeBinder();
    }
}
