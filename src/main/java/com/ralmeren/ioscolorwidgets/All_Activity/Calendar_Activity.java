/*
 * Shows a swipeable carousel of calendar widget previews in small, medium or long size and asks
 * the launcher to pin the matching home-screen widget, while also filling an ad slot. onCreate
 * reads the launching intent's "clickCalendar" and "itemschow" extras, stores the chosen size
 * under the "SML" preference, builds the ViewPager2 carousel through setupCarousel and hands this
 * activity to several listener objects. The stored "SML" value (0, 1 or 2) is the shared state
 * that decides both the carousel padding and which widget provider is pinned. When a result with
 * request code 108 arrives through onActivityResult or onRequestPermissionsResult, the shortcut
 * permission is checked, and then the static selectedItem page plus the stored size pick a pin
 * request and a code written to Weather_Activity.widgetSize.
 */
package com.ralmeren.ioscolorwidgets.All_Activity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.Widgets.LongWidget;
import com.ralmeren.ioscolorwidgets.Widgets.Small_Widget;
import com.ralmeren.ioscolorwidgets.Widgets.mediumWidget;
import com.ralmeren.ioscolorwidgets.ads.AppOpenManagerNew_Widget;
import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;
import com.ralmeren.ioscolorwidgets.AdConfig;
import com.ralmeren.ioscolorwidgets.InterstitialAdManager;
import com.ralmeren.ioscolorwidgets.PagerTransformer;
import com.ralmeren.ioscolorwidgets.PermissionDialog;
import com.ralmeren.ioscolorwidgets.CalendarAdapter;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;
import com.ralmeren.ioscolorwidgets.modelclass.ShortcutPermission;
import com.ralmeren.ioscolorwidgets.BaseActivity;
import com.ralmeren.ioscolorwidgets.WidgetPinner;
import com.ralmeren.ioscolorwidgets.PageChangeDispatcher;
import com.ralmeren.ioscolorwidgets.CalendarClickListener;
import com.ralmeren.ioscolorwidgets.AnalyticsLogger;
import com.ralmeren.ioscolorwidgets.MoreAppsClickListener;
import com.ralmeren.ioscolorwidgets.NativeAdListener2;
import com.ralmeren.ioscolorwidgets.ActivityAdListener;
import com.ralmeren.ioscolorwidgets.CalendarPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The fields are public, and the listener objects built in onCreate and setupCarousel each receive
 * a reference to this activity.
 */
public class Calendar_Activity extends BaseActivity {
    public LinearLayout addWidgetsLayout, dotsContainer;
    public RelativeLayout sizeLayout, addLayout;
    public ViewPager2 viewPager;
    public ImageView backImage;
    public TextView sizeText;
    public FrameLayout adFrame;

    /**
     * Holds drawable resource ids, six per list, added in parallel order by setupCarousel and
     * passed together to CalendarPagerAdapter.
     */
    public ArrayList smallIcons;
    public ArrayList mediumIcons;
    public ArrayList largeIcons;
    /**
     * Replaced with a new six-element array on every updateDots call.
     */
    public TextView[] dotViews;
    /**
     * When true, onResume sets AppOpenManagerNew_Widget.isShowingAd; it starts as false.
     */
    public boolean shouldShowAppOpenAd = false;

    /**
     * Page index read from the pager before a new adapter is installed and written back
     * afterwards, so rebuilding the carousel keeps the visible page.
     */
    public int currentPosition = 0;
    /**
     * Static, so it can be set without an activity instance; the next onResume of any instance
     * consumes it once.
     */
    public static boolean openHomeOnResume = false;
    /**
     * Static page index that the two result handlers use to choose a widgetSize code; only the
     * values 0 to 5 lead to a pin request.
     */
    public static int selectedItem = 0;


    /**
     * Shows one entry of GetadsKeyOnline.moreapp_list as a banner, rotating through the list
     * across calls via the shared AdConfig.moreAppIndex. The list must be non-empty, which
     * onCreate checks before calling this.
     */
    public final void showMoreAppBanner() {
        View adView = getLayoutInflater().inflate(R.layout.small_native_banner_clone, null);
        ImageView icon = adView.findViewById(R.id.app_icon);
        TextView headline = adView.findViewById(R.id.app_title);
        TextView body = adView.findViewById(R.id.app_des);
        Button cta = adView.findViewById(R.id.button_action);
        // Clearing first means repeated calls replace the banner instead of stacking views in the
        // frame.
        adFrame.removeAllViews();
        adFrame.addView(adView);
        // The index advances before it is read, so it steps to the next entry on each call.
        // Example with a list of 3: an index of 2 becomes 3, equals the size, and wraps to 0.
        AdConfig.moreAppIndex++;

        if (GetadsKeyOnline.moreapp_list.size() == AdConfig.moreAppIndex) {

            AdConfig.moreAppIndex = 0;
        }
        // Glide.with throws for a destroyed activity, so the icon load is skipped in that case
        // while the text fields are still filled.
        if (!isDestroyed()) {

            Glide.with(Calendar_Activity.this).load(GetadsKeyOnline.moreapp_list.get(AdConfig.moreAppIndex).getAppIcon()).into(icon);


        }
        headline.setText(GetadsKeyOnline.moreapp_list.get(AdConfig.moreAppIndex).getAppName());
        body.setText(GetadsKeyOnline.moreapp_list.get(AdConfig.moreAppIndex).getAppDescription());
        cta.setText("Install");
        // Both listeners capture the index as it is now; the flags 0 and 1 tell the whole card and
        // the button apart.
        adView.setOnClickListener(new MoreAppsClickListener(this, AdConfig.moreAppIndex, 0));
        cta.setOnClickListener(new MoreAppsClickListener(this, AdConfig.moreAppIndex, 1));

    }

    /**
     * Starts an asynchronous AdMob native ad load; the loaded ad goes to NativeAdListener2
     * together with the target frame, and load events go to ActivityAdListener.
     */
    public final void loadNativeAd(FrameLayout frameLayout, String unitId) {
        AdLoader adLoader = new AdLoader.Builder(this, unitId)
                .forNativeAd(new NativeAdListener2(this, frameLayout))

                .withAdListener(new ActivityAdListener(this, 0))
                .build();
        // The content rating cap from AdConfig is sent to the AdMob adapter as a network extras
        // bundle attached to the request.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adLoader.loadAd(adRequest);
    }

    public final void openLink(Context ctx, String link) {
        // The shared flag is set before the external activity is started, so it is already true
        // when this app moves to the background.
        AppOpenManagerNew_Widget.isShowingAd = true;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            ctx.startActivity(Intent.createChooser(intent, null));
        }
    }

    /**
     * Rebuilds the three icon lists and a new CalendarPagerAdapter, then configures the pager as a
     * peeking carousel. onCreate can call this twice in one launch; each call replaces the lists
     * and adapter and keeps the page that was showing.
     */
    public final void setupCarousel() {
        smallIcons = new ArrayList<>();
        smallIcons.add(R.drawable.ic_calendar1_small_in);
        smallIcons.add(R.drawable.ic_calendar2_small);
        smallIcons.add(R.drawable.ic_calendar3_small);
        smallIcons.add(R.drawable.ic_calendar4_small);
        smallIcons.add(R.drawable.ic_calendar5_small);
        smallIcons.add(R.drawable.ic_calendar6_small);

        mediumIcons = new ArrayList<>();
        mediumIcons.add(R.drawable.ic_calendar1_medium);
        mediumIcons.add(R.drawable.ic_calendar2_medium);
        mediumIcons.add(R.drawable.ic_calendar3_medium);
        mediumIcons.add(R.drawable.ic_calendar4_medium);
        mediumIcons.add(R.drawable.ic_calendar5_medium);
        mediumIcons.add(R.drawable.ic_calendar6_medium);


        largeIcons = new ArrayList<>();
        largeIcons.add(R.drawable.ic_calendar1_large);
        largeIcons.add(R.drawable.ic_calendar2_large);
        largeIcons.add(R.drawable.ic_calendar3_large);
        largeIcons.add(R.drawable.ic_calendar4_large);
        largeIcons.add(R.drawable.ic_calendar5_large);
        largeIcons.add(R.drawable.ic_calendar6_large);
        // Captured before setAdapter and reapplied at the end of this method without animation.
        currentPosition = viewPager.getCurrentItem();
        CalendarPagerAdapter adapter = new CalendarPagerAdapter(this, smallIcons, mediumIcons, largeIcons);
        viewPager.setAdapter(adapter);
        // With clipping off and horizontal padding set below, neighbouring pages draw into the
        // padded area on each side of the current one.
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        // Keeps up to three pages on each side attached, so the peeking neighbours already have
        // views for the transformer to work on.
        viewPager.setOffscreenPageLimit(3);
        // ViewPager2's first child is its internal RecyclerView; turning its overscroll off
        // removes the edge glow at the first and last page.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Calculate screen width
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width in physical pixels, not dp, so the buckets below depend on screen density as well
        // as physical size.
        int screenWidth = metrics.widthPixels;


        // Three width buckets: below 700, 700 to 900 inclusive, and above 900. For example, a 1080
        // px wide screen with "SML" stored as 1 uses padding_midum_up. A stored value outside 0 to
        // 2 leaves the padding unchanged.
        if (screenWidth >= 700 && screenWidth <= 900) {
            // The size is read from preferences into the shared PrefeManger.rvInt, which other
            // code also reads.
            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);

            if (PrefeManger.rvInt == 0) {
                int paddingPixels = getResources().getDimensionPixelOffset(R.dimen.padding_small);
                viewPager.setPadding(paddingPixels, 0, paddingPixels, 0);
            } else if (PrefeManger.rvInt == 1) {
                int paddingPixels = getResources().getDimensionPixelOffset(R.dimen.padding_midum);
                viewPager.setPadding(paddingPixels, 0, paddingPixels, 0);
            } else if (PrefeManger.rvInt == 2) {
                int paddingPixels = getResources().getDimensionPixelOffset(R.dimen.padding_long);
                viewPager.setPadding(paddingPixels, 0, paddingPixels, 0);
            }
        } else if (screenWidth < 700) {
            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);

            if (PrefeManger.rvInt == 0) {
                int paddingPixels = getResources().getDimensionPixelOffset(R.dimen.padding_small_in);
                viewPager.setPadding(paddingPixels, 0, paddingPixels, 0);
            } else if (PrefeManger.rvInt == 1) {
                int paddingPixels = getResources().getDimensionPixelOffset(R.dimen.padding_midum_in);
                viewPager.setPadding(paddingPixels, 0, paddingPixels, 0);
            } else if (PrefeManger.rvInt == 2) {
                int paddingPixels = getResources().getDimensionPixelOffset(R.dimen.padding_long_in);
                viewPager.setPadding(paddingPixels, 0, paddingPixels, 0);
            }
        } else if (screenWidth > 900) {
            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);

            if (PrefeManger.rvInt == 0) {
                int paddingPixels = getResources().getDimensionPixelOffset(R.dimen.padding_small_up);
                viewPager.setPadding(paddingPixels, 0, paddingPixels, 0);
            } else if (PrefeManger.rvInt == 1) {
                int paddingPixels = getResources().getDimensionPixelOffset(R.dimen.padding_midum_up);
                viewPager.setPadding(paddingPixels, 0, paddingPixels, 0);
            } else if (PrefeManger.rvInt == 2) {
                int paddingPixels = getResources().getDimensionPixelOffset(R.dimen.padding_long_up);
                viewPager.setPadding(paddingPixels, 0, paddingPixels, 0);
            }
        }

        // The composite holds only the single PagerTransformer added below.
        CompositePageTransformer compositeTransformer = new CompositePageTransformer();

        // Add the carousel transformer to the composite transformer's list
        compositeTransformer.addTransformer(new PagerTransformer(this, 1));
        viewPager.setPageTransformer(compositeTransformer);


        // false jumps straight to the saved page without a scroll animation.
        viewPager.setCurrentItem(currentPosition, false);


    }

    /**
     * Asks the launcher to pin the medium widget; the request is only attempted on API 26 and
     * above. Below that the method does nothing and shows no message.
     */
    public final void requestMediumWidgetPin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = this.getSystemService(AppWidgetManager.class);
            ComponentName myProvider = new ComponentName(this, mediumWidget.class);
            // Shows a toast instead when the manager is missing or the launcher does not support
            // pin requests.
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent intent = new Intent(this, mediumWidget.class);
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                // Android 12 and above require every PendingIntent to state its mutability, so
                // FLAG_IMMUTABLE is added there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags |= PendingIntent.FLAG_IMMUTABLE;
                }
                // All three pin methods use request code 0, but their intents name different
                // provider classes, so they produce distinct PendingIntents. FLAG_UPDATE_CURRENT
                // only refreshes a matching one.
                PendingIntent successCallback = PendingIntent.getBroadcast(this, 0, intent, flags);
                WidgetPinner.requestPin(appWidgetManager, myProvider, successCallback);
            } else {

                showCustomToast(this, getString(R.string.Cansupported));
            }
        }
    }

    /**
     * Same flow as requestMediumWidgetPin, targeting the Small_Widget provider.
     */
    public final void requestSmallWidgetPin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = this.getSystemService(AppWidgetManager.class);
            ComponentName myProvider = new ComponentName(this, Small_Widget.class);
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent intent = new Intent(this, Small_Widget.class);
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags |= PendingIntent.FLAG_IMMUTABLE;
                }
                PendingIntent successCallback = PendingIntent.getBroadcast(this, 0, intent, flags);
                WidgetPinner.requestPin(appWidgetManager, myProvider, successCallback);
            } else {
                showCustomToast(this, getString(R.string.Cansupported));
            }
        }
    }

    /**
     * Same flow as requestMediumWidgetPin, targeting the LongWidget provider.
     */
    public final void requestLongWidgetPin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = this.getSystemService(AppWidgetManager.class);
            ComponentName myProvider = new ComponentName(this, LongWidget.class);
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent intent = new Intent(this, LongWidget.class);
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags |= PendingIntent.FLAG_IMMUTABLE;
                }
                PendingIntent successCallback = PendingIntent.getBroadcast(this, 0, intent, flags);
                WidgetPinner.requestPin(appWidgetManager, myProvider, successCallback);
            } else {
                showCustomToast(this, getString(R.string.Cansupported));
            }
        }
    }

    /**
     * Shows a short toast built from a custom layout, placed at the bottom of the screen with a
     * 300 px upward offset.
     */
    public final void showCustomToast(Context context, String message) {
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_toast_layout, null);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText(message);
        toast.setGravity(Gravity.BOTTOM, 0, 300);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Rebuilds the page indicator as six text dots and highlights the dot at currentPosition. The
     * position must be 0 to 5; anything else throws ArrayIndexOutOfBoundsException. If the
     * container is missing, nothing is drawn.
     */
    public final void updateDots(int currentPosition) {
        dotViews = new TextView[6];

        if (dotsContainer != null) {

            // Clearing first keeps the dot count at six across repeated calls.
            dotsContainer.removeAllViews();

            for (int i = 0; i < dotViews.length; i++) {
                dotViews[i] = new TextView(this);
                // Each dot is text parsed from an HTML entity; setTextSize(35) is in sp.
                dotViews[i].setText(Html.fromHtml("&#8226"));
                dotViews[i].setTextSize(35);
                dotViews[i].setTextColor(getResources().getColor(R.color.ggg1));
                dotsContainer.addView(dotViews[i]);
            }


            for (int i = 0; i < dotViews.length; i++) {
                dotViews[i].setTextColor(getResources().getColor(R.color.ggg1));
            }


            // Only the current page's dot receives the second colour.
            dotViews[currentPosition].setTextColor(getResources().getColor(R.color.ggg2));
        } else {
            String T = SplashScreenActivity.appName;

        }
    }

    /**
     * super.onBackPressed runs first and finishes the activity; the interstitial attempt and the
     * analytics event follow it.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        InterstitialAdManager.showInterstitialIfReady(Calendar_Activity.this);

        String T = SplashScreenActivity.appName;

        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Calendar_Activity_onBackPressed");


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tries an interstitial before the layout is set, using this activity as the host.
        InterstitialAdManager.showInterstitialIfReady(Calendar_Activity.this);

        String T = SplashScreenActivity.appName;

        Bundle parms = new Bundle();
        // Logs the creation event straight to Firebase Analytics with an empty parameter bundle.
        MainApplication.mFirebaseAnalytics.logEvent("Calendar_Activity_onCreate", parms);
        setContentView(R.layout.activity_calendar);
        // Runs before the PrefeManger.rvSp and rvspEditor reads and writes below.
        PrefeManger.getpos(Calendar_Activity.this);
        backImage = findViewById(R.id.imgback_Calender);
        viewPager = findViewById(R.id.viewPager_Calender);
        sizeLayout = findViewById(R.id.loutsize_Calender);
        addWidgetsLayout = findViewById(R.id.addwidgets_Calender);
        sizeText = findViewById(R.id.smltext);
        dotsContainer = findViewById(R.id.idiketer2);

        Intent intent = getIntent();
        // Sizing from the intent only happens when extras are present. Without them, the carousel
        // uses whatever "SML" value was stored earlier.
        if (intent != null && intent.getExtras() != null) {

            // "clickCalendar" picks the size: 0 is small and 1 is medium; any other value skips
            // the switch. "itemschow" is the starting page and defaults to 0.
            int value = intent.getIntExtra("clickCalendar", 0);
            int itemschow = intent.getIntExtra("itemschow", 0);
            switch (value) {
                case 0: {
                    PrefeManger.rvSp.getInt("SML", 0);
                    PrefeManger.rvInt = 0;
                    PrefeManger.rvspEditor.putInt("SML", 0);
                    // apply() updates the in-memory preferences at once, so the getInt inside
                    // setupCarousel already sees the new size while the disk write finishes later.
                    PrefeManger.rvspEditor.apply();
                    sizeText.setText(getResources().getString(R.string.Small_));
                    setupCarousel();
                    // Must follow setupCarousel, because the adapter that supplies the pages is
                    // installed there. This call scrolls with animation.
                    viewPager.setCurrentItem(itemschow);
                    // Stores the page for the result handlers; an "itemschow" value above 5 would
                    // make updateDots throw.
                    selectedItem = itemschow;
                    updateDots(itemschow);
                }
                break;
                case 1: {
                    PrefeManger.rvSp.getInt("SML", 1);
                    PrefeManger.rvInt = 1;
                    PrefeManger.rvspEditor.putInt("SML", 1);
                    PrefeManger.rvspEditor.apply();
                    sizeText.setText(getResources().getString(R.string.Medium__));
                    // Same sequence as the small case, using the stored value 1 and the medium
                    // label.
                    setupCarousel();
                    viewPager.setCurrentItem(itemschow);
                    selectedItem = itemschow;
                    updateDots(itemschow);
                }
                break;

            }

            Calendar calendar = Calendar.getInstance();
            CalendarAdapter calendarAdapter = new CalendarAdapter(this, calendar);
        }
        Calendar calendar = Calendar.getInstance();
        CalendarAdapter calendarAdapter = new CalendarAdapter(this, calendar);


        // Each listener receives this activity plus a distinct index (0 back, 1 size, 2 add).
        backImage.setOnClickListener(new CalendarClickListener(this, 0));

        sizeLayout.setOnClickListener(new CalendarClickListener(this, 1));
        // Runs on every launch. When the extras branch already built the carousel, this rebuild
        // keeps the chosen page because setupCarousel captures the current item first.
        setupCarousel();

        addWidgetsLayout.setOnClickListener(new CalendarClickListener(this, 2));

        // Register the page change callback on the pager's callback list
        viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 2));

        addLayout = findViewById(R.id.add_lay);
        adFrame = findViewById(R.id.frame);
        // The ad slot is hidden only when calendarNativeGoogleShow is not "yes". If the more-apps
        // mode is on but the list is empty or null, no ad is shown and the container stays
        // visible.
        if (AdConfig.calendarNativeGoogleShow.equals("yes")) {
            if (AdConfig.onlyShowMoreAppNativeBanner.equals("yes")) {
                if (GetadsKeyOnline.moreapp_list != null && GetadsKeyOnline.moreapp_list.size() > 0) {
                    showMoreAppBanner();
                }
            } else if (AdConfig.canLoadAds(Calendar_Activity.this)) {
                loadNativeAd(adFrame, AdConfig.calendarNativeBannerId);
            }

        } else {
            addLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        String T = SplashScreenActivity.appName;

        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Calendar_Activity_onResume");

        // The flag is cleared before HomeActivity is started, so it fires once per setting.
        if (openHomeOnResume) {
            openHomeOnResume = false;
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            showCustomToast(this, getString(R.string.Widget_add));
        }
        if (shouldShowAppOpenAd) {
            AppOpenManagerNew_Widget.isShowingAd = true;
        }
    }

    /**
     * Handles request code 108 the same way as onRequestPermissionsResult, so both return paths
     * lead to the same pin decision. If the shortcut permission check reports denied, it shows
     * PermissionDialog(5); otherwise it pins a widget.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 108) {


            int permissionCheck = ShortcutPermission.check(this);
            if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                PermissionDialog dialog = new PermissionDialog(5);
                dialog.show(this, this);
            } else {


                // Every case repeats one pattern: the stored "SML" size picks the pin method, and
                // the pair of page and size picks a code for Weather_Activity.widgetSize. Example:
                // page 2 with size 1 calls requestMediumWidgetPin and stores 58. A page outside 0
                // to 5, or a size outside 0 to 2, does nothing.
                switch (selectedItem) {
                    case 0:
                        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                        if (PrefeManger.rvInt == 0) {
                            requestSmallWidgetPin();
                            // The code is written in the same call that sends the pin request, so
                            // it is set before this method returns.
                            Weather_Activity.widgetSize = 51;

                        } else if (PrefeManger.rvInt == 1) {
                            requestMediumWidgetPin();
                            Weather_Activity.widgetSize = 52;

                        } else if (PrefeManger.rvInt == 2) {
                            Weather_Activity.widgetSize = 53;
                            requestLongWidgetPin();
                        }
                        break;
                    case 1:
                        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                        if (PrefeManger.rvInt == 0) {
                            requestSmallWidgetPin();
                            Weather_Activity.widgetSize = 54;

                        } else if (PrefeManger.rvInt == 1) {
                            requestMediumWidgetPin();
                            Weather_Activity.widgetSize = 55;

                        } else if (PrefeManger.rvInt == 2) {
                            Weather_Activity.widgetSize = 56;
                            requestLongWidgetPin();
                        }
                        break;
                    case 2:
                        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                        if (PrefeManger.rvInt == 0) {
                            requestSmallWidgetPin();
                            Weather_Activity.widgetSize = 57;

                        } else if (PrefeManger.rvInt == 1) {
                            requestMediumWidgetPin();
                            Weather_Activity.widgetSize = 58;

                        } else if (PrefeManger.rvInt == 2) {
                            Weather_Activity.widgetSize = 59;
                            requestLongWidgetPin();
                        }
                        break;
                    case 3:
                        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                        if (PrefeManger.rvInt == 0) {
                            requestSmallWidgetPin();
                            Weather_Activity.widgetSize = 60;

                        } else if (PrefeManger.rvInt == 1) {
                            requestMediumWidgetPin();
                            Weather_Activity.widgetSize = 61;

                        } else if (PrefeManger.rvInt == 2) {
                            Weather_Activity.widgetSize = 62;
                            requestLongWidgetPin();
                        }
                        break;
                    // Page 4 maps to the codes 75 to 77, while page 5 below uses 63 to 65; the
                    // codes do not follow page order.
                    case 4:
                        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                        if (PrefeManger.rvInt == 0) {
                            requestSmallWidgetPin();
                            Weather_Activity.widgetSize = 75;

                        } else if (PrefeManger.rvInt == 1) {
                            requestMediumWidgetPin();
                            Weather_Activity.widgetSize = 76;

                        } else if (PrefeManger.rvInt == 2) {
                            Weather_Activity.widgetSize = 77;
                            requestLongWidgetPin();
                        }
                        break;
                    case 5:
                        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                        if (PrefeManger.rvInt == 0) {
                            requestSmallWidgetPin();
                            Weather_Activity.widgetSize = 63;

                        } else if (PrefeManger.rvInt == 1) {
                            requestMediumWidgetPin();
                            Weather_Activity.widgetSize = 64;

                        } else if (PrefeManger.rvInt == 2) {
                            Weather_Activity.widgetSize = 65;
                            requestLongWidgetPin();
                        }
                        break;
                }
            }

        }

    }

    /**
     * Repeats the request code 108 handling of onActivityResult with an identical page-and-size
     * table. A change to either table has to be copied to the other, or the two paths will pin
     * with different codes.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 108) {
            int permissionCheck = ShortcutPermission.check(this);
            if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                PermissionDialog dialog = new PermissionDialog(5);
                dialog.show(this, this);
            } else {

                // Example: page 5 with size 2 stores 65 and then calls requestLongWidgetPin.
                switch (selectedItem) {
                    case 0:
                        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                        if (PrefeManger.rvInt == 0) {
                            requestSmallWidgetPin();
                            Weather_Activity.widgetSize = 51;

                        } else if (PrefeManger.rvInt == 1) {
                            requestMediumWidgetPin();
                            Weather_Activity.widgetSize = 52;

                        } else if (PrefeManger.rvInt == 2) {
                            Weather_Activity.widgetSize = 53;
                            requestLongWidgetPin();
                        }
                        break;
                    case 1:
                        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                        if (PrefeManger.rvInt == 0) {
                            requestSmallWidgetPin();
                            Weather_Activity.widgetSize = 54;

                        } else if (PrefeManger.rvInt == 1) {
                            requestMediumWidgetPin();
                            Weather_Activity.widgetSize = 55;

                        } else if (PrefeManger.rvInt == 2) {
                            Weather_Activity.widgetSize = 56;
                            requestLongWidgetPin();
                        }
                        break;
                    case 2:
                        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                        if (PrefeManger.rvInt == 0) {
                            requestSmallWidgetPin();
                            Weather_Activity.widgetSize = 57;

                        } else if (PrefeManger.rvInt == 1) {
                            requestMediumWidgetPin();
                            Weather_Activity.widgetSize = 58;

                        } else if (PrefeManger.rvInt == 2) {
                            Weather_Activity.widgetSize = 59;
                            requestLongWidgetPin();
                        }
                        break;
                    case 3:
                        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                        if (PrefeManger.rvInt == 0) {
                            requestSmallWidgetPin();
                            Weather_Activity.widgetSize = 60;

                        } else if (PrefeManger.rvInt == 1) {
                            requestMediumWidgetPin();
                            Weather_Activity.widgetSize = 61;

                        } else if (PrefeManger.rvInt == 2) {
                            Weather_Activity.widgetSize = 62;
                            requestLongWidgetPin();
                        }
                        break;
                    case 4:
                        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                        if (PrefeManger.rvInt == 0) {
                            requestSmallWidgetPin();
                            Weather_Activity.widgetSize = 75;

                        } else if (PrefeManger.rvInt == 1) {
                            requestMediumWidgetPin();
                            Weather_Activity.widgetSize = 76;

                        } else if (PrefeManger.rvInt == 2) {
                            Weather_Activity.widgetSize = 77;
                            requestLongWidgetPin();
                        }
                        break;
                    // Same mapping as case 5 in onActivityResult: sizes 0, 1 and 2 store 63, 64
                    // and 65.
                    case 5:
                        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                        if (PrefeManger.rvInt == 0) {
                            requestSmallWidgetPin();
                            Weather_Activity.widgetSize = 63;

                        } else if (PrefeManger.rvInt == 1) {
                            requestMediumWidgetPin();
                            Weather_Activity.widgetSize = 64;

                        } else if (PrefeManger.rvInt == 2) {
                            Weather_Activity.widgetSize = 65;
                            requestLongWidgetPin();
                        }
                        break;
                }
            }
        }
    }
}
