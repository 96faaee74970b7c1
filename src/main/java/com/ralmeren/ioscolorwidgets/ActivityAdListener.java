/*
 * Receives ad lifecycle callbacks for ads placed in several screens. Each listener is tied to one
 * screen by an index fixed at construction, and that index decides which analytics event it logs
 * and how it updates the shared AppOpenManagerNew_Widget.isShowingAd flag. A click reloads the
 * screen's native banner. A failed load shows a more-app banner when the remote switch is "yes"
 * and GetadsKeyOnline.moreapp_list has entries. The Language screen is handled differently: it
 * clears the static AdConfig native-ad state and falls back to the big or small more-app native
 * frames that LanguageActivity holds statically. Every callback calls the superclass first.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ralmeren.ioscolorwidgets.All_Activity.Calendar_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Clock_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.LanguageActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.Photo_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Xpanel_Activity;
import com.ralmeren.ioscolorwidgets.ads.AppOpenManagerNew_Widget;
import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

/**
 * One listener serves one screen, and the index picks the branch in every callback. It also
 * decides which Activity subclass the stored activity is cast to.
 */
public final class ActivityAdListener extends AdListener {
    /**
     * Must be an instance of the screen that matches activityIndex wherever a branch casts it, or
     * that cast throws ClassCastException. For index 2 the activity is only asked whether it is
     * finishing.
     */
    public final Activity activity;
    /**
     * In onAdClosed, onAdLoaded and onAdOpened, only 5 is handled as Xpanel; any other unlisted
     * value, 2 included, just calls super. onAdFailedToLoad and onAdClicked treat every value
     * outside 0 to 4 as Xpanel.
     */
    public final int activityIndex; // 0=Calendar, 1=Clock, 2=Language, 3=Photo, 4=Weather, other=Xpanel

    /**
     * Both values are stored as given with no validation, so a mismatched index only shows up when
     * a callback casts the activity.
     */
    public ActivityAdListener(Activity activity, int activityIndex) {
        this.activityIndex = activityIndex;
        this.activity = activity;
    }

    /**
     * Clears isShowingAd for indexes 0, 1, 3, 4 and 5 after logging. Index 2 and other values
     * leave the flag untouched, so it stays true if an earlier open or click set it.
     */
    @Override
    public final void onAdClosed() {
        switch (activityIndex) {
            case 0: { // Calendar Activity
                super.onAdClosed();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Calendar_Act_onAdClosed");
                AppOpenManagerNew_Widget.isShowingAd = false;
                break;
            }
            case 1: { // Clock Activity
                super.onAdClosed();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Clock_Activity_onAdClosed");
                AppOpenManagerNew_Widget.isShowingAd = false;
                break;
            }
            case 3: { // Photo Activity
                super.onAdClosed();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Photo_Activity_onAdClosed");
                AppOpenManagerNew_Widget.isShowingAd = false;
                break;
            }
            case 4: { // Weather Activity
                super.onAdClosed();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Weather_Activity_onAdClosed");
                AppOpenManagerNew_Widget.isShowingAd = false;
                break;
            }
            case 5: { // Xpanel Activity
                super.onAdClosed();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Xpanel_Activity_onAdClosed");
                AppOpenManagerNew_Widget.isShowingAd = false;
                break;
            }
            default: {
                super.onAdClosed();
                break;
            }
        }
    }

    /**
     * Screens 0, 1, 3, 4 and the Xpanel default share one rule. The more-app banner appears only
     * when AdConfig.showMoreAppNativeBanner equals "yes", moreapp_list is non-null and the list
     * has at least one entry. Because equals is called on the config value, that value must not be
     * null.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (activityIndex) {
            case 0: { // Calendar Activity
                super.onAdFailedToLoad(loadAdError);
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Calendar_Act_onAdFailedToLoad");
                if (AdConfig.showMoreAppNativeBanner.equals("yes") &&
                        GetadsKeyOnline.moreapp_list != null &&
                        GetadsKeyOnline.moreapp_list.size() > 0) {
                    ((Calendar_Activity) activity).showMoreAppBanner();
                }
                break;
            }
            case 1: { // Clock Activity
                super.onAdFailedToLoad(loadAdError);
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Clock_Activity_onAdFailedToLoad");
                if (AdConfig.showMoreAppNativeBanner.equals("yes") &&
                        GetadsKeyOnline.moreapp_list != null &&
                        GetadsKeyOnline.moreapp_list.size() > 0) {
                    ((Clock_Activity) activity).showMoreAppBanner();
                }
                break;
            }
            case 3: { // Photo Activity
                super.onAdFailedToLoad(loadAdError);
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Photo_Activity_onAdFailedToLoad");
                if (AdConfig.showMoreAppNativeBanner.equals("yes") &&
                        GetadsKeyOnline.moreapp_list != null &&
                        GetadsKeyOnline.moreapp_list.size() > 0) {
                    ((Photo_Activity) activity).showMoreAppBanner();
                }
                break;
            }
            case 4: { // Weather Activity
                super.onAdFailedToLoad(loadAdError);
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Weather_Activity_onAdFailedToLoad");
                if (AdConfig.showMoreAppNativeBanner.equals("yes") &&
                        GetadsKeyOnline.moreapp_list != null &&
                        GetadsKeyOnline.moreapp_list.size() > 0) {
                    ((Weather_Activity) activity).showMoreAppBanner();
                }
                break;
            }
            // nativeAdIsLoaded and nativeAd are reset on every Language failure, whichever
            // fallback branch follows.
            case 2: { // Language Activity
                super.onAdFailedToLoad(loadAdError);
                loadAdError.getCode();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "LanguageActivity_onAdFailedToLoad");
                AdConfig.nativeAdIsLoaded = false;
                AdConfig.nativeAd = null;

                // The more-app fallback needs both native frames and the switch set to "yes".
                // Otherwise only nativeAdIsLoaded1 is reset, in the else branch.
                if (LanguageActivity.bigNativeFrame != null &&
                        LanguageActivity.smalljia_native_frame != null &&
                        AdConfig.moreAppLanguageAd.equals("yes")) {
                    int moAppListS = GetadsKeyOnline.moreapp_list.size();
                    // With an empty list nothing is shown, and nativeAdIsLoaded1 is left as it
                    // was.
                    if (moAppListS > 0) {
                        // If the requesting activity is already finishing, the fallback goes to
                        // the live LanguageActivity.instance instead, as long as that
                        // instance is not finishing too.
                        Activity target = activity;
                        // Determine which native type & inflate proper layout
                        if (target.isFinishing() &&
                                LanguageActivity.instance != null &&
                                !LanguageActivity.instance.isFinishing()) {

                            // Example: the activity is finishing, the instance is alive and the
                            // switch is "no". showBig is false, so control leaves this branch with
                            // target set to the instance, and the small frame is filled there.
                            boolean showBig = AdConfig.languageNativeBigNativeV2Show.equals("yes");
                            target = LanguageActivity.instance;
                            if (showBig) {
                                LanguageActivity.showmoreapp(
                                        target,
                                        LanguageActivity.bigNativeFrame
                                );
                                break;
                            }
                        } else {
                            // Reached when the activity is still live, or when it is finishing but
                            // no usable instance exists. In both cases target stays the original
                            // activity, and a "yes" switch shows the big frame and ends the case.
                            if (AdConfig.languageNativeBigNativeV2Show.equals("yes")) {
                                LanguageActivity.showmoreapp(
                                        target,
                                        LanguageActivity.bigNativeFrame
                                );
                                break;
                            }
                        }

                        // Small native (only reached if big was skipped)
                        LanguageActivity.Smallshowmoreapp(
                                target,
                                LanguageActivity.smalljia_native_frame
                        );
                    }
                } else {
                    AdConfig.nativeAdIsLoaded1 = false;
                }
                break;
            }
            default: { // Xpanel Activity
                super.onAdFailedToLoad(loadAdError);
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Xpanel_Activity_onAdFailedToLoad");
                // Xpanel's method is spelled showmoreappbanner, unlike the showMoreAppBanner of
                // the other screens.
                if (AdConfig.showMoreAppNativeBanner.equals("yes") &&
                        GetadsKeyOnline.moreapp_list != null &&
                        GetadsKeyOnline.moreapp_list.size() > 0) {
                    ((Xpanel_Activity) activity).showmoreappbanner();
                }
                break;
            }
        }
    }


    /**
     * Only logs; it changes no flag or view. Index 2, and unlisted values other than 5, log
     * nothing.
     */
    @Override
    public final void onAdLoaded() {
        switch (activityIndex) {
            case 0: { // Calendar Activity
                super.onAdLoaded();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Calendar_Act_onAdLoaded");
                break;
            }
            case 1: { // Clock Activity
                super.onAdLoaded();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Clock_Activity_onAdLoaded");
                break;
            }
            case 3: { // Photo Activity
                super.onAdLoaded();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Photo_Activity_onAdLoaded");
                break;
            }
            case 4: { // Weather Activity
                super.onAdLoaded();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Weather_Activity_onAdLoaded");
                break;
            }
            case 5: { // Xpanel Activity
                super.onAdLoaded();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Xpanel_Activity_onAdLoaded");
                break;
            }
            default: {
                super.onAdLoaded();
                break;
            }
        }
    }

    /**
     * Sets isShowingAd for 0, 1, 3, 4 and 5, the same indexes onAdClosed clears it for, so opening
     * and closing stay paired for these screens.
     */
    @Override
    public final void onAdOpened() {
        switch (activityIndex) {
            case 0: { // Calendar Activity
                super.onAdOpened();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Calendar_Act_onAdOpened");
                AppOpenManagerNew_Widget.isShowingAd = true;
                break;
            }
            case 1: { // Clock Activity
                super.onAdOpened();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Clock_Activity_onAdOpened");
                AppOpenManagerNew_Widget.isShowingAd = true;
                break;
            }
            case 3: { // Photo Activity
                super.onAdOpened();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Photo_Activity_onAdOpened");
                AppOpenManagerNew_Widget.isShowingAd = true;
                break;
            }
            case 4: { // Weather Activity
                super.onAdOpened();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Weather_Activity_onAdOpened");
                AppOpenManagerNew_Widget.isShowingAd = true;
                break;
            }
            case 5: { // Xpanel Activity
                super.onAdOpened();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Xpanel_Activity_onAdOpened");
                AppOpenManagerNew_Widget.isShowingAd = true;
                break;
            }
            default: {
                super.onAdOpened();
                break;
            }
        }
    }

    /**
     * Every branch sets isShowingAd to true. Apart from Language, each branch first requests a
     * fresh native banner into the screen's own container using that screen's configured unit ID.
     */
    @Override
    public final void onAdClicked() {
        switch (activityIndex) {
            case 0: { // Calendar Activity
                super.onAdClicked();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Calendar_Act_onAdClicked");
                Calendar_Activity calendarActivity = (Calendar_Activity) activity;
                calendarActivity.loadNativeAd(calendarActivity.adFrame, AdConfig.calendarNativeBannerId);
                AppOpenManagerNew_Widget.isShowingAd = true;
                break;
            }
            case 1: { // Clock Activity
                super.onAdClicked();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Clock_Activity_onAdClicked");
                Clock_Activity clockActivity = (Clock_Activity) activity;
                clockActivity.loadNativeAd(clockActivity.adFrame, AdConfig.clockNativeBannerId);
                AppOpenManagerNew_Widget.isShowingAd = true;
                break;
            }
            // Language only resets both loaded flags and drops the cached nativeAd; nothing is
            // reloaded here.
            case 2: { // Language Activity
                super.onAdClicked();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "LanguageActivity_onAdClicked");
                AdConfig.nativeAdIsLoaded = false;
                AdConfig.nativeAdIsLoaded1 = false;
                AdConfig.nativeAd = null;
                AppOpenManagerNew_Widget.isShowingAd = true;
                break;
            }
            case 3: { // Photo Activity
                super.onAdClicked();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Photo_Activity_onAdClicked");
                Photo_Activity photoActivity = (Photo_Activity) activity;
                photoActivity.loadNativeAd(photoActivity.adFrame, AdConfig.lifeNativeBannerId);
                AppOpenManagerNew_Widget.isShowingAd = true;
                break;
            }
            case 4: { // Weather Activity
                super.onAdClicked();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Weather_Activity_onAdClicked");
                Weather_Activity weatherActivity = (Weather_Activity) activity;
                weatherActivity.loadNativeAd(weatherActivity.adContainer, AdConfig.weatherNativeBannerId);
                AppOpenManagerNew_Widget.isShowingAd = true;
                break;
            }
            // Any index not listed above, 5 included, is cast to Xpanel_Activity. Its container
            // field is nativeAdContainer, not the adFrame or adContainer used by the other
            // screens.
            default: { // Xpanel Activity
                super.onAdClicked();
                EventLogger.logEvent(MainApplication.mFirebaseAnalytics, "Xpanel_Activity_onAdClicked");
                Xpanel_Activity xpanelActivity = (Xpanel_Activity) activity;
                xpanelActivity.loadNativeAd(xpanelActivity.nativeAdContainer, AdConfig.xpanelNativeBannerId);
                AppOpenManagerNew_Widget.isShowingAd = true;
                break;
            }
        }
    }
}
