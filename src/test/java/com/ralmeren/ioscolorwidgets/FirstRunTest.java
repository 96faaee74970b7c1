/*
 * Starts the app from its launcher entry and follows the first-run path: once the splash has run
 * out, the language screen lists the languages, the choice is stored in MainApplication's
 * preference manager, and the continue and home screens then show their labels in that language. A
 * stored first-time flag makes later starts skip the language screen and go straight home in the
 * stored language. The last test forces the language screen's ad loads to fail and checks that a
 * more-apps card fills its native ad frame. AdConfig is static and outlives each test, so its
 * preference handle is dropped before every run.
 */
package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenAd;
import com.google.gson.Gson;
import com.ralmeren.ioscolorwidgets.All_Activity.LanguageActivity;
import com.ralmeren.ioscolorwidgets.ads.MyMoreGetData.Moreapp_data_widget;
import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Issue 3: splash, language choice and consent on the first run; straight home afterwards. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PinShadow.class)
public class FirstRunTest {
    @Before
    public void freshProcessState() {
        // AdConfig outlives a test here (a process on a device): drop its handle on the last test's prefs.
        AdConfig.instance.preferences = null;
    }

    @Test
    public void firstRunPicksLanguageAndReachesHomeInIt() {
        AppDriver d = AppDriver.launch();
        // Gives the splash's delays 10.5 seconds of simulated time to run out before the next
        // screen is checked.
        d.settle(10500);
        assertEquals("LanguageActivity", d.current().getClass().getSimpleName());
        assertNotNull(d.find("Français"));
        // Choosing the Hindi entry and confirming stores "hi"; the continue label and the home tab
        // label are then looked up by their Hindi text.
        d.tap("हिन्दी");
        d.tap("donebutton");
        assertEquals("ContinueActivity", d.current().getClass().getSimpleName());
        assertNotNull(d.screen(), d.find("जारी रखें"));
        d.tap("conti");
        assertEquals("HomeActivity", d.current().getClass().getSimpleName());
        assertNotNull(d.screen(), d.find("विजेट"));
        assertEquals("hi", MainApplication.getPrefManager().getLanguageDefault());
        // This flag, written on the first run, is what a later start reads to skip the language
        // screen.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(d.app).getBoolean("IG_language_screen_firsttime", false));
    }

    @Test
    public void backOnTheFirstRunLanguageScreenKeepsEnglishAndGoesOn() {
        AppDriver d = AppDriver.launch();
        d.settle(10500);
        d.tap("Français");
        // Back after choosing French without confirming drops the choice: "en" stays stored, yet
        // the flow still moves on to ContinueActivity.
        d.back();
        assertEquals("ContinueActivity", d.current().getClass().getSimpleName());
        assertEquals("en", MainApplication.getPrefManager().getLanguageDefault());
        assertNotNull(d.screen(), d.find("Continue"));
    }

    @Test
    public void laterStartGoesStraightHomeInStoredLanguage() {
        // commit writes synchronously, so the flag is in place before the splash reads it.
        PreferenceManager.getDefaultSharedPreferences(AppDriver.context()).edit().putBoolean("IG_language_screen_firsttime", true).commit();
        MainApplication.getPrefManager().setLanguage("fr");
        AppDriver d = AppDriver.launch();
        d.settle(10500);
        assertEquals("HomeActivity", d.current().getClass().getSimpleName());
        // The settings tab label is found in French, proving the stored language was applied
        // without the language screen.
        assertNotNull(d.screen(), d.find("Paramètres"));
    }

    @Test
    public void languageScreenAdThatFailsToLoadGivesWayToAMoreAppsCard() {
        // The static more-apps list is kept so the finally block can restore it for later tests in
        // the same JVM.
        List<Moreapp_data_widget> apps = GetadsKeyOnline.moreapp_list;
        GetadsKeyOnline.moreapp_list = new ArrayList<>(List.of(new Gson().fromJson("{\"app_name\":\"Pocket Notes\"}", Moreapp_data_widget.class)));
        // These statics choose the language screen's ad path: no cached native ad, the more-apps
        // fallback switched on, and every full-screen ad load set to fail.
        SettingFragment.settingsFlag = false;
        AdConfig.onlyShowMoreLanguage = "no";
        AdConfig.moreAppLanguageAd = "yes";
        AdConfig.nativeAd = null;
        AdConfig.nativeAdIsLoaded = false;
        AdConfig.nativeAdIsLoaded1 = false;
        FullScreenAd.failLoads = true;
        try {
            AppDriver d = AppDriver.open(new Intent(AppDriver.context(), LanguageActivity.class));
            // The card is bound inside framelayout_small_native, with its headline taken from the
            // first more-apps entry's app_name.
            TextView headline = d.current().findViewById(R.id.framelayout_small_native).findViewById(R.id.appinstall_headline1);
            assertEquals(d.screen(), "Pocket Notes", headline.getText().toString());
            // The failed load must leave nativeAdIsLoaded false, so the card is the only content
            // in the frame.
            assertFalse(AdConfig.nativeAdIsLoaded);
        } finally {
            // Resets run even when an assertion fails, so later tests see the default ad settings
            // and the original list.
            FullScreenAd.failLoads = false;
            AdConfig.moreAppLanguageAd = "no";
            AdConfig.nativeAdIsLoaded1 = false;
            GetadsKeyOnline.moreapp_list = apps;
        }
    }
}
