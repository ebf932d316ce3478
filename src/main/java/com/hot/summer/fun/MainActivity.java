package com.hot.summer.fun;

import android.os.Bundle;

import java.nio.charset.StandardCharsets;

import org.apache.cordova.CordovaActivity;

/**
 * The app's start: a CordovaActivity that loads the launch page named by config.xml. Also holds
 * placeholder byte tables (all zeros) and the decode method that the other files call.
 */
public class MainActivity extends CordovaActivity {
    public static byte[] keyTableB = new byte[2];
    public static byte[] keyTableM = new byte[36];

    public static String decodeDefaultLabel() {
        return new String(keyTableB, StandardCharsets.UTF_8);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // launchUrl is set by <content src="index.html" /> in config.xml.
        loadUrl(launchUrl);
    }
}
