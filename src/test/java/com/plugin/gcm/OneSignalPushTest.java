package com.plugin.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.hot.summer.fun.RecordingActivity;
import com.onesignal.OneSignalServerStub;

import core.text.key.util.KeyDecoder;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.cordova.PluginResult;
import org.apache.cordova.firebase.FirebasePlugin;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test starts the app with OneSignal's server stand-in (stubs/) installed and no player
 * registered yet. The SDK's delays run on Robolectric's clock, so waits move it forward.
 */
@RunWith(RobolectricTestRunner.class)
public class OneSignalPushTest {
    private static final int OK = PluginResult.Status.OK.ordinal();
    private static final int INVALID_ACTION = PluginResult.Status.INVALID_ACTION.ordinal();

    // The SDK's state outlives a test in this JVM, so each test runs the app under an app id of
    // its own, on a device whose saved app id is another: the SDK then drops its user at init.
    private final String appId = UUID.randomUUID().toString();
    private OneSignalServerStub server;
    private RecordingActivity app;

    @Before
    public void init() throws Exception {
        server = OneSignalServerStub.install(RuntimeEnvironment.getApplication());
        app = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        app.getSharedPreferences("OneSignal", Context.MODE_PRIVATE).edit().putString("GT_APP_ID", "earlier-app").commit();
        app.exec("OneSignalPush", "init", "[\"" + appId + "\"]");
    }

    // Left running, the SDK's registration would finish in the next test and answer for its app.
    @After
    public void registered() throws InterruptedException {
        exec("getIds", "[]");
    }

    private boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    private PluginResult exec(String action, String args) throws InterruptedException {
        app.exec("OneSignalPush", action, args);
        await(() -> app.results.containsKey(action));
        return app.results.get(action);
    }

    private Stream<JSONObject> players(int deviceType) {
        return server.players.values().stream()
                .filter(player -> appId.equals(player.optString("app_id")) && player.optInt("device_type") == deviceType);
    }

    private String eventId(PluginResult result) throws Exception {
        return new JSONObject(result.getMessage()).getString("id");
    }

    @Test
    public void outcomesAreMeasuredAndAnswerWithTheirEvents() throws Exception {
        // The SDK drops outcomes until the app's parameters have arrived; the player comes after.
        exec("getIds", "[]");
        assertEquals("clicked", eventId(exec("sendOutcome", "[\"clicked\"]")));
        PluginResult valued = exec("sendOutcomeWithValue", "[\"bought\", 4.5]");
        assertEquals(4.5, new JSONObject(valued.getMessage()).getDouble("weight"), 0);
        assertEquals("shown", eventId(exec("sendUniqueOutcome", "[\"shown\"]")));
        assertEquals("{}", exec("sendUniqueOutcome", "[\"shown\"]").getMessage());
        assertEquals(List.of("clicked", "bought", "shown"), server.outcomes.stream()
                .filter(outcome -> appId.equals(outcome.optString("app_id"))).map(outcome -> outcome.optString("id"))
                .collect(Collectors.toList()));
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
    public void emailCreatesAnEmailPlayer() throws Exception {
        assertEquals(OK, exec("setEmail", "[\"player@example.org\"]").getStatus());
        // The SDK answers once the push player has the address; the e-mail player follows.
        assertTrue(await(() -> players(11).anyMatch(player -> player.optString("identifier").equals("player@example.org"))));
    }

    @Test
    public void idsAnswerWithThePlayerThatTheServerCreated() throws Exception {
        JSONObject ids = new JSONObject(exec("getIds", "[]").getMessage());
        assertEquals(List.of(ids.getString(KeyDecoder.xorShiftDecodeN(112, 108))),
                players(1).map(player -> player.optString("id")).collect(Collectors.toList()));
        assertEquals("", ids.getString(FirebasePlugin.C_2()));
    }

    @Test
    public void externalUserIdReachesThePlayer() throws Exception {
        assertEquals("{\"push\":{\"success\":true}}", exec("setExternalUserId", "[\"user-" + appId + "\"]").getMessage());
        assertEquals("user-" + appId, players(1).findFirst().get().getString("external_user_id"));
        assertEquals(INVALID_ACTION, exec("setExternalUserId", "[]").getStatus());
        assertEquals(INVALID_ACTION, exec("logoutEmail", "[]").getStatus());
    }
}
