/*
 * Clock widget picker screen: shows ten clock designs in a paged carousel at one of three sizes
 * (small, medium, long), lets the user pin the matching home-screen widget, and fills an ad slot.
 * When launched with extras, onCreate saves the size index under the "SML" preference key, builds
 * the pager through setupPager and marks the page in updateDots. The static widgetType and the
 * stored "SML" value are shared state: the permission and activity-result callbacks read both to
 * choose a requestPin* method and the number written to Weather_Activity.widgetSize. Each
 * requestPin* method asks AppWidgetManager to pin one provider class and reports lack of support
 * through the custom toast from showToast. The ad slot gets either an in-app more-apps banner or a
 * loaded native ad, chosen by AdConfig strings.
 */
package com.ralmeren.ioscolorwidgets.All_Activity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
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
import com.ralmeren.ioscolorwidgets.AnalyticsLogger;
import com.ralmeren.ioscolorwidgets.ActivityAdListener;
import com.ralmeren.ioscolorwidgets.ClockClickListener;
import com.ralmeren.ioscolorwidgets.ClockMoreAppClickListener;
import com.ralmeren.ioscolorwidgets.NativeAdLoadedListener4;
import com.ralmeren.ioscolorwidgets.CalendarPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Extends BaseActivity; each lifecycle override here calls super first and then adds its ad,
 * analytics or widget-pinning steps.
 */
public class Clock_Activity extends BaseActivity {
    public ImageView backImage;
    /**
     * Carousel of clock previews; setupPager replaces its adapter and padding, and its page index
     * is the same index used by updateDots and by the "itemschow" launch extra.
     */
    public ViewPager2 pager;
    public LinearLayout addWidgetsLayout;

    public RelativeLayout sizeLayout;
    public TextView sizeLabel;
    /**
     * Parallel lists of ten drawables each; index i in every list is the same clock design at
     * small, medium and long size, and all three go together to CalendarPagerAdapter.
     */
    public ArrayList<Integer> smallIcons, mediumIcons, largeIcons;
    /**
     * Static, so it outlives this instance; when true, the next onResume sends the user to
     * HomeActivity once and resets it to false.
     */
    public static boolean returnToHome = false;
    public RelativeLayout addLayout;
    /**
     * Starts false; while true, every onResume sets AppOpenManagerNew_Widget.isShowingAd.
     */
    public boolean appOpenSuppressed = false;
    /**
     * Static index of the clock design picked at launch (from "itemschow"); the permission and
     * result callbacks map values 0 to 9 to pin requests, and any other value pins nothing.
     */
    public static int widgetType = 0;
    /**
     * Page index captured in setupPager before the adapter is replaced and restored right after.
     */
    public int currentPosition = 0;


    /**
     * Filled by updateDots with ten bullet TextViews, one per clock design.
     */
    public TextView[] dots;
    public LinearLayout dotsContainer;
    /**
     * Container that receives either the more-apps banner view or the native ad.
     */
    public FrameLayout adFrame;

    /**
     * Fills adFrame with a house banner for the next entry of GetadsKeyOnline.moreapp_list. The
     * list must hold at least one entry, as onCreate checks before calling, since the index is
     * advanced and then used with only the wrap-around as a bound.
     */
    public final void showMoreAppBanner() {
        LayoutInflater nativeAdlayoutInflater = getLayoutInflater();
        View adView = nativeAdlayoutInflater.inflate(R.layout.small_native_banner_clone, null);
        ImageView adIconView = adView.findViewById(R.id.app_icon);
        TextView adHeadlineView = adView.findViewById(R.id.app_title);
        TextView adadvertiserView = adView.findViewById(R.id.app_des);
        Button installButton = adView.findViewById(R.id.button_action);

        // Clears earlier content first so repeated calls replace the banner instead of stacking
        // views.
        adFrame.removeAllViews();
        adFrame.addView(adView);

        // The shared index moves before use, so successive calls rotate through the list; with
        // three entries and index 2, it becomes 3, equals the size and wraps to 0, so entry 0 is
        // shown.
        AdConfig.moreAppIndex++;
        if (GetadsKeyOnline.moreapp_list.size() == AdConfig.moreAppIndex) {
            AdConfig.moreAppIndex = 0;
        }

        // Copied into a final local so both click listeners capture the entry shown now, even if a
        // later call advances the shared index.
        final int finalJ = AdConfig.moreAppIndex;
        // Glide.with rejects a destroyed activity, so only the icon load is skipped in that case;
        // the text fields below are still filled.
        if (!this.isDestroyed()) {
            Glide.with(this)
                    .load(GetadsKeyOnline.moreapp_list.get(finalJ).getAppIcon())
                    .into(adIconView);
        }
        adHeadlineView.setText(GetadsKeyOnline.moreapp_list.get(finalJ).getAppName());
        adadvertiserView.setText(GetadsKeyOnline.moreapp_list.get(finalJ).getAppDescription());
        installButton.setText("Install");
        // Card and button open the same entry; the listeners differ only in the last argument, 0
        // for the card and 1 for the button.
        adView.setOnClickListener(new ClockMoreAppClickListener(this, finalJ, 0));
        installButton.setOnClickListener(new ClockMoreAppClickListener(this, finalJ, 1));
    }

    /**
     * Requests one native ad for the given unit id; NativeAdLoadedListener4 gets the target frame
     * for the loaded ad, and ActivityAdListener receives the request's ad events. The call returns
     * at once and the ad arrives asynchronously.
     */
    public final void loadNativeAd(FrameLayout adFrame, String adUnitId) {
        AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
                .forNativeAd(new NativeAdLoadedListener4(this, adFrame))
                .withAdListener(new ActivityAdListener(this, 1))
                .build();
        Bundle extras = new Bundle();
        // "max_ad_content_rating" is the AdMob network extra that caps the content rating of ads
        // served. Its value comes from AdConfig.maxAdContentRating.
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
        // The extras bundle is registered for the AdMob adapter class, so the rating cap travels
        // with this request only.
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adLoader.loadAd(request);
    }

    /**
     * Opens url with an ACTION_VIEW intent, setting the shared
     * AppOpenManagerNew_Widget.isShowingAd flag before leaving the app. If no activity accepts the
     * intent directly, the same intent is retried wrapped in a system chooser with no title.
     */
    public final void openUrl(Context context, String url) {
        AppOpenManagerNew_Widget.isShowingAd = true;
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url));
            context.startActivity(Intent.createChooser(intent2, null));
        }
    }

    /**
     * Builds the carousel: creates the three drawable lists, installs a new CalendarPagerAdapter,
     * sets page padding from screen width and the saved "SML" size, adds the page transformer and
     * returns to the page shown before. onCreate saves "SML" before calling this, so the padding
     * matches the size label it sets.
     */
    public final void setupPager() {
        // All three lists hold ten entries in the same design order; updateDots also draws exactly
        // ten dots, so the counts must stay equal.
        smallIcons = new ArrayList<>();
        smallIcons.add(R.drawable.ic_clock1_small_in);
        smallIcons.add(R.drawable.ic_clock2_small_in_in);
        smallIcons.add(R.drawable.ic_clock3_small_in);
        smallIcons.add(R.drawable.ic_clock4_small_in);
        smallIcons.add(R.drawable.ic_clock5_small_in);
        smallIcons.add(R.drawable.ic_clock6_small_in);
        smallIcons.add(R.drawable.ic_clock7_small_in);
        smallIcons.add(R.drawable.ic_clock8_small);
        smallIcons.add(R.drawable.ic_clock9_small);
        smallIcons.add(R.drawable.ic_clock10_small);

        mediumIcons = new ArrayList<>();
        mediumIcons.add(R.drawable.ic_clock1_medium_in);
        mediumIcons.add(R.drawable.ic_clock2_medium_in_in);
        mediumIcons.add(R.drawable.ic_clock3_medium_in);
        mediumIcons.add(R.drawable.ic_clock4_medium_in);
        mediumIcons.add(R.drawable.ic_clock5_medium_in);
        mediumIcons.add(R.drawable.ic_clock6_medium_in);
        mediumIcons.add(R.drawable.ic_clock7_medium);
        mediumIcons.add(R.drawable.ic_clock8_medium);
        mediumIcons.add(R.drawable.ic_clock9_medium);
        mediumIcons.add(R.drawable.ic_clock10_medium_in);

        largeIcons = new ArrayList<>();
        largeIcons.add(R.drawable.ic_clock1_large_in_in);
        largeIcons.add(R.drawable.ic_clock2_large_in);
        largeIcons.add(R.drawable.ic_clock3_large_in);
        largeIcons.add(R.drawable.ic_clock4_large_in);
        largeIcons.add(R.drawable.ic_clock5_large_in_in);
        largeIcons.add(R.drawable.ic_clock6_large_in_in);
        largeIcons.add(R.drawable.ic_clock7_large_in);
        largeIcons.add(R.drawable.ic_clock8_large);
        largeIcons.add(R.drawable.ic_clock9_large);
        largeIcons.add(R.drawable.ic_clock10_large);

        // Read before setAdapter so the same page can be selected again once the new adapter is in
        // place.
        currentPosition = pager.getCurrentItem();

        CalendarPagerAdapter adapter = new CalendarPagerAdapter(this, smallIcons, mediumIcons, largeIcons);
        pager.setAdapter(adapter);
        // set ViewPager2 offscreen page limit
        pager.setClipToPadding(false);
        // With the side padding set below and clipping off, neighbouring pages stay visible beside
        // the current one, and keeping three pages alive on each side lets the transformer style
        // them before they scroll in.
        pager.setClipChildren(false);
        pager.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its internal RecyclerView; turning off its overscroll removes
        // the edge glow when swiping past the first or last clock.
        pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Width is in physical pixels and picks one of three padding sets: below 700, 700 to 900
        // inclusive, or above 900. For example, an 800-pixel-wide screen with "SML" equal to 1
        // gets padding_midum on both sides.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        if (width >= 700 && width <= 900) {
            // A stored value other than 0, 1 or 2 matches no branch, so the pager keeps whatever
            // padding it already had.
            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
            if (PrefeManger.rvInt == 0) {
                int pagerPadding = getResources().getDimensionPixelOffset(R.dimen.padding_small);
                pager.setPadding(pagerPadding, 0, pagerPadding, 0);
            } else if (PrefeManger.rvInt == 1) {
                int pagerPadding = getResources().getDimensionPixelOffset(R.dimen.padding_midum);
                pager.setPadding(pagerPadding, 0, pagerPadding, 0);
            } else if (PrefeManger.rvInt == 2) {
                int pagerPadding = getResources().getDimensionPixelOffset(R.dimen.padding_long);
                pager.setPadding(pagerPadding, 0, pagerPadding, 0);
            }
        } else if (width < 700) {
            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
            if (PrefeManger.rvInt == 0) {
                int pagerPadding = getResources().getDimensionPixelOffset(R.dimen.padding_small_in);
                pager.setPadding(pagerPadding, 0, pagerPadding, 0);
            } else if (PrefeManger.rvInt == 1) {
                int pagerPadding = getResources().getDimensionPixelOffset(R.dimen.padding_midum_in);
                pager.setPadding(pagerPadding, 0, pagerPadding, 0);
            } else if (PrefeManger.rvInt == 2) {
                int pagerPadding = getResources().getDimensionPixelOffset(R.dimen.padding_long_in);
                pager.setPadding(pagerPadding, 0, pagerPadding, 0);
            }
        } else if (width > 900) {
            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
            if (PrefeManger.rvInt == 0) {
                int pagerPadding = getResources().getDimensionPixelOffset(R.dimen.padding_small_up);
                pager.setPadding(pagerPadding, 0, pagerPadding, 0);
            } else if (PrefeManger.rvInt == 1) {
                int pagerPadding = getResources().getDimensionPixelOffset(R.dimen.padding_midum_up);
                pager.setPadding(pagerPadding, 0, pagerPadding, 0);
            } else if (PrefeManger.rvInt == 2) {
                int pagerPadding = getResources().getDimensionPixelOffset(R.dimen.padding_long_up);
                pager.setPadding(pagerPadding, 0, pagerPadding, 0);
            }
        }
        // The scaling transformer sits inside a CompositePageTransformer, so more transformers can
        // be added beside it without replacing the pager's transformer.
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        PagerTransformer scalePageTransformer = new PagerTransformer(this, 2);

        compositePageTransformer.addTransformer(scalePageTransformer);
        pager.setPageTransformer(compositePageTransformer);

        // false jumps without animation, so rebuilding the pager does not visibly slide back to
        // the earlier page.
        pager.setCurrentItem(currentPosition, false);

    }

    /**
     * Asks the launcher to pin a mediumWidget instance. Below API 26 it does nothing, not even the
     * toast; from 26 on, a missing manager or a launcher without pin support shows the
     * R.string.Cansupported toast instead.
     */
    public final void requestPinMediumWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
            ComponentName widgetProvider = new ComponentName(this, mediumWidget.class);
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent pinnedWidgetCallbackIntent = new Intent(this, mediumWidget.class);
                // FLAG_IMMUTABLE is added from API 31, where a PendingIntent must declare its
                // mutability; below 31 only FLAG_UPDATE_CURRENT is passed.
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                }
                // The success callback is a broadcast aimed at the widget provider class; request
                // code 0 is also used by the other two pin methods, but each targets a different
                // class, so their PendingIntents do not replace one another.
                PendingIntent successCallback = PendingIntent.getBroadcast(this, 0,
                        pinnedWidgetCallbackIntent, flags);
                WidgetPinner.pinWidget(appWidgetManager, widgetProvider, successCallback);
            } else {
                showToast(this, getString(R.string.Cansupported));
            }
        }
    }

    /**
     * Same steps as requestPinMediumWidget for the Small_Widget provider, chosen when "SML" is 0.
     */
    public final void requestPinSmallWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
            ComponentName widgetProvider = new ComponentName(this, Small_Widget.class);
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent pinnedWidgetCallbackIntent = new Intent(this, Small_Widget.class);
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                }
                PendingIntent successCallback = PendingIntent.getBroadcast(this, 0,
                        pinnedWidgetCallbackIntent, flags);
                WidgetPinner.pinWidget(appWidgetManager, widgetProvider, successCallback);
            } else {
                showToast(this, getString(R.string.Cansupported));
            }
        }
    }

    /**
     * Same steps as requestPinMediumWidget for the LongWidget provider, chosen when "SML" is 2.
     */
    public final void requestPinLongWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
            ComponentName widgetProvider = new ComponentName(this, LongWidget.class);
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent pinnedWidgetCallbackIntent = new Intent(this, LongWidget.class);
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                }
                PendingIntent successCallback = PendingIntent.getBroadcast(this, 0,
                        pinnedWidgetCallbackIntent, flags);
                WidgetPinner.pinWidget(appWidgetManager, widgetProvider, successCallback);
            } else {
                showToast(this, getString(R.string.Cansupported));
            }
        }
    }

    /**
     * Shows a short toast built from custom_toast_layout with the given text, anchored at the
     * bottom edge and raised 300 pixels. The layout is inflated through the passed context's
     * inflater service rather than the activity's own inflater.
     */
    public final void showToast(Context context, String toast) {
        Toast mToast = new Toast(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.custom_toast_layout, null);
        TextView textView = layout.findViewById(R.id.textView);
        textView.setText(toast);

        mToast.setGravity(Gravity.BOTTOM, 0, 300);
        mToast.setView(layout);

        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * Redraws the page indicator: removes old dots, adds ten bullet characters in color ggg1 and
     * recolors the one at position with ggg2. position must be 0 to 9, the pager's page range; any
     * other value throws ArrayIndexOutOfBoundsException after the dots are added. With a null
     * dotsContainer the array is allocated but nothing is drawn.
     */
    public final void updateDots(int position) {
        dots = new TextView[10];
        if (dotsContainer != null) {
            // Remove the existing dots
            dotsContainer.removeAllViews();

            // Create new dots
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new TextView(this);
                // &#8226 is the HTML entity for a bullet character.
                dots[i].setText(Html.fromHtml("&#8226"));
                dots[i].setTextSize(35);
                dots[i].setTextColor(this.getResources().getColor(R.color.ggg1));
                dotsContainer.addView(dots[i]);
            }
            for (int i = 0; i < dots.length; i++) {
                dots[i].setTextColor(this.getResources().getColor(R.color.ggg1));
            }
            dots[position].setTextColor(this.getResources().getColor(R.color.ggg2));

        } else {
            String g = SplashScreenActivity.appName;
        }
    }

    @Override
    public final void onBackPressed() {
        // Default back handling runs first, then InterstitialAdManager gets its chance to show an
        // ad, then the back event is logged.
        super.onBackPressed();
        InterstitialAdManager.showInterstitialIfReady(this);

        String g = SplashScreenActivity.appName;
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Clock_Activity_onBackPressed");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock2);

        InterstitialAdManager.showInterstitialIfReady(this);

        String g = SplashScreenActivity.appName;
        Bundle bundle = new Bundle();
        MainApplication.mFirebaseAnalytics.logEvent("Clock_Activity_onCreate", bundle);
        PrefeManger.getpos(this);
        backImage = findViewById(R.id.imgback_clock);
        pager = findViewById(R.id.viewPager_clock);
        sizeLayout = findViewById(R.id.loutsize_clock);
        sizeLabel = findViewById(R.id.smltext);
        addWidgetsLayout = findViewById(R.id.addwidgets_clock);
        dotsContainer = findViewById(R.id.idiketer2);

        // Each ClockClickListener gets a different integer: 0 for the back image here, 1 for the
        // size row and 2 for the add row below.
        backImage.setOnClickListener(new ClockClickListener(this, 0));

        Intent clockview = getIntent();
        // Both extras default to 0, so a launch carrying extras but neither key opens the small
        // size on the first clock.
        if (clockview != null && clockview.getExtras() != null) {
            int clockviews = clockview.getIntExtra("clickclock", 0);
            int itemsvalue = clockview.getIntExtra("itemschow", 0);


            // The size index is written to "SML" before setupPager runs, because setupPager reads
            // it back to choose the padding; apply updates the in-memory value at once. The same
            // stored value later decides which widget size the result callbacks pin.
            if (clockviews == 0) {
                PrefeManger.rvSp.getInt("SML", 0);
                PrefeManger.rvInt = 0;
                PrefeManger.rvspEditor.putInt("SML", 0);
                PrefeManger.rvspEditor.apply();
                sizeLabel.setText(getResources().getString(R.string.Small_));
                setupPager();
                // Moves to the requested design after setupPager has restored the previous
                // position, then marks the same index in the indicator.
                pager.setCurrentItem(itemsvalue);
                updateDots(itemsvalue);


            } else {
                // Here the dots are drawn before the pager is built; the result matches the small
                // branch because updateDots reads only the index it is given.
                updateDots(itemsvalue);
                PrefeManger.rvSp.getInt("SML", 1);
                PrefeManger.rvInt = 1;
                PrefeManger.rvspEditor.putInt("SML", 1);
                PrefeManger.rvspEditor.apply();
                sizeLabel.setText(getResources().getString(R.string.Medium__));
                setupPager();
                pager.setCurrentItem(itemsvalue);

            }
            // Stored statically so onActivityResult and onRequestPermissionsResult know which
            // design the add request refers to.
            widgetType = itemsvalue;
            Calendar currentCalendar = Calendar.getInstance();
            CalendarAdapter calendarAdapter = new CalendarAdapter(this, currentCalendar);


        }
        // These listeners and the page-change callback are registered whether or not extras were
        // present.
        sizeLayout.setOnClickListener(new ClockClickListener(this, 1));
        addWidgetsLayout.setOnClickListener(new ClockClickListener(this, 2));
        // PageChangeDispatcher receives this activity and the value 3 and is called on every page
        // change of the carousel.
        this.pager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 3));

        addLayout = findViewById(R.id.add_lay);
        adFrame = findViewById(R.id.frame);

        // Ads show only when clockNativeGoogleShow is exactly "yes". When
        // onlyShowMoreAppNativeBanner is also "yes", the in-app more-apps banner is used, but only
        // if the list has entries; no native ad is loaded in that case. In every other "yes" case a
        // native ad loads, if isAdAllowed permits it. When ads are off, the whole ad area is
        // hidden.
        if (AdConfig.clockNativeGoogleShow.equals("yes")) {
            if (AdConfig.onlyShowMoreAppNativeBanner.equals("yes"))
            {
                // A null or empty list leaves the frame empty, and no native ad is requested as a
                // fallback.
                if (GetadsKeyOnline.moreapp_list != null && GetadsKeyOnline.moreapp_list.size() > 0) {
                    showMoreAppBanner();
                }
            } else {
                if (AdConfig.isAdAllowed(this)){
                    loadNativeAd(adFrame, AdConfig.clockNativeBannerId);
                }
            }

        } else {
            addLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public final void onResume() {
        // Logs the resume and then checks two flags. When returnToHome is set, HomeActivity is
        // started, the flag is cleared so this happens only once, and the widget-added toast
        // follows; this activity is not finished, so it stays in the back stack.
        super.onResume();
        String g = SplashScreenActivity.appName;
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Clock_Activity_onResume");
        if (returnToHome) {
            startActivity(new Intent(Clock_Activity.this, HomeActivity.class));
            returnToHome = false;
            showToast(this, getString(R.string.Widget_add));
        }
        // The shared isShowingAd flag is set again on every resume while this field stays true.
        if (this.appOpenSuppressed) {
            AppOpenManagerNew_Widget.isShowingAd = true;
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 108) {
            if (ShortcutPermission.check(this) == -1) {
                PermissionDialog permissionDialog = new PermissionDialog(5);
                permissionDialog.showDialog(this, this);
            } else if (widgetType == 0) {
                // Read again from preferences rather than taken from the static field, so whatever
                // is currently stored under "SML" decides the size.
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    // widgetSize is assigned after the small and medium pin calls but before the
                    // long one; in every branch it holds the new value by the time this method
                    // returns.
                    Weather_Activity.widgetSize = 21;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 22;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 23;
                    requestPinLongWidget();
                }
            } else if (widgetType == 1) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 24;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 25;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 26;
                    requestPinLongWidget();
                }
            } else if (widgetType == 2) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 27;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 28;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 29;
                    requestPinLongWidget();
                }
            } else if (widgetType == 3) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 30;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 31;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 32;
                    requestPinLongWidget();
                }
            } else if (widgetType == 4) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 33;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 34;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 35;
                    requestPinLongWidget();
                }
            } else if (widgetType == 5) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 36;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 37;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 38;
                    requestPinLongWidget();
                }
            } else if (widgetType == 6) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 39;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 40;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 41;
                    requestPinLongWidget();
                }
            } else if (widgetType == 7) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 42;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 43;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 44;
                    requestPinLongWidget();
                }
            } else if (widgetType == 8) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 45;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 46;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 47;
                    requestPinLongWidget();
                }
            } else if (widgetType == 9) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 48;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 49;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 50;
                    requestPinLongWidget();
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 108) {
            // The permission state is checked again through ShortcutPermission rather than read
            // from grantResults, so the passed arrays are not consulted.
            if (ShortcutPermission.check(this) == -1) {
                PermissionDialog permissionDialog = new PermissionDialog(5);
                permissionDialog.showDialog(this, this);
            } else if (widgetType == 0) {
                // Same formula as above: widgetSize = 21 + 3 × widgetType + "SML" size, here 21,
                // 22 or 23 for design 0.
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 21;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 22;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 23;
                    requestPinLongWidget();
                }
            } else if (widgetType == 1) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 24;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 25;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 26;
                    requestPinLongWidget();
                }
            } else if (widgetType == 2) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 27;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 28;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 29;
                    requestPinLongWidget();
                }
            } else if (widgetType == 3) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 30;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 31;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 32;
                    requestPinLongWidget();
                }
            } else if (widgetType == 4) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 33;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 34;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 35;
                    requestPinLongWidget();
                }
            } else if (widgetType == 5) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 36;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 37;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 38;
                    requestPinLongWidget();
                }
            } else if (widgetType == 6) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 39;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 40;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 41;
                    requestPinLongWidget();
                }
            } else if (widgetType == 7) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 42;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 43;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 44;
                    requestPinLongWidget();
                }
            } else if (widgetType == 8) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 45;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 46;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 47;
                    requestPinLongWidget();
                }
            } else if (widgetType == 9) {
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    requestPinSmallWidget();
                    Weather_Activity.widgetSize = 48;
                } else if (PrefeManger.rvInt == 1) {
                    requestPinMediumWidget();
                    Weather_Activity.widgetSize = 49;
                } else if (PrefeManger.rvInt == 2) {
                    Weather_Activity.widgetSize = 50;
                    requestPinLongWidget();
                }
            }
        }
    }
}
