/*
 * Checks that a launch fetches the ad configuration and the more-apps list over HTTP and applies
 * them to AdConfig and GetadsKeyOnline. Three tests drive the whole app through AppDriver. Two of
 * them swap the "adconfig.url" system property for a local server and put it back in finally. The
 * last test feeds GetadsKeyOnline.getdata directly to show how far a malformed body is applied.
 */
package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;


import stubservers.AdConfigServer;

/** Issue 4: the ad configuration and the more-apps list from their servers (stand-ins here). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PinShadow.class)
public class AdConfigJobTest {
    @Before
    public void freshProcessState() {
        StubServers.startAll();
        // AdConfig outlives a test here (a process on a device): drop its handle on the last test's prefs.
        AdConfig.instance.preferences = null;
        // Statics keep their values from the previous test in the same JVM, so every field the
        // configuration can set goes back to its no-config value. The later tests assert exactly
        // these defaults.
        GetadsKeyOnline.moreapp_list = new ArrayList<>();
        GetadsKeyOnline.isloaded_adsid = false;
        AdConfig.updateNow = "no";
        AdConfig.onlyShowMoreLanguage = "no";
        AdConfig.moreAppAcName = "";
        AdConfig.nativeAd = null;
        AdConfig.nativeAdIsLoaded = false;
        AdConfig.nativeAdIsLoaded1 = false;
    }

    @Test
    public void configAndMoreAppsFromServersPutAnAppCardOnTheLanguageScreen() {
        AppDriver d = AppDriver.launch();
        // Runs 10.5 s of main-looper time, enough here for the launch to reach LanguageActivity.
        d.settle(10500);
        assertEquals("Ralmeren", AdConfig.moreAppAcName);
        assertEquals(2, GetadsKeyOnline.moreapp_list.size());
        assertEquals("LanguageActivity", d.current().getClass().getSimpleName());
        FrameLayout card = d.current().findViewById(R.id.framelayout_small_native);
        TextView title = card.findViewById(R.id.appinstall_headline1);
        // The card shows the app at AdConfig.index_app, so the expected title is read from the
        // list rather than fixed.
        assertEquals(GetadsKeyOnline.moreapp_list.get(AdConfig.index_app).getAppName(), title.getText().toString());
        d.tap(title.getText().toString());
        // The tap must start an intent outside the app, and the last one recorded must carry that
        // app's link as its data.
        Intent opened = d.startedOutside.get(d.startedOutside.size() - 1);
        assertEquals(GetadsKeyOnline.moreapp_list.get(AdConfig.index_app).getAppLink(), opened.getDataString());
    }

    @Test
    public void updateNowYesShowsTheUpdateDialogWhoseButtonOpensTheStore() throws Exception {
        Path file = Files.createTempFile("adconfig", ".json");
        // The served config sets only updatenow and playstore_link; every other key keeps its
        // reset default.
        Files.write(file, ("{\"com.ralmeren.ioscolorwidgets\":{\"data\":[{\"config\":["
                + "{\"key\":\"updatenow\",\"value\":\"yes\"},"
                + "{\"key\":\"playstore_link\",\"value\":\"https://play.google.com/store/apps/details?id=new.version\"}]}]}}")
                .getBytes(StandardCharsets.UTF_8));
        AdConfigServer server = new AdConfigServer(file);
        String url = System.getProperty("adconfig.url");
        System.setProperty("adconfig.url", server.url());
        try {
            AppDriver d = AppDriver.launch();
            // No settle is needed, because launch already waits for local HTTP calls and idles the
            // looper, so the dialog is showing when it returns.
            Dialog dialog = GetadsKeyOnline.updateAppDialog;
            assertTrue(dialog.isShowing());
            d.tap("btnUpdateApp");
            assertFalse(dialog.isShowing());
            // Being the first outside intent, the store link is the only thing that left the app.
            assertEquals("https://play.google.com/store/apps/details?id=new.version", d.startedOutside.get(0).getDataString());
        } finally {
            System.setProperty("adconfig.url", url);
            server.stop();
        }
    }

    @Test
    public void aBodyThatIsNotTheProtocolLeavesTheDefaults() throws Exception {
        // Port 0 lets the system pick a free loopback port; the handler answers 200 with HTML
        // instead of the JSON the app parses.
        HttpServer bad = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        bad.createContext("/", ex -> {
            byte[] body = "<html>Service Unavailable</html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        bad.start();
        String url = System.getProperty("adconfig.url");
        System.setProperty("adconfig.url", "http://127.0.0.1:" + bad.getAddress().getPort() + "/");
        try {
            AppDriver d = AppDriver.launch();
            d.settle(10500);
            // Loading still counts as done after the unparseable body, while every value keeps its
            // reset default.
            assertTrue(GetadsKeyOnline.isloaded_adsid);
            assertEquals("no", AdConfig.onlyShowMoreLanguage);
            assertEquals("", AdConfig.moreAppAcName);
            assertTrue(GetadsKeyOnline.moreapp_list.isEmpty());
            assertFalse(PreferenceManager.getDefaultSharedPreferences(d.app).getBoolean("firsttime_load", false));
            // With the defaults the language screen shows the ad network's native ad.
            View adHeadline = d.current().findViewById(R.id.framelayout_small_native).findViewById(R.id.appinstall_headline1);
            assertEquals("Test Ad", ((TextView) adHeadline).getText().toString());
        } finally {
            System.setProperty("adconfig.url", url);
            bad.stop(0);
        }
    }

    @Test
    public void getdataAppliesKeysUpToAMalformedEntryAndStopsThere() {
        // The second config entry has no "value", so applying stops there: updatenow becomes
        // "yes", and the entries from the malformed one onward stay unset.
        GetadsKeyOnline.getdata("{\"data\":[{\"config\":[{\"key\":\"updatenow\",\"value\":\"yes\"},"
                + "{\"key\":\"more_app_ac_name\"},{\"key\":\"only_show_more_languaged\",\"value\":\"yes\"}]}]}");
        assertEquals("yes", AdConfig.updateNow);
        assertEquals("", AdConfig.moreAppAcName);
        assertEquals("no", AdConfig.onlyShowMoreLanguage);
        // A body without a top-level "data" array changes nothing, so updateNow keeps the "yes"
        // from the call before.
        GetadsKeyOnline.getdata("{\"config\":[{\"key\":\"updatenow\",\"value\":\"no\"}]}");
        assertEquals("yes", AdConfig.updateNow);
    }
}
