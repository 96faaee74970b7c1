/*
 * Builds the two-tab home screen, shows house or Google native ads, counts launches in
 * preferences, and builds an exit dialog in advance so the back button can show it. Nearly all
 * setup runs in onCreate in a fixed order: the interstitial and app-open ads, the tabs bound to
 * the pager, the banner, the launch counters and review request, the update check, and then one of
 * two exit-dialog layouts. Static flags and counters such as dataLoaded, Exit_counter and
 * viewPager persist across activity instances for as long as the class stays loaded. onBackPressed
 * relies on Exit_counter and the dialog that onCreate prepared. The Play update listener is
 * registered in onCreate and onRestart and unregistered in onStop.
 */
package com.ralmeren.ioscolorwidgets.All_Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.ads.AppOpenManagerNew_Widget;
import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;
import com.ralmeren.ioscolorwidgets.AdConfig;
import com.ralmeren.ioscolorwidgets.TabSelectionListener;
import com.ralmeren.ioscolorwidgets.InterstitialAdManager;
import com.ralmeren.ioscolorwidgets.ReviewCompleteListener;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;
import com.ralmeren.ioscolorwidgets.modelclass.NonScrollableViewPager;
import com.ralmeren.ioscolorwidgets.BaseActivity;
import com.ralmeren.ioscolorwidgets.HomeUpdateListener;
import com.ralmeren.ioscolorwidgets.AnalyticsLogger;
import com.ralmeren.ioscolorwidgets.InstallStateListener;
import com.ralmeren.ioscolorwidgets.HomeActivityClickListener;
import com.ralmeren.ioscolorwidgets.ExitRunnable;
import com.ralmeren.ioscolorwidgets.HomeAdListener;
import com.ralmeren.ioscolorwidgets.MoreAppClickListener5;
import com.ralmeren.ioscolorwidgets.RestartAction;
import com.ralmeren.ioscolorwidgets.NativeAdLoadedListener3;
import com.ralmeren.ioscolorwidgets.NativeAdRenderer;
import com.ralmeren.ioscolorwidgets.HomePagerAdapter;


public class HomeActivity extends BaseActivity {

    public ReviewManager manager;
    public AppUpdateManager appUpdateManager;
    public final int requestCode = 111;

    public int tabLimit = 4;
    /**
     * Static, so each new HomeActivity overwrites it, and onDestroy clears it only while it still
     * holds this instance's pager.
     */
    public static NonScrollableViewPager viewPager;

    public TextView widgets, setting;
    public ImageView img_back_Setting, feedback;

    //banner ads
    public FrameLayout adView;
    public RelativeLayout add_lay;
    /**
     * Preferences, preferencesExit and preferencesAppOpen all come from
     * getPreferences(MODE_PRIVATE), so they point at the same per-activity file under the
     * different keys "preferences", "preferencesExit" and "exit".
     */
    public static SharedPreferences Preferences;
    public static SharedPreferences.Editor Editor;
    public static SharedPreferences preferencesExit;
    public static SharedPreferences.Editor editorExit;
    public static SharedPreferences preferencesAppOpen;
    public static SharedPreferences.Editor editorAppOpen;
    public static boolean reviewFlag;
    public static boolean fromexit;
    /**
     * After onCreate, counter holds the default-preferences launch count ("IOS_Counter_1") and
     * Exit_counter holds "IOS_Counter_Exit". Both overwrite the per-activity values read just
     * before them.
     */
    public static int counter, Exit_counter;
    public Dialog exitdialog;

    public FrameLayout adView_Exit;
    public View v;
    public Space space;
    public ImageView star1, star2, star3, star4, star5, submit;
    /**
     * Set true after the first launch count in this process, so recreating the activity does not
     * count or prompt for a review again.
     */
    public static boolean dataLoaded;
    public TextView tvSpace;

    /**
     * The shown code only reads this flag and resets it to false. It never sets it to true.
     */
    public static boolean doubleBackToExitPressedOnce;
    /**
     * Screen height in pixels, read in onCreate. It sizes the exit dialog's spacer and the media
     * image in showGoogleNativeAd.
     */
    public int heightss;
    /**
     * A single listener instance, so the unregister in onStop matches the earlier register calls.
     */
    public final InstallStateListener installStateListener = new InstallStateListener(this);

    public TabLayout tabLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The first visit only starts a load. Later visits show the interstitial only when it is
        // ready and the home flag is "yes", so nothing is shown while a load is still pending.
        if (!AdConfig.loadRequested) {
            InterstitialAdManager.loadInterstitial(HomeActivity.this);
        } else {
            if (AdConfig.isInterstitialReady) {
                if (AdConfig.isHomeInterShow.equals("yes")) {
                    InterstitialAdManager.showInterstitialIfReady(HomeActivity.this);
                }
            }
        }

        // The app-open manager is created only when no app-open ad is cached and the application
        // instance is available.
        if (AppOpenManagerNew_Widget.appOpenAd == null) {
            MainApplication mainApplication = MainApplication.getInstance();
            if (mainApplication != null) {
                new AppOpenManagerNew_Widget(mainApplication);
            }
        }

        MainApplication.mFirebaseAnalytics.logEvent("HomeActivity_onCreate", new Bundle());
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
        img_back_Setting = findViewById(R.id.imgback_seting);
        widgets = findViewById(R.id.texwidgets);
        setting = findViewById(R.id.textsetting);
        feedback = findViewById(R.id.feedbackac);

        // getStringExtra returns null when the extra is absent, hence the null check before
        // comparing with "GG1".
        String valueForMainAct = getIntent().getStringExtra("GGG");
        if (valueForMainAct != null) {
            if (valueForMainAct.equals("GG1")) {
                Toast.makeText(
                        HomeActivity.this,
                        "Widgets Added To Home Screen", Toast.LENGTH_SHORT).show();
            }

        }

        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText(getString(R.string.Widgets__));
        // addTab selects a tab only when the list is still empty, so the first tab added starts
        // selected.
        tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText(getString(R.string.Settings___));
        tabLayout.addTab(tab2);

        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        // The tab count is 2 at this point, so the adapter is built for two pages.
        final HomePagerAdapter adapter = new HomePagerAdapter(
                getSupportFragmentManager(), tabLayout.getTabCount(), HomeActivity.this);
        viewPager.setAdapter(adapter);
        // A limit of 3 exceeds the two pages, so both fragments stay alive when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        // Positions index into HomePagerAdapter.tabTitles and tabIcons, so both arrays need at
        // least getTabCount() entries.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View customView = LayoutInflater.from(HomePagerAdapter.context).inflate(R.layout.ic_teblout, null);
            TextView textView = customView.findViewById(R.id.tx_A);
            textView.setText(HomePagerAdapter.tabTitles[i]);
            ImageView imageView = customView.findViewById(R.id.im_A);
            imageView.setImageResource(HomePagerAdapter.tabIcons[i]);
            tab.setCustomView(customView);
            // Tab 0 starts selected, so the header shows the widgets title and feedback icon, and
            // this tab gets the selected icon and black text.
            if (i == 0) {
                widgets.setVisibility(View.VISIBLE);
                feedback.setVisibility(View.VISIBLE);
                img_back_Setting.setVisibility(View.GONE);
                setting.setVisibility(View.GONE);
                ImageView imageView1 = tab.getCustomView().findViewById(R.id.im_A);
                imageView1.setImageResource(R.drawable.ic_widgets_select);
                TextView textView1 = tab.getCustomView().findViewById(R.id.tx_A);
                textView1.setTextColor(getResources().getColor(R.color.black));

            }
        }

        TabSelectionListener tabSelectionListener = new TabSelectionListener(this, 1);
        // addOnTabSelectedListener guards against registering an equal listener twice.
        tabLayout.addOnTabSelectedListener(tabSelectionListener);

        feedback.setOnClickListener(new HomeActivityClickListener(this, 7));
        img_back_Setting.setOnClickListener(new HomeActivityClickListener(this, 8));

        add_lay = findViewById(R.id.add_lay);
        adView = findViewById(R.id.frame);


        // Three outcomes: if homeNativeGoogleShow is not "yes", the banner area is hidden. If the
        // more-app flag is "yes", the house banner is shown only when the promoted list has
        // entries. Otherwise an AdMob native ad loads when canShowAds allows it.
        if (AdConfig.homeNativeGoogleShow.equals("yes")) {
            if (AdConfig.onlyShowMoreAppNativeBanner.equals("yes")) {
                if (GetadsKeyOnline.moreapp_list != null && GetadsKeyOnline.moreapp_list.size() > 0) {
                    showSmallNativeBanner();
                }
            } else {
                if (AdConfig.canShowAds(HomeActivity.this)) {
                    loadNativeAd(adView, AdConfig.homeNativeBannerId);
                }
            }
        } else {
            add_lay.setVisibility(View.GONE);
        }

        if (!dataLoaded) {
            Preferences = getPreferences(MODE_PRIVATE);
            Editor = Preferences.edit();

            // This per-activity count is incremented and saved, but counter is then replaced by
            // the default-preferences value below.
            counter = Preferences.getInt("preferences", 0);
            counter++;
            Editor.putInt("preferences", counter);
            Editor.commit();

            SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(this);
            // Example: on the first launch the stored 0 becomes 1. On the next process start 1
            // becomes 2, and the review flow is requested.
            counter = preferences2.getInt("IOS_Counter_1", 0);
            counter++;
            SharedPreferences.Editor editor2 = preferences2.edit();
            editor2.putInt("IOS_Counter_1", counter);
            editor2.commit();
            dataLoaded = true;
            // Ask for a review on the second launch
            if (counter == 2) {
                manager = ReviewManagerFactory.create(HomeActivity.this);
                manager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(this, 3));
            }
        }

        preferencesAppOpen = getPreferences(MODE_PRIVATE);
        editorAppOpen = preferencesAppOpen.edit();
        // Not gated by dataLoaded, so this "exit" count grows on every onCreate, including
        // recreation.
        int current_Exit = preferencesAppOpen.getInt("exit", 0) + 1;
        editorAppOpen.putInt("exit", current_Exit);
        editorAppOpen.commit();

        appUpdateManager = AppUpdateManagerFactory.create(HomeActivity.this);
        // The creation-time check uses listener code 1, and onResume uses code 0.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new HomeUpdateListener(this, 1));
        appUpdateManager.registerListener(installStateListener);

        exitdialog = new Dialog(HomeActivity.this);

        // The big-ad layout is used when exitNativeAdShow is "yes". Otherwise the exit counters
        // are bumped and the rating layout is used.
        if (AdConfig.exitNativeAdShow.equals("yes")) {
            v = getLayoutInflater().inflate(R.layout.dialog_exit_big_ad, null);
        } else {
            preferencesExit = getPreferences(MODE_PRIVATE);
            editorExit = preferencesExit.edit();

            // Like "exit", these counts rise on every onCreate in this branch. With
            // exitNativeAdShow set to "yes", Exit_counter is left unchanged here.
            Exit_counter = preferencesExit.getInt("preferencesExit", 0);
            Exit_counter++;
            editorExit.putInt("preferencesExit", Exit_counter);
            editorExit.commit();

            SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Exit_counter = defaultPreferences.getInt("IOS_Counter_Exit", 0);
            Exit_counter++;
            SharedPreferences.Editor defaultEditor = defaultPreferences.edit();
            defaultEditor.putInt("IOS_Counter_Exit", Exit_counter);
            defaultEditor.commit();
            v = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        heightss = displayMetrics.heightPixels;


        // The content view must be set before exitdialog.findViewById below can find the rating
        // views.
        exitdialog.setContentView(v);
        exitdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        exitdialog.setCancelable(true);

        RelativeLayout exitAddLay = v.findViewById(R.id.add_lay);
        // Looked up in v, so this R.id.frame is the dialog's frame, not the activity banner frame
        // with the same id.
        adView_Exit = v.findViewById(R.id.frame);

        exitdialog.setCanceledOnTouchOutside(false);

        // Both layouts get a transparent window. The big-ad dialog sits at the bottom and the
        // rating dialog is centred.
        if (AdConfig.exitNativeAdShow.equals("yes")) {
            exitdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitdialog.getWindow().setGravity(Gravity.BOTTOM);

        } else {
            exitdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitdialog.getWindow().setGravity(Gravity.CENTER);
        }


        if (AdConfig.exitNativeAdShow.equals("yes")) {
            TextView tap_to_exit = v.findViewById(R.id.tap_to_exit);
            space = v.findViewById(R.id.space);
            tvSpace = v.findViewById(R.id.tvSpace);

            tap_to_exit.setOnClickListener(new HomeActivityClickListener(this, 9));

            // The house ad appears only with a non-empty promoted list. The AdMob path first sizes
            // the spacer, for example a heightss of 2400 gives 400px, and then loads the ad.
            if (AdConfig.onlyShowMoreAppNative.equals("yes")) {
                if (GetadsKeyOnline.moreapp_list != null
                        && GetadsKeyOnline.moreapp_list.size() > 0) {
                    showGoogleNativeAd();
                }
            } else {
                ViewGroup.LayoutParams layoutParams = space.getLayoutParams();

                layoutParams.height = heightss / 6;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                space.setLayoutParams(layoutParams);

                loadExitBigAd(AdConfig.exitNativeAdId);
            }

        } else {

            // These views exist only in the dialog_exit layout, which this branch inflated.
            LinearLayout rt = exitdialog.findViewById(R.id.loutret);
            LinearLayout editapp = exitdialog.findViewById(R.id.editapp);
            star1 = exitdialog.findViewById(R.id.star1);
            star2 = exitdialog.findViewById(R.id.star2);
            submit = exitdialog.findViewById(R.id.imgrt11);
            star3 = exitdialog.findViewById(R.id.star3);
            star4 = exitdialog.findViewById(R.id.star4);
            star5 = exitdialog.findViewById(R.id.star5);

            // Each view gets its own HomeActivityClickListener code: submit 10, editapp 0, stars 1
            // to 5 matching their position, and rt 6.
            submit.setOnClickListener(new HomeActivityClickListener(this, 10));
            editapp.setOnClickListener(new HomeActivityClickListener(this, 0));

            //setting RatingBar

            star1.setOnClickListener(new HomeActivityClickListener(this, 1));
            star2.setOnClickListener(new HomeActivityClickListener(this, 2));
            star3.setOnClickListener(new HomeActivityClickListener(this, 3));
            star4.setOnClickListener(new HomeActivityClickListener(this, 4));
            star5.setOnClickListener(new HomeActivityClickListener(this, 5));

            rt.setOnClickListener(new HomeActivityClickListener(this, 6));

        }

    }

    /**
     * Requests an AdMob native ad for the exit dialog, passing the content-rating cap through the
     * AdMob network extras. NativeAdLoadedListener3 receives the loaded ad, and HomeAdListener
     * code 0 receives ad events.
     */
    public final void loadExitBigAd(String exitbigbanner) {

        // The builder is not kept, so each call creates and fires a fresh loader.
        AdLoader.Builder builder = new AdLoader.Builder(this, exitbigbanner);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        AdRequest refreshRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        builder.forNativeAd(new NativeAdLoadedListener3(HomeActivity.this))
                .withAdListener(new HomeAdListener(this, 0))
                .build()
                .loadAd(refreshRequest);
    }


    /**
     * Requests a native ad for the given frame. The parameter shadows the adView field, and
     * NativeAdRenderer gets the frame passed in. Ad events go to HomeAdListener code 1.
     */
    public final void loadNativeAd(FrameLayout adView, String id) {

        AdLoader adLoader = new AdLoader.Builder(this, id)
                .forNativeAd(new NativeAdRenderer(HomeActivity.this, adView))
                .withAdListener(new HomeAdListener(this, 1))
                .build();

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();


        adLoader.loadAd(adRequest);
    }

    /**
     * Fills the home banner frame with one promoted app from GetadsKeyOnline.moreapp_list. Callers
     * must first check that the list is non-null and non-empty.
     */
    public final void showSmallNativeBanner() {

        // This local view shadows the field, so this.adView below refers to the activity's banner
        // frame.
        View adView;
        adView = getLayoutInflater().inflate(R.layout.small_native_banner_clone, null);

        ImageView appIcon = adView.findViewById(R.id.app_icon);
        TextView appName = adView.findViewById(R.id.app_title);
        TextView appDes = adView.findViewById(R.id.app_des);
        Button btnDownLoad = adView.findViewById(R.id.button_action);

        this.adView.removeAllViews();
        this.adView.addView(adView);

        // Rotate through the promoted apps
        AdConfig.moreAppIndex++;
        // The shared index is incremented before use and wraps only on reaching exactly the list
        // size. Example: size 3, index 2 becomes 3, then wraps to 0.
        if (GetadsKeyOnline.moreapp_list.size() == AdConfig.moreAppIndex) {
            AdConfig.moreAppIndex = 0;
        }
        int current = AdConfig.moreAppIndex;


        // Glide.with fails on a destroyed activity, so the icon load is skipped in that state.
        if (!isDestroyed()) {
            Glide.with(HomeActivity.this).load(GetadsKeyOnline.moreapp_list.get(current).getAppIcon()).into(appIcon);
        }

        appName.setText(GetadsKeyOnline.moreapp_list.get(current).getAppName());

        appDes.setText(GetadsKeyOnline.moreapp_list.get(current).getAppDescription());

        btnDownLoad.setText("Install");

        // The whole card and the install button both open the same app index, with different
        // listener codes.
        adView.setOnClickListener(new MoreAppClickListener5(this, current, 0));
        btnDownLoad.setOnClickListener(new MoreAppClickListener5(this, current, 4));

    }


    /**
     * Fills the exit dialog's ad frame with a promoted app, using the same rotating index as
     * showSmallNativeBanner. It needs tvSpace, which is set only on the big-ad exit path, and a
     * non-empty promoted list.
     */
    public final void showGoogleNativeAd() {
        tvSpace.setVisibility(View.GONE);

        View unifiedNativeLayout = getLayoutInflater().inflate(R.layout.google_native_clone, null);

        ImageView appIcon = unifiedNativeLayout.findViewById(R.id.appinstall_app_icon);
        TextView appName = unifiedNativeLayout.findViewById(R.id.appinstall_headline1);
        TextView appDes = unifiedNativeLayout.findViewById(R.id.appinstall_body);
        RelativeLayout viewAd = unifiedNativeLayout.findViewById(R.id.view_ad);
        TextView btnInstall = unifiedNativeLayout.findViewById(R.id.appinstall_call_to_action);

        adView_Exit.removeAllViews();
        adView_Exit.addView(unifiedNativeLayout);

        // Rotate through the promoted apps
        AdConfig.moreAppIndex++;
        if (GetadsKeyOnline.moreapp_list.size() == AdConfig.moreAppIndex) {
            AdConfig.moreAppIndex = 0;
        }
        int current = AdConfig.moreAppIndex;

        if (!isDestroyed()) {
            Glide.with(HomeActivity.this).load(GetadsKeyOnline.moreapp_list.get(current).getAppIcon()).into(appIcon);
        }

        appName.setText(GetadsKeyOnline.moreapp_list.get(current).getAppName());
        appDes.setText(GetadsKeyOnline.moreapp_list.get(current).getAppDescription());
        btnInstall.setText("Install");

        // Banner image takes a fifth of the screen height, at least 300px
        ImageView adMedia = unifiedNativeLayout.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams layoutParams = adMedia.getLayoutParams();
        // Example: heightss 2400 gives 480px. Heightss 1200 gives 240, which is raised to 300.
        if (heightss / 5 > 300) {
            layoutParams.height = heightss / 5;
        } else {
            layoutParams.height = 300;
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        adMedia.setLayoutParams(layoutParams);

        // A failure while loading the banner image is printed, and execution continues so the
        // click listeners are still attached.
        try {
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            if (!isDestroyed()) {
                Glide.with(HomeActivity.this).load(GetadsKeyOnline.moreapp_list.get(current).getAppBanner()).apply(options).into(adMedia);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The button, the ad area and the media image all target the same app index, each with its
        // own listener code.
        btnInstall.setOnClickListener(new MoreAppClickListener5(this, current, 1));
        viewAd.setOnClickListener(new MoreAppClickListener5(this, current, 2));
        adMedia.setOnClickListener(new MoreAppClickListener5(this, current, 3));
    }


    @Override
    public final void onBackPressed() {
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "HomeActivity_onBackPressed");
        // After this block runs, execution continues into the checks below.
        if (doubleBackToExitPressedOnce) {
            finishAffinity();
            // A no-argument Handler posts to the calling thread's looper, here the main thread,
            // 500ms after finishAffinity.
            new Handler().postDelayed(new ExitRunnable(0), 500);
            doubleBackToExitPressedOnce = false; // Reset the flag
        }
        // Back from the second tab returns to the first. On the first tab, the dialog shows when
        // exitNativeAdShow is "yes" or Exit_counter is 3, 6 or 9. Example: a count of 4 exits
        // directly.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        } else if (AdConfig.exitNativeAdShow.equals("yes")
                || Exit_counter == 3 || Exit_counter == 6 || Exit_counter == 9) {
            showExitDialog();
        } else {
            finishAffinity();
            new Handler().postDelayed(new ExitRunnable(1), 500);
        }
    }

    public final void showExitDialog() {
        // The isShowing check prevents a repeated back press from calling show again while the
        // dialog is open.
        if (exitdialog != null && !exitdialog.isShowing()) {
            AppOpenManagerNew_Widget.isShowingAd = true;
            exitdialog.show();
        }
    }

    /**
     * Opens the URL through any app that handles ACTION_VIEW. isShowingAd is set before the
     * attempt, whether or not an app is found.
     */
    public final void openStoreLink(Context context, String url) {
        AppOpenManagerNew_Widget.isShowingAd = true;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            Toast.makeText(context, "No app found to open this link", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "HomeActivity_onResume");

        // Checks for updates again on every resume, using listener code 0.
        if (appUpdateManager != null) {
            appUpdateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(new HomeUpdateListener(this, 0));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "HomeActivity_onStop");
        // Pairs with the registerListener calls in onCreate and onRestart.
        appUpdateManager.unregisterListener(installStateListener);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onRestart runs only after onStop, so this re-registration follows an unregister and
        // keeps a single registration.
        appUpdateManager.registerListener(installStateListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static pager, for example on recreation,
        // so it is cleared only when its context is this activity.
        if (viewPager != null && viewPager.getContext() == this) {
            viewPager = null;
        }
    }

    /**
     * Shows a snackbar with a RESTART action, telling the user an update is ready to install.
     */
    public final void popupSnackbarForCompleteUpdate() {
        // android.R.id.content is this activity's content root, so the snackbar appears whichever
        // tab is showing. The RESTART action goes to RestartAction code 6.
        Snackbar.make(findViewById(android.R.id.content), "App Update Almost done.", Snackbar.LENGTH_LONG)
                .setAction("RESTART", new RestartAction(this, 6))
                .setActionTextColor(getResources().getColor(R.color.black))
                .show();
    }

}
