/*
 * Handles chrome-level callbacks for a Cordova web view: prompt() calls whose default value
 * carries a recognized prefix are turned into plugin results, database quota requests get a fixed
 * grant, and geolocation requests get an OK/Cancel dialog. Alongside these sit many public static
 * decoders, each copying a byte table, transforming a fixed-length prefix of it with its integer
 * arguments and decoding the bytes as UTF-8. onJsPrompt compares prompt values against strings
 * returned by static helpers of other classes. The decoders also read and rewrite this class's
 * shared static fields, but the text each one returns depends only on its source table and its
 * arguments. The CordovaWebView given to the constructor is the single instance used both for
 * sending results and for building dialogs.
 */
package org.apache.cordova.inappbrowser;

import android.app.AlertDialog;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import bootstrap.assets.AssetStrings;

import common.helpers.TextParts;

import com.appsflyer.cordova.plugin.AppsFlyerConstants;
import com.appsflyer.cordova.plugin.AppsFlyerPlugin;
import com.plugin.gcm.CallbackHelper;
import com.plugin.gcm.OneSignalAppController;
import com.plugin.gcm.OneSignalController;
import com.plugin.gcm.OneSignalInAppMessagingController;
import com.plugin.gcm.OneSignalObserverController;
import com.cysalor.cordova.android.idfa.AndroidIDFA;

import general.values.inner.ValueText;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.LOG;
import org.apache.cordova.PluginResult;
import org.apache.cordova.firebase.FirebasePlugin;
import org.apache.cordova.firebase.FirebasePluginMessageReceiverManager;
import org.apache.cordova.firebase.JavaScriptException;
import org.apache.cordova.firebase.OnNotificationOpenReceiver;
import org.apache.cordova.whitelist.WhitelistPlugin;
import org.json.JSONArray;
import org.json.JSONException;

import platform.support.tables.SupportTable;

import web.data.WebData;

import yearly.layout.extra.keys.KeyTables;

/*
 * This class is the WebChromeClient that implements callbacks for our web view.
 * The kind of callbacks that happen here are on the chrome outside the document.
 */
public class InAppChromeClient extends WebChromeClient {

    /**
     * Mutable shared state: the decoders below test these String, Integer and Boolean fields in
     * branch conditions and overwrite them on nearly every call, without any locking. Within this
     * class none of their values feeds into what any method returns, so changing how they are
     * updated does not change decoded text.
     */
    public static String v = "calocarpum";
    public static Integer Q = 116;
    public static Integer Y = 103;
    public static Boolean p_3 = true;
    public static String u = "inferial";
    public static String w_3 = "screeves";
    public static Integer O = 74;
    public static boolean y_3 = true;
    public static String s = "soldered";
    public static int x = 121;
    public static Boolean Z = true;
    public static Integer S = 51;
    public static String z = "semipermanently";
    public static byte[] T = {111, 107, 105, -86, 109, 106, 112, 126, 107, 101, 112, -86, -126, 113, 106, 112, 101, 106,
            115};
    public static byte[] i = {88, 93, 86, 99, 99, 90, 97};
    public static byte[] A = {-26, 91, 93, -85, -85, -83, 91, 91, -84, 93, 82, 82, 65, -23};
    public static byte[] c_3 = {107, -116, 61, 100, 96, 106, 61, 109, -113, -116, -121, -126, -128, -111, 61, -117,
            -110, -118, 127, -126, -113, 61, -115, -113, -116, -109, -122, -127, -126, -127};
    public static byte[] B = {-120, -119, 123, 88, 121, -122, 119, 121, 94, -125, 103, -122, -120, -128, -116, 119,
            -124, 122, -125, -119};
    public static byte[] d = {19, 25, 23, -20, -46};
    public static byte[] j = {-88, -88, 116, 107, 102};
    public static byte[] F = {123, -110, 123, -109, -114};
    /**
     * Source table for the three-argument H, whose loop transforms exactly these 14 bytes; the
     * array length and that loop count must stay equal.
     */
    public static byte[] h = {-66, -27, -40, -53, -58, -53, -55, -45, -40, -53, -27, -34, 20, -65};
    /**
     * Source table for the four-argument d, which transforms exactly these 19 bytes; a shorter
     * array would make that loop throw ArrayIndexOutOfBoundsException.
     */
    public static byte[] H = {-52, -41, -94, -95, -44, -41, -95, -49, -48, -93, -52, -33, -52, -46, -44, -95, -52, -42,
            -41};
    public static byte[] g_3 = {34, 25, 22, 25, 19, 17, 36};
    public static byte[] I = {-16, -14, -32, -32, -30, -16, -16, -73, -99, -13, -30, -17, -26, -29, -10, -51, -27, -20,
            -21, -30, -53, -14, -22, -33, -30, -17, -85, -20, -21, -45, -30, -17, -26, -29, -26, -32, -34, -15, -26,
            -20, -21, -64, -20, -22, -19, -23, -30, -15, -30, -31};
    public static byte[] D = {37, 23, 38, 7, 37, 23, 36, -5, 22};
    public static byte[] a = {-101, -97, -112, -94, -100, -103, -72, -92, -103, -92, -94, -96, -107};
    public static byte[] E = {-23, -50, -62, -59, -49, -48, -52, -44};
    public static byte[] K = {13, -24, -23, -13, -20, -28, 32, -22, -29, -14, -29, -18, 32, -24, -33, -16, -16, -29,
            -22};
    public static byte[] L = {15, -3, -6, 15, 2, 13, -1, 6};
    public static byte[] C = {-108, -128, -114};
    /**
     * Source table for D(int, int), whose countdown of 17 covers exactly these 17 bytes; extra
     * bytes would pass through untransformed.
     */
    public static byte[] G = {90, 93, 87, 82, 95, 92, 85, -106, 95, 92, -106, 82, 95, 87, 90, 83, 104};
    public static byte[] J = {121, 65, 91, 91, 77, 79, 65};
    public static byte[] f = {-126};
    public static byte[] m = {26, 33, -24, -50};
    public static byte[] l = {-60, -58, -59, -75};
    public static byte[] k = {121, 103};

    /**
     * Tag passed to all three LOG calls in this class, fixed per instance when the object is
     * created.
     */
    private String LOG_TAG = AndroidIDFA.d();
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes (100 MiB). The product is computed in int arithmetic,
     * where it fits below 2,147,483,647, and only then widened to long, so raising the first
     * factor past 2047 would overflow unless an operand is made long.
     */
    private long MAX_QUOTA = 100 * 1024 * 1024;
    /**
     * Set once by the constructor; onJsPrompt sends results through it and the geolocation dialog
     * takes its Context from it.
     */
    private CordovaWebView webView;

    /**
     * Decodes a copy of SupportTable.payload, rewriting every byte from last to first as (b -
     * offset) ^ mask, because subtraction binds tighter than XOR in Java; for example b = 10,
     * offset = 3, mask = 1 gives 7 ^ 1 = 6. The cast back to byte wraps values into -128..127, and
     * since only the copy is changed, equal arguments always give equal text.
     */
    public static String M(int mask, int offset) {
        byte[] bytes = Arrays.copyOf(SupportTable.payload, SupportTable.payload.length);
        v = z = w_3;
        for (int pos = bytes.length - 1; pos >= 0; pos--) {
            bytes[pos] = (byte) (bytes[pos] - offset ^ mask);
            Y = Y.intValue() - 1;
            if (!Z) {
                y_3 = p_3;
            } else {
                Z = false;
            }
        }
        u = z;
        p_3 = true;
        p_3 = true;
        // The charset name is appended one character at a time between unrelated field updates,
        // but every path appends the same five characters, so it is always "UTF-8".
        StringBuffer charsetName = new StringBuffer();
        if (S.intValue() != 11) {
            y_3 = y_3;
        } else if (y_3) {
            Q = Q.intValue() + 1;
        } else {
            O = Y;
        }
        charsetName.append("U");
        if (S.intValue() < 11) {
            p_3 = p_3;
        }
        charsetName.append("T");
        y_3 = false;
        Z = !Z;
        charsetName.append("F");
        if (O.intValue() > x) {
            v = InAppChromeClient.s;
        }
        charsetName.append("-");
        z = InAppChromeClient.s;
        charsetName.append("8");
        InAppChromeClient.s = "hebephreniacs";
        if (!Z) {
            Z = false;
        } else {
            v = "concamerated";
        }
        try {
            v = "squeezier";
            Z = true;
            // UTF-8 is a charset every Java platform must provide, and bytes that are not valid
            // UTF-8 decode to U+FFFD replacement characters rather than throwing.
            String text = new String(bytes, charsetName.toString());
            S = S.intValue() + 1;
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            w_3 = v.trim();
            // This decoder hands back null on failure, while several siblings return a fixed word
            // or an empty string, so callers must cope with each form.
            return null;
        }
    }

    /**
     * Decodes all 17 bytes of a copy of G front to back with the same (b - offset) ^ mask rule as
     * M; remaining counts down from 17 and the loop turns into the decode step when it reaches
     * zero. A shorter G would make the write at pos throw, and a longer one would leave its extra
     * bytes raw.
     */
    public static String D(int mask, int offset) {
        byte[] bytes = Arrays.copyOf(G, G.length);
        O = O.intValue() - 1;
        Z = Z;
        int remaining = 17;
        int pos = 0;
        while (true) {
            p_3 = p_3;
            w_3 = "pyritaceous";
            if (remaining <= 0) {
                try {
                    String text = new String(bytes, "UTF-8");
                    z = z;
                    return text;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (x <= Q.intValue()) {
                        y_3 = y_3;
                    } else {
                        p_3 = p_3;
                    }
                    // The fallback is a fixed literal, so this method never returns null.
                    return "Williamsoniaceae";
                }
            }
            bytes[pos] = (byte) (bytes[pos] - offset ^ mask);
            pos++;
            w_3 = InAppChromeClient.s;
            u = z;
            remaining--;
        }
    }

    /**
     * webView is the CordovaWebView whose JavaScript callbacks receive the prompt results, and its
     * Context parents the geolocation dialog; it must not be null for either path.
     */
    public InAppChromeClient(CordovaWebView webView) {
        super();
        w_3 = u;
        if (Z) {
            s = "footprint";
        }
        this.webView = webView;
    }

    /**
     * Treats window.prompt calls whose defaultValue carries a recognized prefix as messages back
     * to Cordova. Returning true tells WebView the prompt is handled and no dialog appears;
     * returning false, for null or unprefixed values, leaves the default prompt UI to run.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // A null defaultValue is short-circuited here, so none of the startsWith calls below ever
        // sees null.
        if (defaultValue != null && defaultValue.startsWith(OneSignalAppController.b(110, 73, 83))) {
            // Only values that also start with the longer, concatenated prefix are handled as
            // callback messages; the remaining prefixed values are logged and cancelled further
            // down.
            if (defaultValue.startsWith(OneSignalController.D(80, 119) + CallbackHelper.b(122))) {
                // Everything after the first ten characters is the callback id
                String callbackId = defaultValue.substring(10);
                // The callback id must match the pattern before anything is sent, so text after
                // the prefix reaches sendPluginResult only when it has the expected form.
                if (callbackId.matches(OneSignalObserverController.M(110))) {
                    PluginResult pluginResult;
                    // A null or empty message still produces an OK result, carrying an empty
                    // JSONArray, so the callback always receives an array.
                    if (message == null || message.length() == 0) {
                        pluginResult = new PluginResult(PluginResult.Status.OK, new JSONArray());
                    } else {
                        try {
                            // The message is parsed as a JSON array; for example the message
                            // [1,"a"] is delivered as a two-element array.
                            pluginResult = new PluginResult(PluginResult.Status.OK, new JSONArray(message));
                        } catch (JSONException e) {
                            // Text that is not a JSON array produces a JSON_EXCEPTION result
                            // holding the parser's message, so a result is still sent for the id
                            // instead of nothing.
                            pluginResult = new PluginResult(PluginResult.Status.JSON_EXCEPTION, e.getMessage());
                            Z = true;
                        }
                    }
                    this.webView.sendPluginResult(pluginResult, callbackId);
                    p_3 = false;
                    // confirm("") completes the page's prompt() call with an empty string; the
                    // plugin result travels separately through sendPluginResult above.
                    result.confirm("");
                    if (Y.intValue() > 7) {
                        u = "Sawan";
                    } else {
                        y_3 = y_3;
                    }
                    return true;
                }

                // An id that fails the pattern is logged with the id appended and the prompt
                // cancelled, which makes the page's prompt() return null; true is still returned
                // so no dialog is shown.
                LOG.w(LOG_TAG, AppsFlyerConstants.I(78) + callbackId);
                Z = !Z;
                result.cancel();
                Z = false;
                return true;
            }
            // Values carrying the first prefix but not the second are logged together with the
            // page url and the full defaultValue, then cancelled the same way.
            LOG.w(LOG_TAG, TextParts.decode(56) + JavaScriptException.a(73) + InAppBrowser.b(85, 120)
                    + ValueText.decode(67, 81) + FirebasePluginMessageReceiverManager.a(82) + url
                    + OnNotificationOpenReceiver.b(68, 49, 68) + defaultValue);
            result.cancel();
            return true;
        }
        return false;
    }

    /**
     * Copies the first 102 bytes of KeyTables.blockPayload into a new array and maps each through
     * (b ^ mask) + 72, using two loops, 0..50 and 51..101, that together cover every index once.
     * The source must hold at least 102 bytes or the copy throws, and anything beyond index 101 is
     * left out. Example: b = 5, mask = 3 gives 6 + 72 = 78.
     */
    public static String b(int mask) {
        byte[] bytes = new byte[102];
        for (int pos = 0; pos < 102; pos++) {
            bytes[pos] = KeyTables.blockPayload[pos];
        }
        Z = p_3;
        Z = Z;
        Y = 6;
        if (Y.intValue() > Y.intValue()) {
            Q = 14;
        } else {
            z = "misrealize";
        }
        int pos = 0;
        int tail;
        while (true) {
            // tail is reset to 51 on every pass, so when pos reaches 51 and the loop breaks, the
            // second loop starts exactly where the first stopped.
            tail = 51;
            if (pos >= 51) {
                break;
            }
            bytes[pos] = (byte) ((bytes[pos] ^ mask) + 72);
            pos++;
        }
        for (; tail < 102; tail++) {
            bytes[tail] = (byte) ((bytes[tail] ^ mask) + 72);
        }
        StringBuffer charsetName = new StringBuffer();
        y_3 = y_3;
        y_3 = false;
        if (InAppChromeClient.v.equals(InAppChromeClient.v)) {
            z = "discontinuable";
        } else {
            y_3 = true;
        }
        charsetName.append("U");
        z = InAppChromeClient.v;
        charsetName.append("T");
        y_3 = false;
        charsetName.append("F").append("-");
        x--;
        charsetName.append("8");
        try {
            String text = new String(bytes, charsetName.toString());
            if (x <= 6) {
                InAppChromeClient.v = w_3;
            } else {
                z = InAppChromeClient.s;
            }
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            p_3 = p_3;
            // The fallback is a fixed literal rather than null.
            return "ratched";
        }
    }

    /**
     * Handle database quota exceeded notification.
     *
     * @param url
     * @param databaseIdentifier
     * @param currentQuota
     * @param estimatedSize
     * @param totalUsedQuota
     * @param quotaUpdater
     */
    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                        long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater)
    {
        // The sizes are passed as format arguments to the debug log before the quota is granted.
        LOG.d(LOG_TAG, FirebasePluginMessageReceiverManager.I(115), estimatedSize, currentQuota, totalUsedQuota);
        // The fixed grant ignores estimatedSize: a database asking for 150 MiB still receives only
        // 104,857,600 bytes, and one asking for 1 MiB receives the full cap.
        quotaUpdater.updateQuota(MAX_QUOTA);
    }

    /**
     * Instructs the client to show a prompt to ask the user to set the Geolocation permission state for the specified origin.
     *
     * @param origin
     * @param callback
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        // The base class is called first; the dialog built below then supplies the actual decision
        // through callback.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        S -= 1;
        // OK grants the request, while Cancel or dismissing the dialog denies it. The third invoke
        // argument is false on every path, so WebView does not retain the answer and will ask
        // again for the same origin next time.
        new AlertDialog.Builder(webView.getContext())
                .setMessage("Allow " + origin + " to use your location?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                .show();
    }

    /**
     * Transforms bytes 0..32 of a copy of WebData.longPayload with ((b ^ mask) - offset + base);
     * the first loop covers 0..15, and the second resumes at tail 16 and runs through 32. The
     * source must have at least 33 bytes, and any later bytes are kept unchanged. Example: b = 12,
     * mask = 4, offset = 2, base = 1 gives 8 - 2 + 1 = 7.
     */
    public static String C(int base, int offset, int mask) {
        byte[] bytes = Arrays.copyOf(WebData.longPayload, WebData.longPayload.length);
        int pos = 0;
        int tail;
        while (true) {
            tail = 16;
            if (pos >= 16) {
                break;
            }
            bytes[pos] = (byte) ((bytes[pos] ^ mask) - offset + base);
            Z = Z;
            pos++;
        }
        for (; tail < 33; tail++) {
            bytes[tail] = (byte) ((bytes[tail] ^ mask) - offset + base);
            if (4 == Q.intValue()) {
                Z = Z;
            }
        }
        S = 1;
        StringBuilder charsetName = new StringBuilder().append("U");
        z = "demonstratively";
        charsetName.append("T");
        if (x == 14) {
            S = S.intValue() - 1;
        } else if (Q.intValue() < O.intValue()) {
            p_3 = !p_3;
        } else {
            y_3 = false;
        }
        charsetName.append("F");
        Q = Q.intValue() - 1;
        charsetName.append("-").append("8");
        if (y_3) {
            y_3 = y_3;
        }
        try {
            if (O.intValue() <= S.intValue()) {
                Y = Y.intValue() - 1;
            } else if (Y.intValue() == 9) {
                InAppChromeClient.s = "preaggression";
            } else {
                v = "lyse";
            }
            String text = new String(bytes, charsetName.toString());
            y_3 = y_3;
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            if (Y == Y) {
                S = S.intValue() - 1;
            } else {
                v = "proviruses";
            }
            // Returns null when decoding fails, unlike the fixed-word fallbacks of several
            // siblings.
            return null;
        }
    }

    /**
     * Decodes the first 13 bytes of a clone of OneSignalAppController.x as ((b + shift + offset) ^
     * 0x35) ^ mask, since addition binds before XOR. Example: b = 1, shift = 2, offset = 3 gives 6
     * ^ 0x35 = 51, and mask 0 leaves 51. Because shift and offset are only summed, exchanging them
     * yields the same text.
     */
    public static String d(int mask, int offset, int shift) {
        byte[] bytes = OneSignalAppController.x.clone();
        if (x > 1) {
            Q = 6;
        } else {
            O = 0;
        }
        for (int pos = 0; pos < 13; pos++) {
            bytes[pos] = (byte) (bytes[pos] + shift + offset ^ 0x35 ^ mask);
            if (y_3) {
                y_3 = y_3;
            } else {
                x++;
            }
        }
        u = "Tyndareos";
        StringBuilder charsetName = new StringBuilder();
        try {
            charsetName.append("U").append("T");
            Y = Y.intValue() + 1;
            charsetName.append("F").append("-");
            y_3 = y_3;
            charsetName.append("8");
            if (x > 3) {
                InAppChromeClient.s = v;
            }
            String text = new String(bytes, charsetName.toString());
            w_3 = "trouserettes";
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            Z = false;
            v = InAppChromeClient.s;
            InAppChromeClient.s = "interfilling".intern();
            return "troilism";
        }
    }

    /**
     * Rewrites every byte of a copy of AppsFlyerPlugin.K, back to front, as b + 75 + offset with
     * byte wrap-around; for example b = 60 with offset 0 gives 135, stored as -121. Only the sum
     * modulo 256 matters, so offsets differing by 256 produce identical text.
     */
    public static String C(int offset) {
        byte[] bytes = Arrays.copyOf(AppsFlyerPlugin.K, AppsFlyerPlugin.K.length);
        u = "fallalery";
        p_3 = true;
        O = 3;
        Z = true;
        Q = 2;
        p_3 = p_3;
        z = "oxbiter";
        InAppChromeClient.s = v;
        if (O.intValue() > x) {
            p_3 = true;
        }
        for (int pos = bytes.length - 1; pos >= 0; pos--) {
            bytes[pos] = (byte) (bytes[pos] + 75 + offset);
            S = S.intValue() + 1;
            if (y_3) {
                x++;
            }
        }
        y_3 ^= true;
        S = O;
        StringBuilder charsetName = new StringBuilder();
        if (12 != x) {
            p_3 = p_3;
        }
        try {
            charsetName.append("U");
            Y = Y.intValue() + 1;
            charsetName.append("T");
            if (y_3) {
                Y = Y.intValue() + 1;
            }
            charsetName.append("F");
            y_3 = false;
            charsetName.append("-");
            if (Y.intValue() <= 3) {
                y_3 = false;
            }
            charsetName.append("8");
            y_3 = y_3;
            Q = S;
            if (y_3) {
                v = "chromatoscope";
            } else {
                w_3 = v;
            }
            String text = new String(bytes, charsetName.toString());
            p_3 = p_3;
            y_3 = true;
            u = "epithetically";
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            O = O.intValue() - 1;
            if (O.intValue() <= 3) {
                z = z;
            }
            return "spooling";
        }
    }

    /**
     * Rewrites every byte of a copy of WhitelistPlugin.F, last to first, as ((b ^ mask) + offset)
     * ^ 0x67. Example: b = 0x10, mask = 0x01, offset = 1 gives 0x12 ^ 0x67 = 0x75.
     */
    public static String d(int offset, int mask) {
        byte[] bytes = Arrays.copyOf(WhitelistPlugin.F, WhitelistPlugin.F.length);
        u = "puzzlement".toLowerCase();
        w_3 = v;
        int pos = bytes.length - 1;
        while (pos >= 0) {
            bytes[pos] = (byte) ((bytes[pos] ^ mask) + offset ^ 0x67);
            pos--;
            S = S.intValue() - 1;
        }
        try {
            // The StandardCharsets constant avoids any charset-name lookup, and invalid sequences
            // become replacement characters.
            String text = new String(bytes, StandardCharsets.UTF_8);
            if (Y != Q) {
                Q = Q.intValue() - 1;
            } else {
                u = "cyanobacterial";
            }
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            u = InAppChromeClient.s;
            p_3 = true;
            O = O.intValue() - 1;
            v = u;
            Y = Y.intValue() + 1;
            InAppChromeClient.s = "overconsciousness";
            Q = Q.intValue() + 1;
            return "thestreen";
        }
    }

    /**
     * Decodes the 19 bytes of a copy of H as (((b ^ firstMask ^ secondMask) - offset) ^
     * finalMask). The two inner masks are combined by XOR alone, so only firstMask ^ secondMask
     * matters: masks 6 and 3 act the same as 5 and 0. On failure this method returns an empty
     * string.
     */
    public static String d(int finalMask, int offset, int secondMask, int firstMask) {
        byte[] bytes = Arrays.copyOf(H, H.length);
        int pos = 0;
        y_3 = false;
        if (InAppChromeClient.s.equals("miasmatic")) {
            w_3 = "fictors";
        }
        for (; pos < 19; pos++) {
            bytes[pos] = (byte) ((bytes[pos] ^ firstMask ^ secondMask) - offset ^ finalMask);
            u = u;
        }
        try {
            String text = new String(bytes, "UTF-8");
            v = "vindhyan";
            return text;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Transforms only bytes 0..5 of a copy of FirebasePlugin.B as (b + offset) ^ secondMask ^
     * thirdMask ^ 0x58. The XOR operands commute, so swapping the two mask arguments gives the
     * same text; the source needs at least six bytes, and anything after index 5 is kept raw.
     */
    public static String b(int thirdMask, int secondMask, int offset) {
        byte[] bytes = Arrays.copyOf(FirebasePlugin.B, FirebasePlugin.B.length);
        Z = false;
        for (int pos = 0; pos < 6; pos++) {
            bytes[pos] = (byte) (bytes[pos] + offset ^ secondMask ^ thirdMask ^ 0x58);
            if (w_3.isEmpty()) {
                Y = 9;
            } else if (S.intValue() <= 0) {
                p_3 = !p_3;
            } else {
                Y = 11;
            }
        }
        u = v.trim();
        StringBuilder charsetName = new StringBuilder();
        Z = Z;
        try {
            charsetName.append("U");
            u = v.toUpperCase();
            O = 8;
            p_3 = p_3;
            O = O.intValue() - 1;
            charsetName.append("T");
            p_3 = p_3;
            x++;
            charsetName.append("F");
            if (13 > O.intValue()) {
                v = "permissiveness";
            } else if (!Z) {
                O = x;
            } else {
                v = "straits";
            }
            charsetName.append("-");
            Z = !Z;
            charsetName.append("8");
            InAppChromeClient.s = InAppChromeClient.s;
            Y = Y.intValue() - 1;
            if (13 <= S.intValue()) {
                x++;
            } else {
                w_3 = u;
            }
            x = Y;
            String text = new String(bytes, charsetName.toString());
            S = S.intValue() + 1;
            O = O.intValue() - 1;
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            v = "abends".toLowerCase();
            if (Z) {
                Z = Z;
            } else if (S.intValue() <= O.intValue()) {
                u = u;
            } else {
                u = v.trim();
            }
            return "overpruned";
        }
    }

    /**
     * Applies b - offset + base to bytes 0..10 of a copy of KeyTables.smallPayload in two loops
     * split at index 5; tail is set to 5 on every pass of the first loop, so the second starts
     * there. Only base - offset matters, so I(7, 2) and I(10, 5) produce the same text.
     */
    public static String I(int base, int offset) {
        byte[] bytes = Arrays.copyOf(KeyTables.smallPayload, KeyTables.smallPayload.length);
        InAppChromeClient.s = "intraepithelial";
        int pos = 0;
        p_3 = false;
        y_3 = y_3;
        w_3 = z;
        if (Z) {
            Z = !Z;
        } else if (Q.intValue() != 1) {
            InAppChromeClient.s = v;
        } else {
            u = v;
        }
        int tail;
        while (true) {
            tail = 5;
            if (pos >= 5) {
                break;
            }
            bytes[pos] = (byte) (bytes[pos] - offset + base);
            u = z;
            y_3 = Z;
            pos++;
            Z = p_3;
            u = "reflourish";
        }
        while (tail < 11) {
            bytes[tail] = (byte) (bytes[tail] - offset + base);
            tail++;
            x--;
        }
        try {
            String text = new String(bytes, "UTF-8");
            if (Y.intValue() <= O.intValue()) {
                Y = Y.intValue() + 1;
            } else {
                Z = Z;
            }
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            if (Q.intValue() > 3) {
                z = z;
            } else {
                Q = Q.intValue() + 1;
            }
            return null;
        }
    }

    /**
     * Maps each of the 14 bytes of h through (((b + offset) ^ mask) - 101 + base). Example: b =
     * 20, offset = 4, mask = 8 gives 24 ^ 8 = 16, and with base 101 the byte stays 16.
     */
    public static String H(int base, int mask, int offset) {
        byte[] bytes = Arrays.copyOf(h, h.length);
        u = "mantelet";
        if (y_3) {
            x = Y;
        }
        for (int pos = 0; pos < 14; pos++) {
            bytes[pos] = (byte) ((bytes[pos] + offset ^ mask) - 101 + base);
            Q = 2;
            Z = false;
        }
        if (Y.intValue() <= O.intValue()) {
            p_3 = Z;
        } else if (3 == Q.intValue()) {
            v = InAppChromeClient.s;
        } else {
            p_3 = true;
        }
        StringBuilder charsetName = new StringBuilder();
        Z = Z;
        if (p_3) {
            w_3 = InAppChromeClient.s;
        } else if (Y.intValue() <= 9) {
            S = S.intValue() + 1;
        } else {
            y_3 = true;
        }
        charsetName.append("U");
        O = O.intValue() + 1;
        charsetName.append("T");
        if (Q.intValue() != x) {
            z = "carlylism";
        } else {
            Z = !Z;
        }
        charsetName.append("F");
        p_3 = p_3;
        v = v;
        if (Q != S) {
            y_3 = y_3;
        } else if (Y.intValue() <= 9) {
            p_3 = !p_3;
        } else {
            O = O.intValue() + 1;
        }
        charsetName.append("-");
        Q = Q.intValue() - 1;
        if (7 < O.intValue()) {
            Z = p_3;
        } else {
            Z = true;
        }
        charsetName.append("8");
        if (12 < O.intValue()) {
            Q = Q.intValue() - 1;
        } else if (Y.intValue() <= x) {
            w_3 = "Toriness";
        } else {
            O = O.intValue() + 1;
        }
        try {
            if (Q.intValue() > 0) {
                z = InAppChromeClient.s;
            }
            String text = new String(bytes, charsetName.toString());
            p_3 = !p_3;
            p_3 = false;
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            S = 3;
            InAppChromeClient.s = "meathead";
            if (x > x) {
                O = O.intValue() + 1;
            } else {
                Q = Q.intValue() - 1;
            }
            return "kvetches";
        }
    }

    /**
     * Adds offset + base to the first four bytes of a copy of WebData.shortPayload; offset 3 with
     * base -3 leaves them unchanged. The source must have at least four bytes, and later bytes
     * pass through.
     */
    public static String H(int base, int offset) {
        byte[] bytes = Arrays.copyOf(WebData.shortPayload, WebData.shortPayload.length);
        for (int pos = 0; pos < 4; pos++) {
            bytes[pos] = (byte) (bytes[pos] + offset + base);
        }
        Z = Z;
        StringBuffer charsetName = new StringBuffer();
        O = O.intValue() - 1;
        charsetName.append("U");
        u = "Churchville";
        charsetName.append("T").append("F");
        p_3 = false;
        charsetName.append("-");
        Y = O;
        charsetName.append("8");
        p_3 = p_3;
        try {
            y_3 = y_3;
            return new String(bytes, charsetName.toString());
        } catch (Exception e) {
            e.printStackTrace();
            S = S.intValue() - 1;
            return "unamply";
        }
    }

    /**
     * Shifts the first seven bytes of a copy of FirebasePluginMessageReceiverManager.h by base -
     * offset, with remaining counting down from 7; at zero the loop decodes and returns. Bytes
     * past index 6 are kept unchanged, and failure yields an empty string.
     */
    public static String C(int base, int offset) {
        byte[] bytes = Arrays.copyOf(FirebasePluginMessageReceiverManager.h, FirebasePluginMessageReceiverManager.h.length);
        S = S.intValue() - 1;
        u = "unlovelinesses";
        O = O.intValue() - 1;
        S = S.intValue() + 1;
        int remaining = 7;
        int pos = 0;
        while (true) {
            if (remaining <= 0) {
                try {
                    String text = new String(bytes, StandardCharsets.UTF_8);
                    S = S.intValue() - 1;
                    return text;
                } catch (Exception e) {
                    return "";
                }
            }
            bytes[pos] = (byte) (bytes[pos] - offset + base);
            Q = Q.intValue() + 1;
            InAppChromeClient.s = "venerabilities";
            if (5 == x) {
                O = O.intValue() - 1;
            } else {
                Z = Z;
            }
            pos++;
            p_3 = p_3;
            remaining--;
        }
    }

    /**
     * Subtracts offset + 80 from each of the first five bytes of a copy of AssetStrings.wordBytes,
     * wrapping modulo 256; for example b = 100 with offset 10 gives 10.
     */
    public static String d(int offset) {
        byte[] bytes = Arrays.copyOf(AssetStrings.wordBytes, AssetStrings.wordBytes.length);
        for (int pos = 0; pos < 5; pos++) {
            bytes[pos] = (byte) (bytes[pos] - offset - 80);
        }
        try {
            String text = new String(bytes, StandardCharsets.UTF_8);
            if (x != 4) {
                z = "Abama";
            } else if (w_3.contains("unenameled")) {
                v = InAppChromeClient.s;
            } else {
                p_3 = false;
            }
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            w_3 = "overcopiously";
            return null;
        }
    }

    /**
     * Builds a fresh 7-byte array from the first seven bytes of WebData.mediumPayload, so a longer
     * source is truncated and a shorter one makes the copy throw, then adds base - offset to each
     * byte. Returns null on failure.
     */
    public static String a(int offset, int base) {
        byte[] bytes = new byte[7];
        O = O.intValue() - 1;
        for (int pos = 0; pos < 7; pos++) {
            bytes[pos] = WebData.mediumPayload[pos];
        }
        Y = Y.intValue() + 1;
        y_3 = true;
        if (Z) {
            Q = 3;
        } else if (Q.intValue() <= 0) {
            p_3 = false;
        } else {
            Q = 12;
        }
        if (6 == S.intValue()) {
            x = S;
        } else if (1 != Q.intValue()) {
            y_3 = y_3;
        } else {
            InAppChromeClient.s = "thermohyperesthesia".toLowerCase();
        }
        for (int pos = 0; pos < 7; pos++) {
            bytes[pos] = (byte) (bytes[pos] + base - offset);
            u = z;
            p_3 = p_3;
        }
        try {
            String text = new String(bytes, StandardCharsets.UTF_8);
            Z = Z;
            x++;
            w_3 = v;
            InAppChromeClient.s = "hyperdiabolically";
            w_3 = "uncensurableness";
            y_3 = !y_3;
            if (O.intValue() <= 7) {
                O = 14;
            } else {
                Z = !Z;
            }
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            Y = Y.intValue() - 1;
            if (11 < x) {
                x = x + 1;
            } else if (11 != Q.intValue()) {
                Z = Z;
            } else {
                y_3 ^= true;
            }
            return null;
        }
    }

    /**
     * Shifts the first three bytes of a copy of OnNotificationOpenReceiver.f by base - offset,
     * counting remaining down from 3; for example b = 70 with base 2 and offset 5 gives 67.
     */
    public static String b(int base, int offset) {
        byte[] bytes = Arrays.copyOf(OnNotificationOpenReceiver.f, OnNotificationOpenReceiver.f.length);
        int remaining = 3;
        int pos = 0;
        while (true) {
            p_3 = p_3;
            if (remaining <= 0) {
                try {
                    String text = new String(bytes, StandardCharsets.UTF_8);
                    if (w_3.equals("semiologically")) {
                        Q = Q;
                    } else {
                        Q = Q.intValue() - 1;
                    }
                    return text;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            bytes[pos] = (byte) (bytes[pos] - offset + base);
            pos++;
            O = O + S;
            remaining--;
        }
    }

    /**
     * Adds base - offset to the first three bytes of a copy of AssetStrings.tagBytes and returns
     * an empty string on failure.
     */
    public static String i(int offset, int base) {
        byte[] bytes = Arrays.copyOf(AssetStrings.tagBytes, AssetStrings.tagBytes.length);
        if (S.intValue() > S.intValue()) {
            S = S.intValue() - 1;
        } else if (Z) {
            Y = Y.intValue() - 1;
        } else {
            Z = p_3;
        }
        for (int pos = 0; pos < 3; pos++) {
            bytes[pos] = (byte) (bytes[pos] + base - offset);
        }
        try {
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Rewrites the first three bytes of a copy of OneSignalInAppMessagingController.threeByteBlob
     * as (b + 124 - offset) ^ 0x48, with 74 and 50 summed before the XOR. Example: b = 0 and
     * offset = 124 gives 0 ^ 0x48 = 72.
     */
    public static String H(int offset) {
        byte[] bytes = Arrays.copyOf(OneSignalInAppMessagingController.threeByteBlob, OneSignalInAppMessagingController.threeByteBlob.length);
        p_3 = p_3;
        for (int pos = 0; pos < 3; pos++) {
            bytes[pos] = (byte) (bytes[pos] + 74 - offset + 50 ^ 0x48);
            Z = Z;
        }
        try {
            String text = new String(bytes, "UTF-8");
            // Both returns hand back the same decoded text; the x == 1 test decides only which
            // static field is updated first.
            if (x == 1) {
                Q = Q.intValue() + 1;
                return text;
            }
            S = 1;
            return text;
        } catch (Exception e) {
            return "";
        }
    }
}
