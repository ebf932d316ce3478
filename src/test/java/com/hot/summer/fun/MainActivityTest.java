package com.hot.summer.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cysalor.cordova.android.idfa.AndroidIDFA;
import com.plugin.gcm.OneSignalPush;

import org.apache.cordova.PluginManager;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.inappbrowser.InAppBrowser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startLoadsTheLaunchPageAndThePluginsOfConfigXml() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // CordovaActivity gives its web view the id 100.
        SystemWebView view = activity.findViewById(100);
        assertEquals("https://localhost/index.html", shadowOf(view).getLastLoadedUrl());
        PluginManager plugins = view.getCordovaWebView().getPluginManager();
        // getPlugin finds each plugin by the feature name that config.xml gives it; a name with no
        // entry gives null, which fails instanceof.
        assertTrue(plugins.getPlugin("OneSignalPush") instanceof OneSignalPush);
        assertTrue(plugins.getPlugin("AndroidIDFA") instanceof AndroidIDFA);
        assertTrue(plugins.getPlugin("InAppBrowser") instanceof InAppBrowser);
    }
}
