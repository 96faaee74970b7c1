/*
 * Shows the language picker: twelve fixed languages in a one-column list, with the saved default
 * code marked as checked, and the Done button and back arrow wired to NavigationClickListener.
 * When the screen was not opened from settings, one ad slot is filled: a big or small card for the
 * next "more apps" entry, an already loaded AdMob native ad, or a new native ad request. The views
 * the static ad methods fill are held in static fields, and onDestroy clears them. The saved
 * locale is applied again in onCreate, onResume, onBackPressed and completeLanguageSetup, so
 * strings read later use the chosen language.
 */
package com.ralmeren.ioscolorwidgets.All_Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralmeren.ioscolorwidgets.AdConfig;
import com.ralmeren.ioscolorwidgets.AdHelper;
import com.ralmeren.ioscolorwidgets.ActivityAdListener;
import com.ralmeren.ioscolorwidgets.AnalyticsHelper;
import com.ralmeren.ioscolorwidgets.BaseActivity2;
import com.ralmeren.ioscolorwidgets.LanguageAdapter;
import com.ralmeren.ioscolorwidgets.LanguageSelectListener;
import com.ralmeren.ioscolorwidgets.MediaHierarchyListener;
import com.ralmeren.ioscolorwidgets.MoreAppClickListener3;
import com.ralmeren.ioscolorwidgets.NativeAdLoadedListener2;
import com.ralmeren.ioscolorwidgets.NavigationClickListener;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.SettingFragment;
import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;
import com.ralmeren.ioscolorwidgets.modelclass.Language_model;
import com.ralmeren.ioscolorwidgets.modelclass.LastItemPaddingDecoration;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageActivity extends BaseActivity2 implements LanguageSelectListener {
    public static FrameLayout bigNativeFrame;
    public static LanguageActivity instance;
    public static TextView space;
    public static LinearLayout tvAdsMoreApp;
    // Screen height in pixels; ad media views are sized to a fifth of it
    public static int width;
    public static FrameLayout smalljia_native_frame;
    public LinearLayout continuesButton;
    public RecyclerView languageList;
    public TextView textContinue;
    public String userSelectLanguage;
    public LanguageActivity activity;
    public LanguageAdapter mAdapter;
    public ImageView backbutton;
    public TextView back_text;
    public RelativeLayout bignative_relative;
    public RelativeLayout smallale_native_layout;
    public Space spaces;
    public final ArrayList<Language_model> languages = new ArrayList<>();

    /**
     * Builds a Locale from a language code, makes it the JVM default and writes it into the
     * activity's resource configuration. Only strings read after this call are translated, which
     * is why onCreate sets the title and Done text only after calling it.
     */
    public final void setLocale(Activity activity, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = activity.getResources().getConfiguration();
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }

    /**
     * Binds AdConfig.nativeAd into a fresh NativeAdView and puts it in adFrameLayout. The caller
     * must check that AdConfig.nativeAd is non-null, as onCreate does. The layout and the media
     * view follow the same big-or-small flag, so the small layout never gets a media view bound.
     */
    public static void Showgoogle_native(final Activity activity, FrameLayout adFrameLayout) {
        // Hides the ad label row and the placeholder text. Both are static views that onCreate
        // assigns only when the screen did not come from settings.
        tvAdsMoreApp.setVisibility(View.GONE);
        space.setVisibility(View.GONE);
        String bignativeenabled = AdConfig.languageNativeBigNativeV2Show;
        LayoutInflater inflater = activity.getLayoutInflater();
        NativeAdView adView = (NativeAdView) inflater.inflate(bignativeenabled.equals("yes") ? R.layout.google_native : R.layout.small_google_native, (ViewGroup) null);
        NativeAd nativeAd = AdConfig.nativeAd;
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        if (AdConfig.languageNativeBigNativeV2Show.equals("yes")) {
            MediaView media_view = adView.findViewById(R.id.ad_media);
            ViewGroup.LayoutParams params = media_view.getLayoutParams();
            // The media height is a fifth of the stored screen height, with a floor of 300 px:
            // 2400/5 = 480 is used, while 1280/5 = 256 is raised to 300.
            int mediasize = width;
            if (mediasize / 5 > 300) {
                params.height = mediasize / 5;
            } else {
                params.height = 300;
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            media_view.setLayoutParams(params);
            // Sets a hierarchy-change listener on the media view before it is registered with the
            // ad view.
            media_view.setOnHierarchyChangeListener(new MediaHierarchyListener());
            adView.setMediaView(media_view);
        }
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        if (nativeAd.getIcon() == null) {
            // With no icon the icon view is GONE and frees its space. A missing body or call to
            // action below is only INVISIBLE, so the layout keeps its shape.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Registers the ad only after every asset view is bound and filled.
        adView.setNativeAd(nativeAd);
        // Clears the frame first, so a repeat call replaces the card instead of stacking a second
        // one.
        adFrameLayout.removeAllViews();
        adFrameLayout.addView(adView);
    }

    /**
     * Shows a large house-ad card for an entry of GetadsKeyOnline.moreapp_list, loading its icon
     * and banner with Glide. The list must be non-empty (onCreate checks size > 0), or
     * get(index_app) fails.
     */
    public static void showmoreapp(Activity activity, FrameLayout bignativeadslayout) {
        tvAdsMoreApp.setVisibility(View.GONE);
        space.setVisibility(View.GONE);
        View adview = activity.getLayoutInflater().inflate(R.layout.google_native_clone, (ViewGroup) null);
        ImageView iconimage = adview.findViewById(R.id.appinstall_app_icon);
        TextView appname = adview.findViewById(R.id.appinstall_headline1);
        TextView appdescription = adview.findViewById(R.id.appinstall_body);
        View ivbignative = adview.findViewById(R.id.view_ad);
        TextView call_to_action = adview.findViewById(R.id.appinstall_call_to_action);
        bignativeadslayout.removeAllViews();
        bignativeadslayout.addView(adview);
        // Moves the shared rotation index before reading it, so each call shows the entry after
        // the last one shown. With 3 entries and index 2, it goes to 3, equals the size and wraps
        // to 0. Smallshowmoreapp moves the same counter.
        AdConfig.index_app++;
        if (GetadsKeyOnline.moreapp_list.size() == AdConfig.index_app) {
            AdConfig.index_app = 0;
        }
        int index_app = AdConfig.index_app;
        // Glide is not started for a finishing activity. The text fields are still filled.
        if (!activity.isFinishing()) {
            Glide.with(activity).load(GetadsKeyOnline.moreapp_list.get(index_app).getAppIcon()).into(iconimage);
        }
        appname.setText(GetadsKeyOnline.moreapp_list.get(index_app).getAppName());
        appdescription.setText(GetadsKeyOnline.moreapp_list.get(index_app).getAppDescription());
        call_to_action.setText("Install");
        ImageView big_media_default = adview.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams paramsbig = big_media_default.getLayoutParams();
        // Same sizing as the native media view: a fifth of the stored screen height, at least 300
        // px.
        int mediasize = width;
        if (mediasize / 5 > 300) {
            paramsbig.height = mediasize / 5;
        } else {
            paramsbig.height = 300;
        }
        paramsbig.width = ViewGroup.LayoutParams.MATCH_PARENT;
        big_media_default.setLayoutParams(paramsbig);
        if (!activity.isFinishing()) {
            Glide.with(activity).load(GetadsKeyOnline.moreapp_list.get(index_app).getAppBanner()).into(big_media_default);
        }
        // Each clickable view gets its own third argument (0, 1, 2), so the listener can tell
        // which part of the card was tapped.
        call_to_action.setOnClickListener(new MoreAppClickListener3(activity, index_app, 0));
        ivbignative.setOnClickListener(new MoreAppClickListener3(activity, index_app, 1));
        big_media_default.setOnClickListener(new MoreAppClickListener3(activity, index_app, 2));
    }

    /**
     * The small form of showmoreapp: icon, name and description only, with no banner. It moves the
     * same AdConfig.index_app counter, so the big and small cards draw from one rotation. Its tap
     * codes are 3 to 5.
     */
    public static void Smallshowmoreapp(Activity activity, FrameLayout smallalnativeadslayout) {
        FirebaseAnalytics.getInstance(activity);
        tvAdsMoreApp.setVisibility(View.GONE);
        space.setVisibility(View.GONE);
        View adview = activity.getLayoutInflater().inflate(R.layout.small_native_clone, (ViewGroup) null);
        ImageView iconimage = adview.findViewById(R.id.appinstall_app_icon);
        TextView appname = adview.findViewById(R.id.appinstall_headline1);
        TextView appdescription = adview.findViewById(R.id.appinstall_body);
        View call_to_action = adview.findViewById(R.id.appinstall_call_to_action);
        View adView = adview.findViewById(R.id.adview);
        smallalnativeadslayout.removeAllViews();
        smallalnativeadslayout.addView(adview);
        AdConfig.index_app++;
        if (GetadsKeyOnline.moreapp_list.size() == AdConfig.index_app) {
            AdConfig.index_app = 0;
        }
        int index_app = AdConfig.index_app;
        if (!activity.isFinishing()) {
            Glide.with(activity).load(GetadsKeyOnline.moreapp_list.get(index_app).getAppIcon()).into(iconimage);
        }
        appname.setText(GetadsKeyOnline.moreapp_list.get(index_app).getAppName());
        appdescription.setText(GetadsKeyOnline.moreapp_list.get(index_app).getAppDescription());
        call_to_action.setOnClickListener(new MoreAppClickListener3(activity, index_app, 3));
        adView.setOnClickListener(new MoreAppClickListener3(activity, index_app, 4));
        iconimage.setOnClickListener(new MoreAppClickListener3(activity, index_app, 5));
    }

    /**
     * Opens the url with ACTION_VIEW. If no activity takes that intent, it tries once more through
     * a system chooser built from the same intent.
     */
    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // Ad SDK adapters are set up only once per process. The AdConfig flag records that it was
        // done.
        if (!AdConfig.isAdapterInitialized) {
            AdHelper.initAdapters(this);
        }
        AdConfig.isLanguageUiOpened = true;
        instance = this;
        this.activity = this;
        AnalyticsHelper.logEvent(MainApplication.mFirebaseAnalytics, "LanguageActivity_onCreate");
        this.activity.getWindow().setStatusBarColor(this.activity.getResources().getColor(R.color.lg_coloe));
        this.smallale_native_layout = findViewById(R.id.small_native_layout);
        this.bignative_relative = findViewById(R.id.bignative_rel);
        this.languageList = findViewById(R.id.recycler_view);
        this.continuesButton = findViewById(R.id.donebutton);
        this.textContinue = findViewById(R.id.textlggdone);
        this.backbutton = findViewById(R.id.imgback_lg);
        this.back_text = findViewById(R.id.text_lg);
        // From settings the back arrow is shown and no ad slot is set up. The static ad views are
        // then left as they were.
        if (SettingFragment.settingsFlag) {
            this.backbutton.setVisibility(View.VISIBLE);
            this.backbutton.setOnClickListener(new NavigationClickListener(this, 0));
        } else {
            this.backbutton.setVisibility(View.GONE);
            this.bignative_relative = findViewById(R.id.bignative_rel);
            this.spaces = findViewById(R.id.space);
            space = findViewById(R.id.tvSpace);
            bigNativeFrame = findViewById(R.id.big_native_frame);
            this.smallale_native_layout = findViewById(R.id.small_native_layout);
            tvAdsMoreApp = findViewById(R.id.ll_adstext);
            smalljia_native_frame = findViewById(R.id.framelayout_small_native);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // The field called width receives the display's height in pixels. Every ad size in
            // this class uses that value.
            width = displaymetrics.heightPixels;
            // The ad choice runs in this order: ads off means nothing is shown. If only more apps
            // are allowed, a big or small card is drawn from moreapp_list. Otherwise an AdMob
            // native ad is shown if one is loaded, or requested if no request is in flight.
            if (AdConfig.languageNativeAdShow.equals("yes")) {
                if (AdConfig.onlyShowMoreLanguage.equals("yes")) {
                    String nativeadsfornext = AdConfig.languageNativeBigNativeV2Show;
                    if (nativeadsfornext.equals("yes")) {
                        this.bignative_relative.setVisibility(View.VISIBLE);
                        // The Space is given the same height as the big media area, so the slot
                        // keeps that height before any ad arrives.
                        ViewGroup.LayoutParams params = this.spaces.getLayoutParams();
                        int mediasize = width;
                        if (mediasize / 5 > 300) {
                            params.height = mediasize / 5;
                        } else {
                            params.height = 300;
                        }
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        this.spaces.setLayoutParams(params);
                        if (GetadsKeyOnline.moreapp_list.size() > 0) {
                            showmoreapp(this, bigNativeFrame);
                        }
                    } else {
                        this.smallale_native_layout.setVisibility(View.VISIBLE);
                        if (GetadsKeyOnline.moreapp_list.size() > 0) {
                            Smallshowmoreapp(this, smalljia_native_frame);
                        }
                    }
                } else {
                    String nativeadsfornext2 = AdConfig.languageNativeBigNativeV2Show;
                    if (nativeadsfornext2.equals("yes")) {
                        this.bignative_relative.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params2 = this.spaces.getLayoutParams();
                        int mediasize = width;
                        if (mediasize / 5 > 300) {
                            params2.height = mediasize / 5;
                        } else {
                            params2.height = 300;
                        }
                        params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        this.spaces.setLayoutParams(params2);
                        // A loaded ad is shown at once. AdConfig.nativeAdIsLoaded1 marks a request
                        // already in flight, for example one started by the splash screen, so no
                        // second request is made.
                        if (AdConfig.nativeAd != null && AdConfig.nativeAdIsLoaded) {
                            Showgoogle_native(this, bigNativeFrame);
                        } else if (!AdConfig.nativeAdIsLoaded1) {
                            loadadmobbannernative(this, AdConfig.languageNativeBigNativeV2);
                        }
                    } else {
                        this.smallale_native_layout.setVisibility(View.VISIBLE);
                        if (AdConfig.nativeAd != null && AdConfig.nativeAdIsLoaded) {
                            Showgoogle_native(this, smalljia_native_frame);
                        } else if (!AdConfig.nativeAdIsLoaded1) {
                            loadadmobbannernative(this, AdConfig.languageNativeBannerV2);
                        }
                    }
                }
            }
        }
        // The locale is applied before the title and Done text below are read, so they appear in
        // the saved language.
        String language = MainApplication.getPrefManager().getLanguageDefault();
        if (language.length() != 0) {
            setLocale(this, language);
        }
        this.back_text.setText(getString(R.string.Select________Language));
        this.textContinue.setText(getString(R.string.DONE__));
        this.userSelectLanguage = MainApplication.getPrefManager().getLanguageDefault();
        this.continuesButton.setOnClickListener(new NavigationClickListener(this, 1));
        // This dimension sets the extra padding that LastItemPaddingDecoration adds to the list.
        int padding = getResources().getDimensionPixelSize(R.dimen.shimmer_placeholderImage);
        ArrayList<Language_model> languages = this.languages;
        languages.clear();
        ArrayList<Language_model> languages2 = new ArrayList<>();
        languages2.add(new Language_model("English", "", "en", R.drawable.ic_english));
        languages2.add(new Language_model("हिन्दी", " - हिन्दी", "hi", R.drawable.ic_hindi));
        languages2.add(new Language_model("普通话", " - 普通话", "zh", R.drawable.ic_chinese));
        languages2.add(new Language_model("Français", " - Français", "fr", R.drawable.ic_french));
        languages2.add(new Language_model("Deutsch", " - Deutsch", "de", R.drawable.ic_german));
        languages2.add(new Language_model("Русский", " - Русский", "ru", R.drawable.ic_russian));
        // Display text and suffix for each entry. The third argument is the code matched against
        // the saved language and passed to setLocale.
        languages2.add(new Language_model("Portu...", "-Portu..", "pt", R.drawable.ic_portuges));
        languages2.add(new Language_model("বাঙালি", " - বাঙালি", "bn", R.drawable.ic_bengali));
        languages2.add(new Language_model("日本", " - 日本", "ja", R.drawable.ic_japanese));
        languages2.add(new Language_model("عربي", ",عربي - ", "ar", R.drawable.ic_arabic));
        languages2.add(new Language_model("Español", " - Español", "es", R.drawable.ic_spanish));
        languages2.add(new Language_model("اردو", "اردو - ", "ur", R.drawable.ic_urdu));
        languages.addAll(languages2);
        // The activity serves as context, owner and LanguageSelectListener for the adapter.
        LanguageAdapter calendarPagerAdapter = new LanguageAdapter(this, this, this);
        this.mAdapter = calendarPagerAdapter;
        calendarPagerAdapter.items = languages;
        calendarPagerAdapter.notifyDataSetChanged();
        this.languageList.setLayoutManager(new GridLayoutManager(this, 1));
        this.languageList.setAdapter(this.mAdapter);
        LastItemPaddingDecoration decoration = new LastItemPaddingDecoration(this, padding);
        this.languageList.addItemDecoration(decoration);
        // Checks only the entries whose code equals the saved default. The second
        // notifyDataSetChanged redraws the rows with these flags.
        for (int position = 0; position < languages.size(); position++) {
            languages.get(position).setlanguageCheck(this.userSelectLanguage.equals(languages.get(position).getL_code()));
        }
        this.mAdapter.notifyDataSetChanged();
    }

    /**
     * Starts one AdMob native ad request with the given unit id. A request is made only when no ad
     * is loaded and none is in flight, and the in-flight flag is set before loading, so repeated
     * calls from the splash and language screens send no duplicates. The analytics event is logged
     * on every call, even when nothing is requested.
     */
    public static void loadadmobbannernative(final Activity activity, String google_nativead) {
        AnalyticsHelper.logEvent(MainApplication.mFirebaseAnalytics, "LanguageActivity_Big_naive_ads");
        if (!AdConfig.nativeAdIsLoaded && !AdConfig.nativeAdIsLoaded1) {
            AdConfig.nativeAdIsLoaded1 = true;
            FirebaseAnalytics.getInstance(activity);
            AdLoader.Builder builder = new AdLoader.Builder(activity, google_nativead);
            Bundle extras = new Bundle();
            // Passes the configured maximum content rating to the AdMob adapter as a network
            // extra.
            extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            // NativeAdLoadedListener2 gets the loaded ad, and ActivityAdListener, created with
            // code 2, gets the load events.
            builder.forNativeAd(new NativeAdLoadedListener2(activity)).withAdListener(new ActivityAdListener(activity, 2)).build().loadAd(adRequest);
        }
    }

    @Override
    public final void onBackPressed() {
        AnalyticsHelper.logEvent(MainApplication.mFirebaseAnalytics, "LanguageActivity_onBackPressed");
        // On first-run use, back saves "en" through setLanguage and moves on to ContinueActivity
        // with rating=false, then finishes. From settings it clears the flag and uses the normal
        // back behaviour.
        if (!SettingFragment.settingsFlag) {
            Intent intent = new Intent(this, ContinueActivity.class);
            intent.putExtra("rating", false);
            MainApplication.getPrefManager().setLanguage("en");
            startActivity(intent);
            finish();
            String language = MainApplication.getPrefManager().getLanguageDefault();
            if (language.length() != 0) {
                setLocale(this, language);
            }
            return;
        }
        SettingFragment.settingsFlag = false;
        super.onBackPressed();
    }

    /**
     * Confirms the choice. It applies the saved locale, then writes the
     * IG_language_screen_firsttime flag that SplashScreenActivity reads to skip the ad preload.
     * commit() writes it synchronously before ContinueActivity starts and this screen finishes.
     */
    public final void completeLanguageSetup() {
        String getLanguage1 = MainApplication.getPrefManager().getLanguageDefault();
        if (getLanguage1.length() != 0) {
            setLocale(this, getLanguage1);
        }
        AdConfig adConfig = AdConfig.instance;
        // The shared preferences on AdConfig are created on first use, from the default
        // preferences for this context.
        if (adConfig.preferences == null) {
            adConfig.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        }
        SharedPreferences.Editor editor = adConfig.preferences.edit();
        editor.putBoolean("IG_language_screen_firsttime", true);
        editor.commit();
        startActivity(new Intent(this, ContinueActivity.class));
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AnalyticsHelper.logEvent(MainApplication.mFirebaseAnalytics, "LanguageActivity_onDestroy");
        // The static references are cleared only if they still belong to this instance, so a newer
        // LanguageActivity's views are not wiped.
        if (instance == this) {
            instance = null;
            bigNativeFrame = null;
            smalljia_native_frame = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AnalyticsHelper.logEvent(MainApplication.mFirebaseAnalytics, "LanguageActivity_onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        MainApplication.mFirebaseAnalytics.logEvent("LanguageActivity_onResume", new Bundle());
        // Applies the saved locale again on every resume, so the configuration follows the current
        // preference.
        String getLanguage = MainApplication.getPrefManager().getLanguageDefault();
        if (getLanguage.length() != 0) {
            setLocale(this, getLanguage);
        }
    }
}
