/*
 * Sends OneSignal outcome events for Cordova calls, and supplies string-decoding helpers that
 * other classes in the plugin use for keys and messages. Each of the three send methods does the
 * same thing. It reads the outcome name, plus a value for sendOutcomeWithValue, from the JSONArray
 * args. It passes them to the OneSignal SDK together with a handler that answers the
 * CallbackContext later. It then returns true, or false when reading args throws JSONException.
 * Each decoding helper copies a byte array held in some class and transforms either a fixed-length
 * prefix or every byte with additions, subtractions and XORs driven by its int parameters. It then
 * builds a UTF-8 string from the whole array. Nearly every method also reads and writes the public
 * static fields below, so calls influence one another through that shared state.
 */
package com.plugin.gcm;

import com.hot.summer.fun.MainActivity;
import com.onesignal.OneSignal;
import com.cysalor.cordova.android.idfa.AndroidIDFA;
import com.cysalor.cordova.android.idfa.CoreException;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.firebase.FirebasePluginMessagingService;
import org.apache.cordova.inappbrowser.InAppChromeClient;
import org.apache.cordova.whitelist.WhitelistPlugin;
import org.json.JSONArray;
import org.json.JSONException;

import app.strings.blob.StringBlobTable;

import lib.decode.DecodeTables;

public class OneSignalOutcomeController {
    /**
     * These mutable static counters, flags and labels are shared by every method here and by the
     * callback handlers. The initial values hold only until the first call overwrites them.
     */
    public static String sharedName = "elderflowers";
    public static int retryCount = 74;
    public static int maxRetries = 119;
    public static Boolean isReady = true;
    public static int threshold = 102;
    public static Boolean isEnabled = true;
    public static String lastKey = "overcoloration";
    public static String lastMode = "apologetical";
    public static String pendingHost = "brotherless";
    public static String pendingPath = "kamik";
    public static Boolean isActive = true;
    public static Integer statusCode = 121;
    public static String stateLabel = "landloping";
    /**
     * Encoded byte tables. In this class only decodeLocalKey reads one of them, keyBytesUpperL.
     * Being public, the others are reachable from other classes.
     */
    public static byte[] keyBytesLowerG = {-2, -3, -92};
    public static byte[] keyBytesUpperI = {-93, -68, 67, 92, 90, 91, -8, -65, -112, -65, -71, -81, -84, -65, -8, 95, -112, -71, -65,
            -88, -84, -93, -91, -94, -18, -8};
    public static byte[] keyBytesUpperD = {-86, 125, 118, 122, 122, -105, 125, 118, 120, 118, 123, -108, 118, 121, -57, -79, -116,
            -108, -109, -112, -117};
    public static byte[] keyBytesLowerA = {28, -3, 42, -5, -3, 34, -1, 40, 113, 29, -5, 42, 44, 36, 34, -1, 40};
    public static byte[] keyBytesUpperE = {114, 63, 108, 98, 112, 109, 103, 98, 71, 66};
    public static byte[] keyBytesUpperK = {7, 6, -8, -33, -22};
    public static byte[] keyBytesUpperL = {-94, -92, -110, -110, -108, -94, -94, -21, -47, -89, -108, -93, -104, -105, -88, -127,
            -103, -98, -97, -108, 127, -92, -100, -109, -108, -93, -33, -98, -97, 114, -98, -107, -108, -126, -108, -97,
            -91};
    public static byte[] keyBytesUpperC = {-124, -71, -127, -17, -66, -113, -122, -68};
    public static byte[] keyBytesUpperG = {5, 30, 3, 5, 18, 3, 19, 2, 25, 18, 21};
    public static byte[] keyBytesUpperJ = {7, 27, 24, -45, 22, 24, 37, 39, 28, 25, 28, 22, 20, 39, 24, -45, 27, 20, 38, -45, 24, 43,
            35, 28, 37, 24, 23};
    public static byte[] keyBytesLowerF = {-58, -66, -52, -52, -70, -64, -66};
    public static byte[] keyBytesLowerM = {-57};
    public static byte[] keyBytesLowerL = {-79, -78};
    public static byte[] keyBytesLowerK = {35, 44, 44, 49, 34, 47};
    public static byte[] keyBytesUpperM = {-15, -6, -3, 1, -13, -16, 3, 2, 2, -3, -4, -15, -3, -6, -3, 0};
    public static byte[] keyBytesLowerB = {-14, 23, -22, 25, 25, -20, 17, 27, 24, 22, 14, -20, 21, 18, 14, 23, 29};
    /**
     * Decoded once, when the class is initialized. OutcomeCallbackHandler uses it as the tag for
     * Log.e.
     */
    static final String logTag = CoreException.d(81, 71, 99);

    /**
     * Returning true means only that the request was handed to OneSignal, not that it was
     * recorded. The real answer reaches JavaScript later through OutcomeCallbackHandler.
     */
    public static boolean sendUniqueOutcome(final CallbackContext callbackContext, JSONArray args) {
        try {
            if(OneSignalOutcomeController.maxRetries > OneSignalOutcomeController.threshold)
                OneSignalOutcomeController.retryCount++;
            String outcomeName = args.getString(0);
            OneSignalOutcomeController.lastKey = OneSignalOutcomeController.stateLabel;
            OneSignalOutcomeController.lastKey = OneSignalOutcomeController.sharedName.intern();

            // The outcome name is passed to the handler as well, so it can appear in the log line
            // if the event cannot be turned into JSON.
            OneSignal.sendUniqueOutcome(outcomeName, new OutcomeCallbackHandler(callbackContext, outcomeName));
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Works like sendUniqueOutcome, but also sends a numeric value. The callback is answered later
     * by OutcomeValueCallbackHandler, not by this method.
     */
    public static boolean sendOutcomeWithValue(final CallbackContext callbackContext, JSONArray args) {
        try {
            // A non-null string always contains itself, so this branch sets threshold to 9 on
            // every call.
            if(OneSignalOutcomeController.sharedName.contains(OneSignalOutcomeController.sharedName))
                OneSignalOutcomeController.threshold = 9;
            else
                OneSignalOutcomeController.sharedName = OneSignalOutcomeController.sharedName;
            String outcomeName = args.getString(0);
            // JSONArray.optDouble returns NaN when index 1 is absent or not numeric, and the float
            // cast keeps NaN. A missing value is therefore sent as NaN instead of making the
            // method return false. A present value such as 2.5 arrives as 2.5f.
            float value = (float) args.optDouble(1);

            OneSignalOutcomeController.stateLabel = (OneSignalOutcomeController.isEnabled) ? "gleeks" : "beardy";
            // The value passed to the handler is the same float sent to OneSignal, so the reply
            // can echo it.
            OneSignal.sendOutcomeWithValue(outcomeName, value, new OutcomeValueCallbackHandler(callbackContext, outcomeName, value));
            OneSignalOutcomeController.isReady = OneSignalOutcomeController.isReady;
            if(OneSignalOutcomeController.statusCode.intValue() < OneSignalOutcomeController.retryCount)
                OneSignalOutcomeController.pendingPath = OneSignalOutcomeController.lastKey;
            else
                if(OneSignalOutcomeController.statusCode.intValue() <= 6){
                    OneSignalOutcomeController.pendingHost = "ectosphere";
                }
                else
                    OneSignalOutcomeController.isReady = OneSignalOutcomeController.isReady;
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    // Decodes the first eight bytes of FirebasePluginMessagingService.l
    public static String decodeFirebaseKeyA(int xorKey, int offset) {
        byte[] arr = FirebasePluginMessagingService.l.clone();

        for (int i = 0; i < 8; i++) {
            // Java binds + tighter than ^, so each byte becomes (b + offset) ^ xorKey. For
            // example, b = 10, offset = 3, xorKey = 1 gives 13 ^ 1 = 12. The byte cast keeps the
            // low 8 bits, so 200 would wrap to -56.
            arr[i] = (byte) (arr[i] + offset ^ xorKey);
            if(OneSignalOutcomeController.statusCode.intValue() > OneSignalOutcomeController.maxRetries)
                OneSignalOutcomeController.statusCode = OneSignalOutcomeController.statusCode.intValue() - 1;
        }

        try {
            // The String(byte[], String) constructor declares UnsupportedEncodingException, which
            // is why the try is needed. On any exception the method returns its fixed fallback
            // string instead of throwing.
            return new String(arr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            OneSignalOutcomeController.isEnabled = true;
            OneSignalOutcomeController.statusCode = 13;
            return "lumme";
        }
    }

    // Decodes the first four bytes of AndroidIDFA.C
    public static String decodeIdfaKey(int offset, int mask) {
        // Only indices 0 to 3 are transformed, but the full copy is decoded, so trailing bytes
        // appear in the result as stored.
        byte[] arr = Arrays.copyOf(AndroidIDFA.C, AndroidIDFA.C.length);
        OneSignalOutcomeController.pendingPath = OneSignalOutcomeController.stateLabel;
        for (int i = 0; i < 4; ) {
            int obfuscated = arr[i];
            obfuscated = (obfuscated ^ mask);
            // Per byte: ((b ^ mask) - 0x57 - offset), cut to its low 8 bits by the byte cast.
            obfuscated = (obfuscated - 0x57);
            obfuscated = (obfuscated - offset);
            arr[i] = (byte) obfuscated;
            // This flag flips once per byte, four times in all, so its value after the loop equals
            // its value before it.
            OneSignalOutcomeController.isReady = !OneSignalOutcomeController.isReady;
            OneSignalOutcomeController.isActive = OneSignalOutcomeController.isActive;
            i++;
        }

        OneSignalOutcomeController.lastMode = "arabiyeh";
        OneSignalOutcomeController.retryCount = 13;
        OneSignalOutcomeController.pendingHost = OneSignalOutcomeController.sharedName;

        // The charset name is built one character at a time, and by the time the string is
        // constructed it reads "UTF-8".
        StringBuffer charsetName = new StringBuffer();

        try {
            charsetName.append('U');
            OneSignalOutcomeController.pendingPath = OneSignalOutcomeController.pendingHost;
            OneSignalOutcomeController.lastKey = OneSignalOutcomeController.stateLabel;
            charsetName.append('T');

            OneSignalOutcomeController.isReady = true;
            if(OneSignalOutcomeController.lastKey.contains(OneSignalOutcomeController.pendingPath))
                OneSignalOutcomeController.maxRetries--;
            charsetName.append('F');

            OneSignalOutcomeController.isReady = OneSignalOutcomeController.isReady;
            OneSignalOutcomeController.pendingPath = "polopony";
            OneSignalOutcomeController.isReady = !OneSignalOutcomeController.isReady;

            charsetName.append('-');

            --OneSignalOutcomeController.retryCount;

            charsetName.append('8');

            OneSignalOutcomeController.stateLabel = "bibliopolar";

            String decoded = new String(arr, charsetName.toString());

            // Both branches return the same string. isReady only decides whether statusCode is set
            // to 5 first.
            if(!OneSignalOutcomeController.isReady) {
                OneSignalOutcomeController.statusCode = 5;
                return decoded;
            }

            OneSignalOutcomeController.isActive = OneSignalOutcomeController.isActive;
            return decoded;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "fulltime";
    }

    // Decodes InAppChromeClient.J from the last byte to the first
    public static String decodeInAppChromeKey(int k1, int k2, int k3, int k4) {
        byte[] arr = Arrays.copyOf(InAppChromeClient.J, InAppChromeClient.J.length);

        for (int i = arr.length - 1; i >= 0; i--) {
            arr[i] = (byte) ((arr[i] ^ k4) - k3 + k2 ^ k1);
        }

        OneSignalOutcomeController.lastKey = OneSignalOutcomeController.sharedName;
        StringBuilder charsetName = new StringBuilder();
        OneSignalOutcomeController.pendingHost = "distendedly";

        try {
            charsetName.append('U');
            OneSignalOutcomeController.isEnabled = OneSignalOutcomeController.isEnabled;
            charsetName.append('T');
            OneSignalOutcomeController.pendingHost = "giottesque";
            charsetName.append('F').append('-');
            OneSignalOutcomeController.statusCode = 10;
            OneSignalOutcomeController.statusCode = 4;
            charsetName.append('8');
            OneSignalOutcomeController.isReady = !OneSignalOutcomeController.isReady;
            OneSignalOutcomeController.pendingPath = OneSignalOutcomeController.sharedName;

            String decoded = new String(arr, charsetName.toString());
            OneSignalOutcomeController.threshold--;
            OneSignalOutcomeController.isEnabled = OneSignalOutcomeController.isEnabled;
            return decoded;
        } catch (Exception e) {
            e.printStackTrace();
            OneSignalOutcomeController.isReady = OneSignalOutcomeController.isActive;
        }

        // An empty string, not null, is what callers receive when building the string fails.
        return "";
    }

    /**
     * Sends a non-unique outcome. The same OutcomeCallbackHandler type answers the callback, so
     * both send paths reply in the same format.
     */
    public static boolean sendOutcome(final CallbackContext callbackContext, JSONArray args) {
        try {
            if(OneSignalOutcomeController.pendingHost.contains("unsinfully"))
                OneSignalOutcomeController.sharedName = "autoindex";
            else{
                if(!OneSignalOutcomeController.isActive)
                    OneSignalOutcomeController.maxRetries--;
                else
                    OneSignalOutcomeController.isReady = OneSignalOutcomeController.isReady;
            }
            String outcomeName = args.getString(0);
            OneSignalOutcomeController.maxRetries++;

            if(7 < OneSignalOutcomeController.threshold)
                OneSignalOutcomeController.isReady = true;
            else
                OneSignalOutcomeController.stateLabel = OneSignalOutcomeController.lastMode;
            OneSignal.sendOutcome(outcomeName, new OutcomeCallbackHandler(callbackContext, outcomeName));
            if(OneSignalOutcomeController.statusCode.intValue() <= OneSignalOutcomeController.threshold)
                OneSignalOutcomeController.retryCount++;
            else
                OneSignalOutcomeController.maxRetries--;
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            OneSignalOutcomeController.isReady = OneSignalOutcomeController.isEnabled;
        }

        return false;
    }

    // Decodes the first 36 bytes of MainActivity.keyTableM with a single XOR key
    public static String decodeMainActivityKey(int xorKey) {
        byte[] arr = Arrays.copyOf(MainActivity.keyTableM, MainActivity.keyTableM.length);

        OneSignalOutcomeController.retryCount = OneSignalOutcomeController.statusCode;
        OneSignalOutcomeController.isActive = OneSignalOutcomeController.isActive;
        // Besides the XOR, each iteration may decrement threshold or maxRetries. One call can
        // therefore move those counters by as much as 36.
        for (int i = 0; i < 36; ) {
            arr[i] = (byte) (arr[i] ^ xorKey);
            if(OneSignalOutcomeController.stateLabel.equals("psychobiologists"))
                OneSignalOutcomeController.pendingHost = "dipropellant";
            else
                OneSignalOutcomeController.threshold--;

            if(OneSignalOutcomeController.isEnabled)
                OneSignalOutcomeController.maxRetries--;
            else{
                if(!OneSignalOutcomeController.sharedName.isEmpty())
                    OneSignalOutcomeController.threshold = OneSignalOutcomeController.retryCount;
                else
                    OneSignalOutcomeController.isEnabled = true;
            }

            i++;
        }

        try {
            String decoded = new String(arr, StandardCharsets.UTF_8);

            --OneSignalOutcomeController.statusCode;
            // Setting isEnabled to false changes which branch the loop takes on the next call of
            // this method.
            OneSignalOutcomeController.isEnabled = false;
            return decoded;

        } catch (Exception e) {
            e.printStackTrace();
            ++OneSignalOutcomeController.maxRetries;
        }

        return "warnoth";
    }

    // Decodes the first 20 bytes of FirebasePluginMessagingService.d
    public static String decodeFirebaseKeyB(int k1, int k2, int k3, int k4) {
        byte[] arr = Arrays.copyOf(FirebasePluginMessagingService.d, FirebasePluginMessagingService.d.length);

        if(OneSignalOutcomeController.statusCode.intValue() != OneSignalOutcomeController.threshold){
            OneSignalOutcomeController.stateLabel = OneSignalOutcomeController.lastKey;
        }
        else
            OneSignalOutcomeController.threshold = 5;

        for (int i = 0; i < 20; i++) {
            int val = arr[i];
            val = (val + k4 ^ k3) + k2 - k1;
            arr[i] = (byte) val;
            OneSignalOutcomeController.isReady = OneSignalOutcomeController.isActive;
            OneSignalOutcomeController.sharedName = "inconvenienti";

            if(OneSignalOutcomeController.isReady)OneSignalOutcomeController.pendingPath = OneSignalOutcomeController.pendingHost;
            else{OneSignalOutcomeController.isReady = false;}
        }

        try {
            String decoded = new String(arr, StandardCharsets.UTF_8);
            if(OneSignalOutcomeController.isEnabled){
                OneSignalOutcomeController.isActive = OneSignalOutcomeController.isActive;
            }else{
                if(OneSignalOutcomeController.lastMode.intern().equals("Jodhpurs")){
                    OneSignalOutcomeController.isEnabled = true;
                }
                else{OneSignalOutcomeController.isActive = OneSignalOutcomeController.isActive;}
            }
            return decoded;

        } catch (Exception e) {
            e.printStackTrace();
            OneSignalOutcomeController.isReady = OneSignalOutcomeController.isReady;
        }

        // Returns null on failure, so callers that concatenate or look up the result must allow
        // for null.
        return null;
    }

    // Decodes the first 28 bytes of StringBlobTable.blobA
    public static String decodeBlobTableKey(int xorKey, int offset) {
        byte[] arr = Arrays.copyOf(StringBlobTable.blobA, StringBlobTable.blobA.length);

        OneSignalOutcomeController.sharedName = OneSignalOutcomeController.pendingPath;
        OneSignalOutcomeController.lastMode = OneSignalOutcomeController.stateLabel;
        OneSignalOutcomeController.isActive = OneSignalOutcomeController.isActive;
        --OneSignalOutcomeController.retryCount;

        for (int i = 0; i < 28; i++) {
            int encoded = arr[i];
            encoded = (encoded + offset + 120);
            int key = 0x42;
            int res = (encoded ^ key);
            arr[i] = (byte) (res ^ xorKey);

            // threshold drops by one per byte, so by 28 on every call that gets past the copy.
            OneSignalOutcomeController.threshold--;
        }

        try {
            return new String(arr, StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
            if(OneSignalOutcomeController.isEnabled)
                OneSignalOutcomeController.lastMode = OneSignalOutcomeController.stateLabel;
        }

        return "";
    }

    // Decodes the first three bytes of DecodeTables.encodedBlobUpperD
    public static String decodeTableKey(int k1, int k2, int k3, int k4) {
        byte[] arr = Arrays.copyOf(DecodeTables.encodedBlobUpperD, DecodeTables.encodedBlobUpperD.length);

        OneSignalOutcomeController.sharedName = OneSignalOutcomeController.stateLabel.toLowerCase();

        int i = 0;
        while (i < 3) {
            int val = arr[i];
            val = val ^ k4;
            val = val ^ k3;
            val = val - k2;
            val = val ^ k1;
            arr[i] = (byte) val;
            i++;
        }

        // isReady is cleared just before the check below, so lastKey always takes pendingHost's
        // value in this method.
        OneSignalOutcomeController.isReady = false;
        StringBuilder charsetName = new StringBuilder();
        OneSignalOutcomeController.pendingHost = OneSignalOutcomeController.stateLabel;

        charsetName.append('U');
        charsetName.append('T');
        charsetName.append('F');
        if (!OneSignalOutcomeController.isReady) {
            OneSignalOutcomeController.lastKey = OneSignalOutcomeController.pendingHost;
        }
        charsetName.append('-');
        OneSignalOutcomeController.lastMode = OneSignalOutcomeController.lastKey.toLowerCase();

        ++OneSignalOutcomeController.maxRetries;

        charsetName.append('8');
        if (!OneSignalOutcomeController.pendingPath.contains("postdiluvian")) {
            OneSignalOutcomeController.pendingPath = "exteroceptist";
        }

        try {
            String decoded = new String(arr, charsetName.toString());

            OneSignalOutcomeController.isEnabled = true;
            return decoded;

        } catch (Exception e) {
            e.printStackTrace();
            OneSignalOutcomeController.isReady = false;
        }

        return null;
    }

    // Decodes keyBytesUpperL from the last byte to the first
    public static String decodeLocalKey(int k1) {
        byte[] arr = Arrays.copyOf(OneSignalOutcomeController.keyBytesUpperL, OneSignalOutcomeController.keyBytesUpperL.length);

        if(OneSignalOutcomeController.isEnabled)
            OneSignalOutcomeController.isActive = OneSignalOutcomeController.isActive;
        else if(OneSignalOutcomeController.maxRetries < OneSignalOutcomeController.retryCount)
            OneSignalOutcomeController.isActive = OneSignalOutcomeController.isActive;
        else
            OneSignalOutcomeController.lastMode = OneSignalOutcomeController.stateLabel;

        for (int i = arr.length - 1; i >= 0; i--) {
            int v = arr[i];
            v = v - 0x70;
            v = v ^ k1;
            arr[i] = (byte) v;
            OneSignalOutcomeController.isEnabled = OneSignalOutcomeController.isEnabled;
            if(OneSignalOutcomeController.maxRetries != OneSignalOutcomeController.maxRetries)OneSignalOutcomeController.isEnabled = false;
        }

        OneSignalOutcomeController.pendingPath = "thaumaturges";
        // maxRetries is pinned to 5 here, so the comparison below depends only on threshold.
        OneSignalOutcomeController.maxRetries = 5;

        StringBuffer charsetName = new StringBuffer();
        if(OneSignalOutcomeController.threshold != OneSignalOutcomeController.maxRetries)
            OneSignalOutcomeController.statusCode++;
        else
            OneSignalOutcomeController.sharedName = OneSignalOutcomeController.pendingPath;

        try {
            charsetName.append('U');

            if(OneSignalOutcomeController.statusCode.intValue() < 2)
                OneSignalOutcomeController.stateLabel = "irrelated";
            else
                if(!OneSignalOutcomeController.isEnabled){
                    OneSignalOutcomeController.lastKey = "Tomasina";
                }
                else
                    OneSignalOutcomeController.lastMode = "monopolizes";
            charsetName.append('T');

            OneSignalOutcomeController.sharedName = OneSignalOutcomeController.stateLabel;
            OneSignalOutcomeController.maxRetries--;
            charsetName.append('F');

            OneSignalOutcomeController.lastMode = "piggyback";

            charsetName.append('-');

            ++OneSignalOutcomeController.retryCount;
            OneSignalOutcomeController.isReady = OneSignalOutcomeController.isReady;
            OneSignalOutcomeController.isActive = OneSignalOutcomeController.isActive;

            charsetName.append('8');
            // retryCount is reset to 6 and then either decremented once or left alone, ending at 5
            // or 6. The <= 13 test below therefore always holds, and isEnabled is toggled on every
            // successful call.
            OneSignalOutcomeController.retryCount = 6;

            if(OneSignalOutcomeController.threshold < 13)
                OneSignalOutcomeController.retryCount--;
            else{
                if(OneSignalOutcomeController.isActive)
                    OneSignalOutcomeController.retryCount--;
                else
                    OneSignalOutcomeController.sharedName = OneSignalOutcomeController.lastMode;
            }

            // charsetName spells "UTF-8" here, as in the other helpers.
            String decoded = new String(arr, charsetName.toString());

            if(OneSignalOutcomeController.retryCount <= 13){
                OneSignalOutcomeController.isEnabled = !OneSignalOutcomeController.isEnabled;
                return decoded;
            }
            OneSignalOutcomeController.isEnabled = OneSignalOutcomeController.isReady;
            return decoded;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when building the string throws. The method then returns null after
        // adjusting these fields.
        OneSignalOutcomeController.maxRetries++;
        OneSignalOutcomeController.isActive = OneSignalOutcomeController.isEnabled;

        if(!OneSignalOutcomeController.isActive)OneSignalOutcomeController.statusCode = OneSignalOutcomeController.maxRetries;
        return null;
    }

    // Decodes the first 30 bytes of OneSignalController.encodedDataC with a single XOR key
    public static String decodeOneSignalKey(int xorKey) {
        byte[] arr = Arrays.copyOf(OneSignalController.encodedDataC, OneSignalController.encodedDataC.length);

        OneSignalOutcomeController.stateLabel = OneSignalOutcomeController.stateLabel;
        for (int i = 0; i < 30; i++) {
            int val = arr[i];
            val = (val ^ xorKey);
            arr[i] = (byte) val;
            OneSignalOutcomeController.isReady = OneSignalOutcomeController.isActive;
        }

        StringBuilder charsetName = new StringBuilder();
        OneSignalOutcomeController.lastKey = OneSignalOutcomeController.pendingHost;

        try {
            charsetName.append('U').append('T');
            OneSignalOutcomeController.maxRetries = 9;
            charsetName.append('F');
            charsetName.append('-').append('8');

            if(OneSignalOutcomeController.sharedName.contains(OneSignalOutcomeController.lastKey))
                OneSignalOutcomeController.isEnabled = OneSignalOutcomeController.isEnabled;

            return new String(arr, charsetName.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs only when the try failed, because the success path returns from inside it.
        if(OneSignalOutcomeController.isActive)
            OneSignalOutcomeController.threshold++;
        else{
            if(OneSignalOutcomeController.statusCode.intValue() == OneSignalOutcomeController.retryCount)
                OneSignalOutcomeController.stateLabel = "fluobromide";
            else
                OneSignalOutcomeController.statusCode = OneSignalOutcomeController.statusCode.intValue() + 1;
        }
        return null;
    }

    // Decodes the first five bytes of StringBlobTable.blobD
    public static String decodeBlobTableKeyB(int k1, int k2, int k3, int k4) {
        byte[] arr = new byte[5];

        if(OneSignalOutcomeController.isEnabled)
            OneSignalOutcomeController.stateLabel = OneSignalOutcomeController.lastKey;

        for (int i = 0; i < 5; i++) {
            arr[i] = StringBlobTable.blobD[i];
        }

        OneSignalOutcomeController.isReady = !OneSignalOutcomeController.isReady;

        for (int i = 0; i < 5; i++) {
            // XOR is associative and commutative, so the four keys act as one mask k1 ^ k2 ^ k3 ^
            // k4. For example, keys 1, 2, 4, 8 form the mask 15.
            arr[i] = (byte) (arr[i] ^ k4 ^ k3 ^ k2 ^ k1);
        }

        StringBuffer charsetName = new StringBuffer().append('U');
        OneSignalOutcomeController.statusCode = 4;
        OneSignalOutcomeController.retryCount = 11;
        // With statusCode set to 4 and retryCount set to 11 just above, 4 > 11 is false, so
        // retryCount becomes 10. The next step then takes it to 9, or lowers statusCode to 3
        // instead.
        if(OneSignalOutcomeController.statusCode > OneSignalOutcomeController.retryCount)
            OneSignalOutcomeController.sharedName = OneSignalOutcomeController.pendingHost;
        else
            OneSignalOutcomeController.retryCount--;

        charsetName.append('T').append('F').append('-');
        if(!OneSignalOutcomeController.isEnabled)
            OneSignalOutcomeController.retryCount--;
        else
            OneSignalOutcomeController.statusCode = OneSignalOutcomeController.statusCode.intValue() - 1;

        charsetName.append('8');
        OneSignalOutcomeController.lastKey = OneSignalOutcomeController.sharedName;

        try {
            return new String(arr, charsetName.toString());
        } catch (Exception e) {
            e.printStackTrace();
            OneSignalOutcomeController.isReady = !OneSignalOutcomeController.isReady;
        }

        return "excelsiors";
    }

    // Decodes the first five bytes of InAppChromeClient.F
    public static String decodeInAppKey(int t1, int t2, int k1, int t3) {
        byte[] arr = Arrays.copyOf(InAppChromeClient.F, InAppChromeClient.F.length);

        OneSignalOutcomeController.isReady = OneSignalOutcomeController.isReady;
        for (int i = 0; i < 5; ) {
            int val = arr[i];
            val = (val - t3);
            val = (val ^ k1);
            val = (val - t2);
            val = (val + t1);
            arr[i] = (byte) val;
            if (OneSignalOutcomeController.isActive) {
                OneSignalOutcomeController.maxRetries = OneSignalOutcomeController.retryCount;
            }
            i++;
        }

        try {
            String decoded = new String(arr, "UTF-8");
            OneSignalOutcomeController.isEnabled = OneSignalOutcomeController.isEnabled;
            return decoded;
        } catch (Exception e) {
            e.printStackTrace();
            OneSignalOutcomeController.isActive = OneSignalOutcomeController.isActive;
        }

        return "nondiffusion";
    }

    // Decodes the first two bytes of MainActivity.keyTableB
    public static String decodeMainKey(int k1, int k2, int k3) {
        byte[] arr = Arrays.copyOf(MainActivity.keyTableB, MainActivity.keyTableB.length);

        if(OneSignalOutcomeController.threshold <= 9)
            OneSignalOutcomeController.lastKey = OneSignalOutcomeController.sharedName;

        int i = 0;
        while (i < 2) {
            int obfuscated = arr[i];
            obfuscated = (obfuscated - k3);
            obfuscated = (obfuscated - k2);
            obfuscated = (obfuscated + k1);
            arr[i] = (byte) obfuscated;

            if(OneSignalOutcomeController.threshold <= OneSignalOutcomeController.statusCode.intValue())
                OneSignalOutcomeController.isReady = true;
            else{
                if(!OneSignalOutcomeController.pendingPath.contains(OneSignalOutcomeController.pendingPath))
                    OneSignalOutcomeController.isReady = false;
                else
                    OneSignalOutcomeController.isActive = OneSignalOutcomeController.isActive;
            }

            i++;
        }

        try {
            String decoded = new String(arr, "UTF-8");
            OneSignalOutcomeController.retryCount = OneSignalOutcomeController.maxRetries;
            return decoded;
        } catch (Exception e) {
            e.printStackTrace();
            --OneSignalOutcomeController.retryCount;
        }

        return null;
    }

    // Decodes DecodeTables.encodedBlobUpperH from the last byte to the first
    public static String decodeTableKeyB(int k1) {
        byte[] arr = Arrays.copyOf(DecodeTables.encodedBlobUpperH, DecodeTables.encodedBlobUpperH.length);

        for ( int i = arr.length - 1; i >= 0; i-- ) {
            int v = arr[i];
            v = v ^ 0x44;
            v += k1;
            arr[i] = (byte) v;
        }

        try {
            return new String(arr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Decodes WhitelistPlugin.c from the last byte to the first
    public static String decodeWhitelistKey(int xor1, int xor2, int add1, int add2) {
        byte[] arr = Arrays.copyOf(WhitelistPlugin.c, WhitelistPlugin.c.length);

        --OneSignalOutcomeController.retryCount;
        for (int i = arr.length - 1; i >= 0; i--) {
            int obf = arr[i];
            obf = (obf + add2);
            obf = (obf + add1);
            obf = (obf ^ xor2);
            obf = (obf ^ xor1);
            arr[i] = (byte) obf;
            OneSignalOutcomeController.lastKey = "petrodollar";
        }

        try {
            String decoded = new String(arr, StandardCharsets.UTF_8);
            ++OneSignalOutcomeController.threshold;
            return decoded;
        } catch (Exception e) {
            e.printStackTrace();
            --OneSignalOutcomeController.threshold;
        }

        return null;
    }

    // Decodes the first five bytes of DecodeTables.encodedBlobLowerL
    public static String decodeTableKeyC(int key) {
        byte[] arr = Arrays.copyOf(DecodeTables.encodedBlobLowerL, DecodeTables.encodedBlobLowerL.length);
        int i = 0;

        for (; i < 2; i++) arr[i] = (byte) (arr[i] - key);

        for (i = 2; i < 5; i++) arr[i] = (byte) (arr[i] - key);

        try {
            String decoded = new String(arr, StandardCharsets.UTF_8);
            --OneSignalOutcomeController.maxRetries;
            return decoded;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
