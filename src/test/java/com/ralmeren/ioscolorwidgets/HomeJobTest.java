/*
 * Drives HomeActivity across its two tabs: catalogue buttons that scroll to a section whose first
 * preview opens a designer, settings rows that start screens or outside intents, back handling
 * with the exit rating dialog, the exit ad, and the app-open ad on return to the foreground. home
 * presets the exit counter in the default preferences before opening, since the screen reads it on
 * start. click performs a click and then takes the next started activity from the application's
 * shadow, so each checked intent is the one that click produced. In-app review and flexible update
 * run against Play's fakes, installed by replacing the factories HomeActivity calls.
 */
package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.ralmeren.ioscolorwidgets.All_Activity.HomeActivity;
import com.ralmeren.ioscolorwidgets.ads.AppOpenManagerNew_Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PinShadow.class)
public class HomeJobTest {
    private static final String PKG = "com.ralmeren.ioscolorwidgets";
    /**
     * The rate row, the share text and the five-star rating all lead to this store page.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=" + PKG;

    /** Opens home with the exit counter preset, as earlier launches would have left it. */
    private static AppDriver home(int exitCountBefore) {
        // commit writes synchronously, so the counter is stored before HomeActivity reads it.
        PreferenceManager.getDefaultSharedPreferences(AppDriver.context()).edit()
                .putInt("IOS_Counter_Exit", exitCountBefore).commit();
        return AppDriver.open(new Intent(AppDriver.context(), HomeActivity.class));
    }

    private static Intent click(AppDriver d, View v) {
        v.performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call sees the next start and no intent is checked twice.
        return shadowOf(d.app).getNextStartedActivity();
    }

    /**
     * extras is a flat list of key and value pairs: for ("star", 2), getExtras().get("star") must
     * equal the boxed Integer 2, so a value stored as another number type would fail.
     */
    private static void assertScreen(Intent i, String screen, Object... extras) {
        assertEquals(PKG + ".All_Activity." + screen, i.getComponent().getClassName());
        for (int k = 0; k < extras.length; k += 2) {
            assertEquals(extras[k + 1], i.getExtras().get((String) extras[k]));
        }
    }

    @Test
    public void homeTabsCatalogueSettingsAndExitRating() {
        AppDriver d = home(2);
        HomeActivity a = (HomeActivity) d.current();
        assertEquals(2, a.tabLayout.getTabCount());
        assertEquals("Widgets", ((TextView) a.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tx_A)).getText());
        assertEquals("Settings", ((TextView) a.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tx_A)).getText());

        // Each category button scrolls to its section; its first preview opens that designer.
        String[] buttons = {"imgall", "imglife", "imgclock", "imgweather", "imgcalendar", "imgxpanel"};
        // Adapter positions of each section's first preview; findViewHolderForAdapterPosition only
        // returns bound rows, so the button's scroll and the 100 ms settle must come first, for
        // example imgclock bringing position 19 on screen.
        int[] first = {1, 10, 19, 40, 47, 58};
        // One row per button: the screen's simple name, then two key and value pairs of extras;
        // imgall and imglife expect the same Photo_Activity start.
        Object[][] expected = {
                {"Photo_Activity", "click", 0, "123", "000"}, {"Photo_Activity", "click", 0, "123", "000"},
                {"Clock_Activity", "clickclock", 0, "itemschow", 0}, {"Weather_Activity", "clickweather", 0, "itemschow", 0},
                {"Calendar_Activity", "clickCalendar", 0, "itemschow", 0}, {"Xpanel_Activity", "clickxpanel", 0, "itemschow", 0}};
        RecyclerView grid = a.findViewById(R.id.rv_widgets);
        for (int c = 0; c < buttons.length; c++) {
            d.find(buttons[c]).performClick();
            d.settle(100);
            Intent started = click(d, grid.findViewHolderForAdapterPosition(first[c]).itemView);
            Object[] e = expected[c];
            assertScreen(started, (String) e[0], e[1], e[2], e[3], e[4]);
        }
        assertScreen(click(d, d.find("feedbackac")), "HelpActivity");

        // Settings rows.
        d.tap("Settings");
        assertEquals(1, HomeActivity.viewPager.getCurrentItem());
        // Opening the language screen from settings sets the static settingsFlag, which stays set
        // for later tests in this JVM.
        assertScreen(click(d, d.find("loutlag")), "LanguageActivity");
        assertTrue(SettingFragment.settingsFlag);
        Intent rate = click(d, d.find("retus"));
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        Intent share = click(d, d.find("shareapp"));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
        assertEquals("https://app-blog.example/", click(d, d.find("ppolicy")).getDataString());
        assertScreen(click(d, d.find("feedback")), "Feedback_Activity");
        // The settings tab shows the version name, 1.0 here.
        assertEquals("1.0", ((TextView) a.findViewById(R.id.viriontext)).getText().toString());

        // Back on settings returns to the widgets tab; back there on the third launch asks for a rating.
        d.back();
        // The first back only leaves the settings tab; the activity stays.
        assertEquals(0, HomeActivity.viewPager.getCurrentItem());
        d.back();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Two stars with submit open the feedback screen carrying "star" 2 instead of the store,
        // mark reviewFlag and close the dialog.
        d.tap("star2");
        Intent feedback = click(d, d.find("loutret"));
        assertScreen(feedback, "Feedback_Activity", "star", 2);
        assertTrue(HomeActivity.reviewFlag);
        assertFalse(exit.isShowing());
    }

    @Test
    public void highRatingOpensStoreAndBackOffTheCountsLeaves() {
        // A preset count of 0 makes this start the first launch, count 1.
        AppDriver d = home(0);
        HomeActivity a = (HomeActivity) d.current();
        // The rating dialog: 5 stars submit to the store page.
        a.showExitDialog();
        d.tap("star5");
        Intent store = click(d, d.find("loutret"));
        assertEquals(STORE, store.getDataString());
        // Five stars open the store page and show the thanks toast.
        assertEquals("Thanks for rating us!", ShadowToast.getTextOfLatestToast());
        assertFalse(a.exitdialog.isShowing());

        // First launch (count 1): back leaves at once and the process ends half a second later.
        ShadowProcess.clearKilledProcesses();
        d.back();
        assertFalse(a.exitdialog.isShowing());
        assertTrue(a.isFinishing());
        // 600 ms covers the half-second delay before the process is killed.
        d.settle(600);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void bigAdModeAlwaysShowsTheExitAdAndTapToExitLeaves() {
        // With this static set to "yes" even the first launch's back shows the exit dialog;
        // finally puts it back to "no" for later tests.
        AdConfig.exitNativeAdShow = "yes";
        try {
            AppDriver d = home(0);
            d.back();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The home banner and the exit dialog show the loaded ad bound to its NativeAdView.
            HomeActivity a = (HomeActivity) d.current();
            // Both frames, the home banner and the exit dialog's, hold the bound NativeAdView as
            // their first child.
            for (FrameLayout frame : new FrameLayout[] {a.adView, a.adView_Exit}) {
                NativeAdView ad = (NativeAdView) frame.getChildAt(0);
                assertEquals("Test Ad", ((TextView) ad.getHeadlineView()).getText().toString());
                assertEquals("Install", ((TextView) ad.getCallToActionView()).getText().toString());
                assertTrue(ad.getNativeAd() != null);
            }
            ShadowProcess.clearKilledProcesses();
            d.tap("tap_to_exit");
            d.settle(600);
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            AdConfig.exitNativeAdShow = "no";
        }
    }

    /** Play's own fake review manager stands in for the Play Store behind the factory HomeActivity calls. */
    @Implements(ReviewManagerFactory.class)
    public static class ReviewStore {
        /**
         * Holds the task returned by launchReviewFlow so the test can see the flow ran; the test
         * clears it first since it is static.
         */
        static Task<Void> launched;

        @Implementation
        protected static ReviewManager create(Context context) {
            // Subclass of Play's fake that only records the task it returns.
            return new FakeReviewManager(context) {
                @Override
                public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                    return launched = super.launchReviewFlow(activity, info);
                }
            };
        }
    }

    /** Play's own fake update manager, set up by the test, behind the factory HomeActivity calls. */
    @Implements(AppUpdateManagerFactory.class)
    public static class UpdateStore {
        /**
         * create hands out whatever the test stored here, so it must be set before home opens.
         */
        static FakeAppUpdateManager store;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return store;
        }
    }

    @Test
    @Config(shadows = {ReviewStore.class, UpdateStore.class})
    public void secondLaunchAsksForReviewAndDownloadedUpdateOffersRestart() {
        // Reset because this static keeps its value from earlier tests in the JVM.
        HomeActivity.dataLoaded = false;
        // Presets the launch counter to 1 so this start counts as the second launch, the one that
        // asks for a review.
        PreferenceManager.getDefaultSharedPreferences(AppDriver.context()).edit().putInt("IOS_Counter_1", 1).commit();
        ReviewStore.launched = null;
        FakeAppUpdateManager store = UpdateStore.store = new FakeAppUpdateManager(AppDriver.context());
        // Offers an update of version code 2 of flexible type.
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        AppDriver d = home(0);
        // The review flow ran with the review info the store handed out.
        assertTrue(ReviewStore.launched.isSuccessful());
        // The user takes the flexible update; once it is downloaded, RESTART installs it.
        store.userAcceptsUpdate();
        // The fake needs this order: accept, then download start, then completion; settle lets the
        // screen react to the downloaded state and show RESTART.
        store.downloadStarts();
        store.downloadCompletes();
        d.settle(0);
        d.tap("RESTART");
        // The install splash screen shows once RESTART has asked the update manager to finish the
        // install.
        assertTrue(store.isInstallSplashScreenVisible());
    }

    @Test
    public void appOpenAdShowsWhenHomeComesBackToForeground() {
        // Cleared so no ad or showing state from an earlier test counts.
        AppOpenManagerNew_Widget.appOpenAd = null;
        AppOpenManagerNew_Widget.isShowingAd = false;
        // The process lifecycle's ON_START, as home starts, loads the ad; back from the home screen it is shown.
        AppDriver d = home(0);
        assertTrue(AppOpenManagerNew_Widget.appOpenAd != null);
        // Counts shown ads before the app goes to the background, so the check needs a show after
        // returning.
        int shown = FullScreenAd.shownCount;
        // Going home and then back to the front repeats the process lifecycle's ON_START, the
        // trigger for showing the loaded ad.
        d.home();
        d.settle(1000);
        d.toFront();
        assertTrue(FullScreenAd.shownCount > shown);
    }
}
