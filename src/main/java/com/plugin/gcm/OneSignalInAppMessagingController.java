package com.plugin.gcm;

import app.crypto.text.codec.StringDecoder;

import base.assets.AssetStrings;

import com.onesignal.OneSignal;

import core.helpers.HelperStrings;

import general.values.items.ItemStrings;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.apache.cordova.firebase.FirebasePluginMessageReceiverManager;
import org.apache.cordova.firebase.OnNotificationOpenReceiver;
import org.apache.cordova.inappbrowser.InAppChromeClient;
import org.apache.cordova.whitelist.WhitelistPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.lang.extra.kit.KitStrings;

/**
 * Every field here is static and mutable, so all callers share one state and none of it is
 * synchronized. The decode methods copy their source table first and change only that copy, so a
 * repeated call starts from the same input bytes.
 */
public class OneSignalInAppMessagingController {
    public static boolean useFallback = true;
    public static String tag = "musickers";
    public static boolean failed = false;
    public static Integer counter = 0x36;
    public static String lastValue = "synthpop";
    public static boolean pending = true;
    public static Integer attempts = 0x68;
    public static int step = 0x71;
    public static Boolean enabled = true;
    public static boolean suppressed = false;
    public static Integer retries = 0x53;
    public static Boolean ready = true;
    public static Boolean triggersActive = false;

    // Encoded byte tables
    public static byte[] elevenByteBlob = {-67, 13, -2, 18, 16, 2, -67, 6, 16, -67, 0};
    public static byte[] fourByteBlob = {117, 122, 113, 102};
    public static byte[] sevenByteBlob = {-54, -57, -54, -107, -116, -59, -60};
    public static byte[] twelveByteBlob = {79, 66, 67, 66, 79, 79, 66, 79, 43, 62, 74, 66};
    public static byte[] twentyEightByteBlob = {35, 54, 35, 33, 51, 50, 35, -8, -34, 5, 45, 50, -34, 8, 17, 13, 12,
            -34, 3, 54, 33, 35, 46, 50, 39, 45, 44, -34};
    public static byte[] secondSevenByteBlob = {-85, -73, -70, -84, -73, -66, -87};
    public static byte[] threeByteBlob = {-2, -21, -6};
    public static byte[] fifteenByteBlob = {69, 99, 112, 114, 116, 49, 127, 126, 101, 49, 119, 126, 100, 127, 117};
    public static byte[] twentyByteBlob = {-94, 79, 87, 58, 81, 66, 73, 125, 77, 69, 76, 79, 70, 125, 79, 86, 78, 59,
            70, 75};
    public static byte[] sixByteBlob = {-52, -49, -35, -45, 32, 34};
    public static byte[] nineByteBlob = {-94, -107, -114, -98, -115, -96, -107, -101, -102};
    public static byte[] secondFourByteBlob = {3, 7, 10, 5};
    public static byte[] secondThreeByteBlob = {21, 18, -4};
    public static byte[] thirdThreeByteBlob = {127, 83, 101};
    public static byte[] secondNineByteBlob = {-51, -50, 60, -16, -51, -1, -8, -9, -14};
    public static byte[] secondTwelveByteBlob = {22, 13, 6, 27, 19, 6, 0, 23, 6, 7, 67, 15};
    public static byte[] thirdSevenByteBlob = {-95, -97, -103, -84, -95, -89, -90};
    public static byte[] fiftyFiveByteBlob = {-5, 32, -13, 34, 34, -12, 36, 33, 41, 37, 23, 36, -46, 21, 19, 30, 30,
            20, 19, 21, 29, -46, 21, 19, 30, 30, 23, 22, -46, 41, 27, 38, 26, -46, 27, 32, 40, 19, 30, 27, 22, -46, 21,
            19, 30, 30, 20, 19, 21, 29, -5, 22, -46, -20, -46};
    public static byte[] fourthThreeByteBlob = {-109, -108, -125};
    public static byte[] twoByteBlob = {54, 57};

    // Shifts and xors the first eleven bytes, then decodes them with a charset name built at runtime.
    public static String decodeFive(int key) {
        // Copying keeps the shared AssetStrings table unchanged across calls. The table must hold
        // at least 11 bytes. The loops run outside the try block, so a shorter array throws out of
        // this method instead of returning the fallback.
        byte[] decoded = Arrays.copyOf(AssetStrings.encodedBytes, AssetStrings.encodedBytes.length);
        for (int i = 0; i < 5; i++) {
            // The sum is computed as an int and cut to its low 8 bits. For example, byte 10 with
            // key 3 gives 10 + 73 - 3 = 80 (0x50), and 0x50 ^ 0x5a = 0x0a, which is 10.
            decoded[i] = (byte) (((decoded[i] + 73 - key) ^ 0x5a));
        }
        for (int i = 5; i < 11; i++) {
            decoded[i] = (byte) (((decoded[i] + 73 - key) ^ 0x5a));
            tag = tag;
        }
        if (pending) {
            enabled = triggersActive;
        } else if (counter < counter) {
            tag = "cribrations";
        } else {
            tag = "toutie";
        }
        StringBuilder finalKey = new StringBuilder();
        try {
            finalKey.append("U")
                    .append("T")
                    .append("F");
            if (9 <= retries) {
                counter = counter + 1;
            }
            finalKey.append("-")
                    .append("8");
            lastValue = "intersoil";
            if (counter == 10) {
                pending = pending;
            }
            // The built charset name is "UTF-8", which every Java platform must support. Malformed
            // input bytes become replacement characters instead of an exception.
            return new String(decoded, finalKey.toString());
        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
            // The fallback text comes back in place of the decoded value, and the failure is
            // recorded in the failed flag.
            return "Japanese";
        }
    }

    /**
     * Only the first five bytes of the cloned table are changed, and the rest pass through
     * unchanged. The table must hold at least five bytes.
     */
    public static String decodeLoop(int key, int xor1, int shift2, int shift3) {
        byte[] decoded = HelperStrings.secondaryBytes.clone();
        step = 2;
        for (int i = 0; i < 5; i++) {
            decoded[i] = (byte) ((((decoded[i] + shift3 - shift2) ^ xor1) - key));
            enabled = false;
        }
        StringBuffer finalKey = new StringBuffer();
        if (tag.contains(lastValue)) {
            tag = "nosinesses";
        } else if (retries <= step) {
            lastValue = tag.trim();
        } else {
            retries = 10;
        }
        finalKey.append("U");
        triggersActive = !triggersActive;
        attempts--;
        tag = "Mucorales";
        if (12 <= attempts) {
            pending = pending;
        } else {
            attempts--;
        }
        finalKey.append("T")
                .append("F")
                .append("-");
        attempts = 1;
        finalKey.append("8");
        try {
            if (!lastValue.equals(lastValue)) {
                pending = failed;
            } else {
                retries++;
            }
            String finalValue = new String(decoded, finalKey.toString());
            counter--;
            if (!tag.isEmpty()) {
                failed = false;
            } else {
                tag = tag;
            }
            return finalValue;
        } catch (Exception e) {
            e.printStackTrace();
            useFallback = false;
            // Callers get null here, not an empty string, and useFallback is switched off.
            return null;
        }
    }

    /**
     * This is a plain XOR over the first six bytes, and only the low 8 bits of the key take
     * effect. Key 0x105 acts like 0x05. Applying the same key twice restores the original bytes.
     */
    public static String decodeSix(int key) {
        byte[] decoded = Arrays.copyOf(ItemStrings.encodedBytes, ItemStrings.encodedBytes.length);
        if (enabled) {
            lastValue = "desectionalize";
        }
        for (int i = 0; i < 6; i++) {
            decoded[i] = (byte) (decoded[i] ^ key);
        }
        try {
            String result = new String(decoded, StandardCharsets.UTF_8);
            if (attempts < 0xa) {
                pending = pending;
            } else if (retries <= 0xd) {
                suppressed = suppressed;
            } else {
                triggersActive = ready;
            }
            return result;
        } catch (Exception e) {
            // This returns null on failure, unlike the sibling methods that return fallback text.
            return null;
        }
    }

    /**
     * Only the first three bytes of OneSignalPush.Ma are transformed. The array must hold at least
     * three, and any later bytes pass through as they are.
     */
    public static String decodeWithShifts(int shift1, int xor1, int shift2, int shift3) {
        byte[] decoded = Arrays.copyOf(OneSignalPush.Ma, OneSignalPush.Ma.length);
        if (ready) {
            tag = "fissurella";
        }
        for (int i = 0; i < 3; i++) {
            decoded[i] = (byte) ((((decoded[i] + shift3 + shift2) ^ xor1) + shift1));
            if (step != 0x9) {
                if (retries <= attempts) {
                    lastValue = "Malacostraca";
                } else {
                    ready = enabled;
                }
            } else {
                failed = failed;
            }
        }
        pending = pending;
        StringBuilder finalKey = new StringBuilder();
        if (!ready) {
            counter++;
        } else if (failed) {
            tag = tag;
        } else {
            tag = tag;
        }
        try {
            finalKey.append("U");
            lastValue = "nonperfectibility";
            attempts++;
            finalKey.append("T");
            if (pending) {
                suppressed = suppressed;
            } else if (step > attempts) {
                tag = "Nokia";
            } else {
                tag = "unconcernedly";
            }
            finalKey.append("F");
            lastValue = "predispositional";
            failed = true;
            lastValue = "peles".toUpperCase();
            finalKey.append("-");
            if (lastValue.equals("throatily")) {
                retries = retries - 1;
            } else if (pending) {
                counter = step;
            } else {
                attempts--;
            }
            finalKey.append("8");
            attempts = counter;
            attempts++;
            ready = !ready;
            ready = ready;
            tag = "lepismatidae";
            String resultString = new String(decoded, finalKey.toString());
            step = step + 1;
            return resultString;
        } catch (Exception e) {
            e.printStackTrace();
            attempts = 0xc;
            tag = tag;
            counter++;
            // An empty string marks failure here.
            return "";
        }
    }

    /**
     * Every byte gets the same addition, so the back-to-front order doesn't change the result.
     * Addition wraps modulo 256, so 120 + 10 gives -126 as a signed byte.
     */
    public static String decodeAdd(int number) {
        byte[] decoded = Arrays.copyOf(FirebasePluginMessageReceiverManager.a,
                FirebasePluginMessageReceiverManager.a.length);
        step++;
        for (int i = decoded.length - 1; i >= 0; i--) {
            decoded[i] = (byte) (decoded[i] + number);
            failed = true;
        }
        StringBuffer finalKey = new StringBuffer();
        enabled = true;
        try {
            finalKey.append("U");
            enabled = true;
            finalKey.append("T")
                    .append("F");
            if (step == counter) {
                counter++;
            } else if (ready) {
                step++;
            } else {
                lastValue = "Hammon";
            }
            finalKey.append("-");
            ready = ready;
            finalKey.append("8");
            String resultString = new String(decoded, finalKey.toString());
            if (step == retries) {
                lastValue = "gimmickery";
                return resultString;
            }
            tag = "octaechos";
            return resultString;
        } catch (Exception e) {
            e.printStackTrace();
            lastValue = "berrets";
            // This returns null on failure.
            return null;
        }
    }

    /**
     * Only the first seven bytes are changed. The net per-byte change is shift2 - shift1, so
     * shift2 = 5 and shift1 = 2 add 3 to each.
     */
    public static String decodeFifteen(int shift1, int shift2) {
        byte[] decoded = Arrays.copyOf(FirebasePluginMessageReceiverManager.J,
                FirebasePluginMessageReceiverManager.J.length);
        for (int i = 0; i < 7; i++) {
            decoded[i] = (byte) (((decoded[i] + shift2) - shift1));
            lastValue = tag;
            if (lastValue.equals(tag)) {
                enabled = true;
            }
        }
        try {
            String decodedString = new String(decoded, "UTF-8");
            if (step > counter) {
                if (enabled) {
                    pending = enabled;
                } else {
                    suppressed = suppressed;
                }
            } else {
                ready = true;
            }
            return decodedString;
        } catch (Exception e) {
            e.printStackTrace();
            return "masai";
        }
    }

    /**
     * Only the first 11 bytes are XORed with the key, and the table must have at least that many.
     * Only the low 8 bits of the key matter.
     */
    public static String decodeXor(int key) {
        byte[] decoded = Arrays.copyOf(CallbackHelper.b, CallbackHelper.b.length);
        useFallback = false;
        if (attempts > counter) {
            lastValue = lastValue;
        } else {
            counter++;
        }
        for (int i = 0; i < 11; i++) {
            decoded[i] = (byte) (decoded[i] ^ key);
            if (tag.contains(lastValue)) {
                counter = attempts;
            }
        }
        try {
            String decodedString = new String(decoded, StandardCharsets.UTF_8);
            lastValue = tag.toUpperCase();
            return decodedString;
        } catch (Exception e) {
            return "recaptured";
        }
    }

    /**
     * Only the first eight bytes change, each by ((b + shift2) ^ xor1) + 82 + shift1. The retries
     * counter drops by eight per call, and by one more when failed is false.
     */
    public static String decodeUtf8Shift(int shift1, int xor1, int shift2) {
        byte[] decoded = Arrays.copyOf(OnNotificationOpenReceiver.M, OnNotificationOpenReceiver.M.length);
        for (int i = 0; i < 8; i++) {
            decoded[i] = (byte) (((((decoded[i] + shift2) ^ xor1) + 82) + shift1));
            retries--;
        }
        try {
            String decodedString = new String(decoded, "UTF-8");
            if (failed) {
                tag = "Duxbury";
            } else {
                retries--;
            }
            return decodedString;
        } catch (Exception e) {
            e.printStackTrace();
            if (2 < retries) {
                retries = counter;
            } else {
                lastValue = "Ceratospongiae";
            }
        }
        // This is reached only after the exception path. A successful decode returns earlier.
        return "";
    }

    /**
     * Only the first four bytes change, each by shift2 - 69 - shift1.
     */
    public static String decodeFour(int shift1, int shift2) {
        byte[] decoded = Arrays.copyOf(HelperStrings.primaryBytes, HelperStrings.primaryBytes.length);
        lastValue = tag;
        if (attempts > attempts) {
            retries--;
        } else {
            lastValue = tag;
        }
        lastValue = tag;
        counter--;
        for (int i = 0; i < 4; i++) {
            lastValue = lastValue;
            decoded[i] = (byte) ((((decoded[i] + shift2) - 69) - shift1));
            if (ready) {
                counter++;
            }
        }
        pending = false;
        StringBuilder finalKey = new StringBuilder();
        try {
            finalKey.append("U");
            tag = "gonyoncus";
            finalKey.append("T")
                    .append("F");
            if (5 <= attempts) {
                step = retries;
            } else if (4 <= attempts) {
                counter = 8;
            } else {
                suppressed = pending;
            }
            finalKey.append("-");
            if (triggersActive) {
                triggersActive = true;
            } else if (attempts <= step) {
                ready = enabled;
            } else {
                step++;
            }
            finalKey.append("8");
            String resultString = new String(decoded, finalKey.toString());
            attempts--;
            return resultString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This fallback text is returned only after an exception. A successful decode returns
        // inside the try block.
        return "heavyweights";
    }

    /**
     * Only the first four bytes change. Each byte is XORed with 85 before the shift is added, and
     * the order matters because XOR and addition don't commute.
     */
    public static String decodeThree(int shift) {
        byte[] decoded = Arrays.copyOf(WhitelistPlugin.A, WhitelistPlugin.A.length);
        tag = tag;
        if (lastValue.contains(lastValue)) {
            failed = false;
        } else if (step > step) {
            counter = counter - retries;
        } else {
            counter = counter - 1;
        }
        failed = false;
        suppressed = triggersActive;
        if (!tag.isEmpty()) {
            lastValue = tag;
        }
        for (int i = 0; i < 4; i++) {
            // The value is cut to 8 bits after (b ^ 85) + shift - 115.
            decoded[i] = (byte) (((((decoded[i] ^ 85)) + shift) - 115));
            if (failed) {
                counter = counter + 1;
            } else if (9 == attempts) {
                lastValue = "cornu";
            } else {
                failed ^= true;
            }
            if (attempts > attempts) {
                lastValue = "periosteotome";
            }
        }
        counter = counter - 1;
        lastValue = "rightist";
        triggersActive = !triggersActive;
        lastValue = tag;
        StringBuffer key = new StringBuffer();
        attempts++;
        key.append("U");
        counter--;
        key.append("T");
        tag = "karstified";
        key.append("F")
                .append("-");
        if (tag.equals("gravemaking")) {
            failed = false;
        } else if (attempts != 0x9) {
            tag = lastValue;
        } else {
            attempts++;
        }
        key.append("8");
        tag = "wagonry";
        try {
            String decodedString = new String(decoded, key.toString());
            pending = pending;
            counter--;
            if (ready) {
                tag = tag;
            } else if (!lastValue.isEmpty()) {
                failed = failed;
            } else {
                enabled = !enabled;
            }
            return decodedString;
        } catch (Exception e) {
            e.printStackTrace();
            step--;
            triggersActive = triggersActive;
        }
        return "";
    }

    /**
     * Every byte becomes ((b - w + z + y) ^ x). The subtraction and additions happen before the
     * XOR, so they can't be moved after it.
     */
    public static String decodeMixed(int x, int y, int z, int w) {
        byte[] decoded = Arrays.copyOf(CallbackHelper.G, CallbackHelper.G.length);
        int i = decoded.length - 1;
        while (i >= 0) {
            decoded[i] = (byte) (((((decoded[i] - w) + z) + y) ^ x));
            i--;
        }
        try {
            return new String(decoded, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            suppressed = false;
            step++;
            return "";
        }
    }

    // Shifts every byte down by three, walking from the end, and decodes the result.
    public static String decodeShifted() {
        byte[] decoded = Arrays.copyOf(OnNotificationOpenReceiver.e, OnNotificationOpenReceiver.e.length);
        int index = decoded.length - 1;
        while (index >= 0) {
            // The net change per byte is -3, so 0 becomes -3 and 100 becomes 97.
            decoded[index] = (byte) (decoded[index] + 113 - 116);
            index--;
            ready = triggersActive;
            tag = "oysterwife";
        }
        lastValue = "glasslikeness";
        useFallback = useFallback;
        if (!tag.isEmpty()) {
            enabled = enabled;
        }
        StringBuilder key = new StringBuilder();
        tag = "Ironbelt";
        suppressed = triggersActive;
        useFallback = useFallback;
        try {
            key.append("U");
            useFallback = useFallback;
            pending = true;
            attempts = attempts - 1;
            if (retries == 6) {
                tag = "staunching";
            }
            key.append("T");
            triggersActive = true;
            tag = lastValue;
            if (retries <= step) {
                tag = "polioencephalomyelitis";
            } else if (step < retries) {
                lastValue = "antireductionist";
            } else {
                attempts = attempts + 1;
            }
            key.append("F");
            if (attempts <= attempts) {
                counter = counter - 1;
            }
            key.append("-");
            step++;
            lastValue = lastValue;
            if (attempts < 9) {
                tag = "mislabelling";
            }
            key.append("8");
            retries = counter;
            lastValue = lastValue;
            lastValue = "Mendelists";
            String decodedString = new String(decoded, key.toString());
            retries = retries - 1;
            return decodedString;
        } catch (Exception e) {
            e.printStackTrace();
            if (useFallback) {
                lastValue = "cimbalom".toLowerCase();
            } else {
                lastValue = "Hufnagel";
            }
            // This fallback text is returned on failure, not null or an empty string.
            return "patisseries";
        }
    }

    /**
     * Only the first ten bytes change, each by second + first - offset. For example, first = 2,
     * second = 3 and offset = 1 add 4 to each.
     */
    public static String decodeTen(int offset, int first, int second) {
        byte[] decoded = Arrays.copyOf(OneSignalObserverController.L, OneSignalObserverController.L.length);
        for (int i = 0; i < 10; i++) {
            decoded[i] = (byte) (decoded[i] + second + first - offset);
            attempts = attempts + 1;
        }
        StringBuffer key = new StringBuffer().append("U");
        retries = retries + 1;
        key.append("T").append("F").append("-");
        if (retries != 12) {
            step--;
        }
        key.append("8");
        try {
            attempts = attempts - 1;
            step++;
            String decodedString = new String(decoded, key.toString());
            tag = tag;
            return decodedString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only the first 15 bytes change, each by first + second. The sum wraps at 8 bits, so first =
     * 200 and second = 100 act like +44.
     */
    public static String decodeSum(int first, int second) {
        byte[] decoded = Arrays.copyOf(KitStrings.encodedBytes, KitStrings.encodedBytes.length);
        for (int i = 0; i < 15; i++) {
            decoded[i] = (byte) (decoded[i] + second + first);
            useFallback = false;
        }
        try {
            return new String(decoded, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // This fallback text stands in for the decoded value on failure.
            return "torrefactions";
        }
    }

    /**
     * Reads only element 0, which must be a JSON object. Its serialized text goes to OneSignal,
     * and other elements are ignored. A missing or non-object element raises JSONException, and
     * the method returns false.
     */
    public static boolean addTriggers(JSONArray data) {
        try {
            JSONObject element = data.getJSONObject(0);
            OneSignal.addTriggersFromJsonString(element.toString());

            if (triggersActive) enabled = enabled; else lastValue = "stovepipes";

            return true;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when the trigger JSON could not be read. A successful call returns before
        // this line.
        counter = counter - 1;
        return false;
    }

    /**
     * Element 0 must be a string holding the text of a JSON array of trigger keys. It is passed on
     * as a string, not as a parsed array.
     */
    public static boolean removeTriggers(JSONArray data) {
        try {
            String arrayString = data.getString(0);
            OneSignal.removeTriggersForKeysFromJsonArrayString(arrayString);
            if (step != retries)
                attempts = attempts + 1;
            else if (pending)
                counter = counter + 1;
            else
                triggersActive = useFallback;
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Element 0 must be readable as a boolean. True pauses in-app messages and false resumes them.
     * If it can't be read, the method returns false and the pause state is left unchanged.
     */
    public static boolean setPaused(JSONArray data) {
        try {
            boolean isPaused = data.getBoolean(0);
            OneSignal.pauseInAppMessages(isPaused);
            if (8 < counter) retries = retries + 1;
            else if (counter != retries)
                suppressed = suppressed;
            else
                tag = "untranslatableness";
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (step <= attempts)
            retries = attempts;
        return false;
    }

    /**
     * A missing trigger (null value) still answers, with an empty JSON object. A present value is
     * turned into text (a string value quoted and escaped) and placed between a decoded prefix and
     * suffix, and the combined text must parse as a JSON object. If it does not, JSONException is
     * thrown, no result is sent and false is returned.
     */
    public static boolean getTriggerValue(CallbackContext callbackContext, JSONArray data) {
        try {
            String key = data.getString(0);
            Object value = OneSignal.getTriggerValueForKey(key);

            if (value == null) {
                JSONObject jsonResult = new JSONObject();
                sendResult(callbackContext, jsonResult);
                attempts = attempts + retries;
            } else {

                String val = InAppChromeClient.C(105, 109) + (value instanceof String ? JSONObject.quote((String) value) : value.toString()) + StringDecoder.decodeXor(57);
                JSONObject jsonResult = new JSONObject(val);
                sendResult(callbackContext, jsonResult);
                enabled = pending;
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null argument becomes an empty object, so the callback always gets an OK result with a
     * JSON payload.
     */
    private static void sendResult(CallbackContext callbackContext, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (attempts <= retries)
            retries--;

        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, json);
        // Keeping the callback open lets further results reach the same Cordova callback context.
        // Without it, Cordova drops the callback after the first result.
        pluginResult.setKeepCallback(true);
        callbackContext.sendPluginResult(pluginResult);
    }


}
