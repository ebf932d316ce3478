package com.plugin.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hot.summer.fun.RecordingActivity;

import core.text.key.util.KeyDecoder;

import org.apache.cordova.PluginResult;
import org.apache.cordova.firebase.FirebasePlugin;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * OneSignal's server is unreachable here (.ci/run sends its host to 127.0.0.1), so only the SDK's
 * answers that need no server are awaited.
 */
@RunWith(RobolectricTestRunner.class)
public class OneSignalPushTest {
    private static final String APP_ID = "11111111-2222-3333-4444-555555555555";
    private static final int OK = PluginResult.Status.OK.ordinal();
    private static final int INVALID_ACTION = PluginResult.Status.INVALID_ACTION.ordinal();

    private RecordingActivity app;

    // A device that registered before: the SDK keeps its player id for this app id.
    @Before
    public void init() {
        app = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        app.getSharedPreferences("OneSignal", 0).edit().putString("GT_APP_ID", APP_ID)
                .putString("GT_PLAYER_ID", "player-1").commit();
        app.exec("OneSignalPush", "init", "[\"" + APP_ID + "\"]");
    }

    private PluginResult exec(String action, String args) throws InterruptedException {
        app.exec("OneSignalPush", action, args);
        for (int i = 0; i < 300 && !app.results.containsKey(action); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return app.results.get(action);
    }

    @Test
    public void outcomesAnswerThroughTheirHandlers() throws Exception {
        assertEquals(OK, exec("sendOutcome", "[\"clicked\"]").getStatus());
        assertEquals(OK, exec("sendOutcomeWithValue", "[\"bought\", 4.5]").getStatus());
        // Unique outcomes stay off until the server's parameters arrive, so the SDK doesn't answer.
        app.exec("OneSignalPush", "sendUniqueOutcome", "[\"shown\"]");
        assertFalse(app.results.containsKey("sendUniqueOutcome"));
        assertEquals(INVALID_ACTION, exec("sendUniqueOutcome", "[]").getStatus());
        assertEquals(INVALID_ACTION, exec("sendOutcome", "[]").getStatus());
        assertEquals(INVALID_ACTION, exec("sendOutcomeWithValue", "[]").getStatus());
    }

    // addTriggers, removeTriggers and setPaused send no result unless their argument is unreadable.
    @Test
    public void triggersAreAddedReadAndRemoved() throws Exception {
        assertEquals("{}", exec("getTriggerValue", "[\"level\"]").getMessage());
        app.exec("OneSignalPush", "addTriggers", "[{\"level\": 3}]");
        assertFalse(app.results.containsKey("addTriggers"));
        // A value that is set takes the other branch, whose JSON text the placeholder tables break.
        assertEquals(INVALID_ACTION, exec("getTriggerValue", "[\"level\"]").getStatus());
        app.exec("OneSignalPush", "removeTriggers", "[\"[\\\"level\\\"]\"]");
        assertFalse(app.results.containsKey("removeTriggers"));
        assertEquals("{}", exec("getTriggerValue", "[\"level\"]").getMessage());
        app.exec("OneSignalPush", "setPaused", "[true]");
        assertFalse(app.results.containsKey("setPaused"));
        assertEquals(INVALID_ACTION, exec("setPaused", "[\"soon\"]").getStatus());
        assertEquals(INVALID_ACTION, exec("addTriggers", "[\"level\"]").getStatus());
        assertEquals(INVALID_ACTION, exec("removeTriggers", "[]").getStatus());
    }

    @Test
    public void refusedEmailReachesTheHandler() throws Exception {
        OneSignalEmailController.toggleFlag = false;
        app.exec("OneSignalPush", "setEmail", "[\"not-an-address\"]");
        // The handler's error JSON is built from placeholder tables, so it doesn't parse and no
        // result is sent; its JSONException branch records that it ran.
        assertTrue(OneSignalEmailController.toggleFlag);
        assertFalse(app.results.containsKey("setEmail"));
        assertEquals(INVALID_ACTION, exec("setEmail", "[]").getStatus());
    }

    @Test
    public void idsAnswerWithTheSavedPlayerId() throws Exception {
        JSONObject ids = new JSONObject(exec("getIds", "[]").getMessage());
        assertEquals("player-1", ids.getString(KeyDecoder.xorShiftDecodeN(112, 108)));
        assertEquals("", ids.getString(FirebasePlugin.C_2()));
    }

    // The SDK answers only once its server has the external user id.
    @Test
    public void externalUserIdAwaitsTheServer() throws Exception {
        app.exec("OneSignalPush", "setExternalUserId", "[\"user-7\"]");
        assertFalse(app.results.containsKey("setExternalUserId"));
        assertEquals(INVALID_ACTION, exec("setExternalUserId", "[]").getStatus());
        assertEquals(INVALID_ACTION, exec("logoutEmail", "[]").getStatus());
    }
}
