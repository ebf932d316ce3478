/*
 * main runs the single test through JUnitCore so the activity gets Robolectric's environment, and
 * it exits with status 0 if the test passes and 1 if not. The test finds the SystemWebView by id
 * and walks its plugin manager's entries. For each one it prints the feature name with the class
 * of the plugin that name resolves to. Last, it prints the URL the web view loaded.
 */
package com.hot.summer.fun;

import static org.robolectric.Shadows.shadowOf;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.engine.SystemWebView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches MainActivity under Robolectric, as Android does, and prints
 * what Cordova made of config.xml.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Launch.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // CordovaActivity gives its web view the id 100.
        SystemWebView view = activity.findViewById(100);
        CordovaWebView webView = view.getCordovaWebView();
        System.out.println("MainActivity started; Cordova read config.xml");
        for (PluginEntry entry : webView.getPluginManager().getPluginEntries()) {
            System.out.println("plugin manager: feature " + entry.service + " -> "
                    + webView.getPluginManager().getPlugin(entry.service).getClass().getName());
        }
        System.out.println("web view loaded the launch page: " + shadowOf(view).getLastLoadedUrl());
    }
}
