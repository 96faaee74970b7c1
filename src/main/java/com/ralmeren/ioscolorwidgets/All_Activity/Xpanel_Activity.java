/*
 * Shows a three-page pager of panel widget previews, lets the user pick a widget size, and asks
 * the launcher to pin the matching home-screen widget, with an ad slot alongside. onCreate reads
 * the panel size and starting page from the launch intent, saves the size under the "SML"
 * preference key, builds the pager through setupPager and draws the page dots with
 * updateIndicators. The static currentPanel and the stored size together choose which of the
 * small, medium or long widget providers is pinned when request code 108 comes back through
 * onActivityResult or onRequestPermissionsResult. They also choose which value is written to
 * Weather_Activity.widgetSize. The ad slot is filled either by a house more-apps banner or by a
 * Google native ad, depending on AdConfig flags.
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
import com.ralmeren.ioscolorwidgets.XpanelClickListener;
import com.ralmeren.ioscolorwidgets.MoreAppClickListener2;
import com.ralmeren.ioscolorwidgets.NativeAdLoadedListener;
import com.ralmeren.ioscolorwidgets.InterstitialAdManager;
import com.ralmeren.ioscolorwidgets.PanelPageTransformer;
import com.ralmeren.ioscolorwidgets.PermissionDialog;
import com.ralmeren.ioscolorwidgets.CalendarAdapter;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;
import com.ralmeren.ioscolorwidgets.modelclass.ShortcutPermission;
import com.ralmeren.ioscolorwidgets.modelclass.StorageUtils;
import com.ralmeren.ioscolorwidgets.BaseActivity;
import com.ralmeren.ioscolorwidgets.WidgetPinner;
import com.ralmeren.ioscolorwidgets.PageChangeDispatcher;
import com.ralmeren.ioscolorwidgets.AnalyticsLogger;
import com.ralmeren.ioscolorwidgets.ActivityAdListener;
import com.ralmeren.ioscolorwidgets.CalendarPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Xpanel_Activity extends BaseActivity {
    public RelativeLayout sizeLayout;
    public LinearLayout addWidgetsLayout;
    public ViewPager2 panelPager;
    public ImageView backButton;
    public TextView sizeLabel;
    /**
     * Index of the pager page the user is on. It is static, so it is shared across instances of
     * this activity, and it selects the panel case in both result handlers. Only 0, 1 and 2 lead
     * to a pin request.
     */
    public static  int currentPanel;
    /**
     * Replaced by a new three-element array on every updateIndicators call, one dot per pager
     * page.
     */
    public TextView[] pageIndicators;
    public LinearLayout indicatorContainer;
    /**
     * Drawable ids of the small previews, one per page in page order. The medium and large lists
     * below follow the same order, and all three lists are handed to CalendarPagerAdapter
     * together.
     */
    public ArrayList smallIcons;
    public ArrayList mediumIcons;
    public ArrayList largeIcons;
    /**
     * Holds whichever ad view is shown; showmoreappbanner empties it before adding its banner.
     */
    public FrameLayout nativeAdContainer;

    public RelativeLayout addLayout;
    /**
     * Checked and cleared in onResume. When it is true, the next resume opens HomeActivity once
     * and shows the widget-added toast.
     */
    public static boolean openHomeOnResume = false;

    public static boolean  panelReady = true;


    /**
     * Fills nativeAdContainer with a house banner for one entry of GetadsKeyOnline.moreapp_list,
     * moving through the list on each call via the shared AdConfig.moreAppIndex. The caller must
     * make sure the list is non-empty, as onCreate does, because the entry is read with get(i).
     */
    public final void showmoreappbanner(){

        View adView = getLayoutInflater().inflate(R.layout.small_native_banner_clone, null);

        ImageView appIcon =  adView.findViewById(R.id.app_icon);
        TextView appName =  adView.findViewById(R.id.app_title);
        TextView appDescription =  adView.findViewById(R.id.app_des);
        Button installButton =  adView.findViewById(R.id.button_action);

        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(adView);
        // The index is advanced before it is used, so each call shows the next entry. With a list
        // of 3 and an index of 2, it becomes 3, matches the size and wraps to 0.
        AdConfig.moreAppIndex++;

        if (GetadsKeyOnline.moreapp_list.size()==AdConfig.moreAppIndex) {

            AdConfig.moreAppIndex =0;
        }

        int i = AdConfig.moreAppIndex;

        // Glide rejects a destroyed activity, so the icon load is skipped in that case; the text
        // fields below are still filled.
        if (!isDestroyed()) {
            Glide.with(this)
                    .load(GetadsKeyOnline.moreapp_list.get(i).getAppIcon())
                    .into(appIcon);
        }

        appName.setText(GetadsKeyOnline.moreapp_list.get(i).getAppName());
        appDescription.setText(GetadsKeyOnline.moreapp_list.get(i).getAppDescription());
        installButton.setText("Install");
        // Both listeners get the same entry index. The third argument is 0 for the whole banner
        // view and 1 for the install button, the only difference between them.
        adView.setOnClickListener(new MoreAppClickListener2(this, i, 0));
        installButton.setOnClickListener(new MoreAppClickListener2(this, i, 1));
    }

    /**
     * Requests one native ad for the given unit id. NativeAdLoadedListener receives the loaded ad
     * along with the container it is given, and ActivityAdListener, with code 5, receives the load
     * events.
     */
    public final void loadNativeAd(FrameLayout nativeAdContainer, String nativeAdUnitId) {

        AdLoader adLoader = new AdLoader.Builder(this, nativeAdUnitId)
                .forNativeAd(new NativeAdLoadedListener(this, nativeAdContainer))

                .withAdListener(new ActivityAdListener(this, 5))
                .build();

        Bundle extras = new Bundle();
        // The max_ad_content_rating network extra, passed through AdMobAdapter, caps the content
        // rating of the ads served; its value comes from AdConfig.
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        adLoader.loadAd(adRequest);


    }

    /**
     * The isShowingAd flag is set before the external activity is started, so no app-open ad
     * shows when the user comes back.
     */
    public final void openUrl(final Context context, final String url) {
        AppOpenManagerNew_Widget.isShowingAd = true;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // If no app handles the view intent directly, the same intent is retried through a
            // system chooser.
            context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null));
        }
    }

    /**
     * Builds the pager adapter from the three icon lists, sets up a layout where neighbouring
     * pages peek in, adds a page transformer, and sets the horizontal padding from the screen
     * width and the stored widget size. The position read before the adapter is set is restored at
     * the end without animation.
     */
    public final void setupPager() {

        smallIcons = new ArrayList();
        smallIcons.add(R.drawable.ic_x_panel1_small);
        smallIcons.add(R.drawable.ic_x_panel2_small);
        smallIcons.add(R.drawable.ic_x_panel3_small_in);
        mediumIcons = new ArrayList();
        mediumIcons.add(R.drawable.ic_x_panel1_medium);
        mediumIcons.add(R.drawable.ic_x_panel2_medium);
        mediumIcons.add(R.drawable.ic_x_panel3_medium_in);
        largeIcons = new ArrayList();
        largeIcons.add(R.drawable.ic_x_panel1_large);
        largeIcons.add(R.drawable.ic_x_panel2_large);
        largeIcons.add(R.drawable.ic_x_panel3_large_in);

        // Read before setAdapter so the same page can be put back afterwards.
        currentPanel = panelPager.getCurrentItem();
        CalendarPagerAdapter adapter = new CalendarPagerAdapter(this, smallIcons, mediumIcons, largeIcons);

        panelPager.setAdapter(adapter);
        // Turning off clipping to padding lets the neighbouring pages show inside the side padding
        // set below.
        panelPager.setClipToPadding(false);
        panelPager.setClipChildren(false);
        // Keeps up to three pages on each side attached, so all three panels stay laid out while
        // swiping.
        panelPager.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its internal RecyclerView; turning off its over-scroll
        // removes the edge glow.
        panelPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;

        // The width is in raw pixels and falls into one of three bands: below 700, 700 to 900
        // inclusive, or above 900. Within a band, the stored size 0, 1 or 2 picks a padding dimen.
        // For example, an 800 px wide screen with size 1 stored gets padding_midum on both sides.
        // A stored value outside 0..2 leaves the padding unchanged.
        if (width >= 700 && width <= 900) {
            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
            if (PrefeManger.rvInt == 0) {
                int dpValueInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_small);
                panelPager.setPadding(dpValueInPixels, 0, dpValueInPixels, 0);
            } else if (PrefeManger.rvInt == 1) {
                int dpValueInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_midum);
                panelPager.setPadding(dpValueInPixels, 0, dpValueInPixels, 0);
            } else if (PrefeManger.rvInt == 2) {
                int dpValueInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_long);
                panelPager.setPadding(dpValueInPixels, 0, dpValueInPixels, 0);
            }
        } else if (width < 700) {

            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
            if (PrefeManger.rvInt == 0) {
                int dpValueInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_small_in);
                panelPager.setPadding(dpValueInPixels, 0, dpValueInPixels, 0);
            } else if (PrefeManger.rvInt == 1) {
                int dpValueInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_midum_in);
                panelPager.setPadding(dpValueInPixels, 0, dpValueInPixels, 0);
            } else if (PrefeManger.rvInt == 2) {
                int dpValueInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_long_in);
                panelPager.setPadding(dpValueInPixels, 0, dpValueInPixels, 0);
            }
        } else if (width > 900) {

            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
            if (PrefeManger.rvInt == 0) {
                int dpValueInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_small_up);
                panelPager.setPadding(dpValueInPixels, 0, dpValueInPixels, 0);
            } else if (PrefeManger.rvInt == 1) {
                int dpValueInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_midum_up);
                panelPager.setPadding(dpValueInPixels, 0, dpValueInPixels, 0);
            } else if (PrefeManger.rvInt == 2) {
                int dpValueInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_long_up);
                panelPager.setPadding(dpValueInPixels, 0, dpValueInPixels, 0);
            }
        }

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // PanelPageTransformer, given code 3, is the only transformer added to the composite.
        PanelPageTransformer compositePageTransformer2 = new PanelPageTransformer(this, 3);
        compositePageTransformer.addTransformer(compositePageTransformer2);
        panelPager.setPageTransformer(compositePageTransformer);

        panelPager.setCurrentItem(currentPanel, false);
    }

    /**
     * Asks the launcher to pin the medium widget provider. Pinning needs API 26, so on older
     * releases the method does nothing at all, not even the toast. When the launcher cannot pin, a
     * toast with the Cansupported string is shown instead.
     */
    public final void requestMediumWidgetPin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = this.getSystemService(AppWidgetManager.class);
            ComponentName mWidget = new ComponentName(this, mediumWidget.class);

            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {

                Intent intent = new Intent(this, mediumWidget.class);
                // The broadcast PendingIntent targets the widget provider class and is handed to
                // WidgetPinner together with the manager and component. From API 31 a mutability
                // flag is required, so FLAG_IMMUTABLE is added there.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);


                WidgetPinner.requestPinAppWidget(appWidgetManager, mWidget, pendingIntent);

            } else showCustomToast(this, getString(R.string.Cansupported));

        }
    }

    /**
     * Same flow as requestMediumWidgetPin, for the Small_Widget provider.
     */
    public final void requestSmallWidgetPin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = this.getSystemService(AppWidgetManager.class);
            ComponentName mWidget = new ComponentName(this, Small_Widget.class);

            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {

                Intent intent = new Intent(this, Small_Widget.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);


                WidgetPinner.requestPinAppWidget(appWidgetManager, mWidget, pendingIntent);

            } else showCustomToast(this, getString(R.string.Cansupported));

        }
    }

    /**
     * Same flow as requestMediumWidgetPin, for the LongWidget provider.
     */
    public final void requestLongWidgetPin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = this.getSystemService(AppWidgetManager.class);
            ComponentName mWidget = new ComponentName(this, LongWidget.class);

            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {

                Intent intent = new Intent(this, LongWidget.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);


                WidgetPinner.requestPinAppWidget(appWidgetManager, mWidget, pendingIntent);

            } else showCustomToast(this, getString(R.string.Cansupported));

        }
    }


    /**
     * Shows a short toast built from custom_toast_layout instead of the default look. It sits at
     * the bottom of the screen, raised by a 300 px offset.
     */
    public final void showCustomToast(Context context, String toastMessage) {
        Toast toast = new Toast(context);
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast_layout, null);
        TextView textView = layout.findViewById(R.id.textView);
        textView.setText(toastMessage);

        toast.setGravity(Gravity.BOTTOM, 0, 300);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Recreates the three page dots on every call and colours the one at selectedItemPosition with
     * ggg2 and the rest with ggg1. selectedItemPosition must be 0, 1 or 2, or the array access
     * throws. If indicatorContainer is null, no dots are drawn.
     */
    public final void updateIndicators(int selectedItemPosition) {
        pageIndicators = new TextView[3];

        if (indicatorContainer != null) {
            indicatorContainer.removeAllViews();

            for (int i = 0; i < pageIndicators.length; i++) {
                pageIndicators[i] = new TextView(this);
                // &#8226 is the HTML entity for a bullet, so each dot is a bullet character at 35
                // sp.
                pageIndicators[i].setText(Html.fromHtml("&#8226"));
                pageIndicators[i].setTextSize(35);
                pageIndicators[i].setTextColor(getResources().getColor(R.color.ggg1));
                indicatorContainer.addView(pageIndicators[i]);
            }

            for (int j = 0; j<pageIndicators.length; j++) {
                pageIndicators[j].setTextColor(getResources().getColor(R.color.ggg1));
            }
            pageIndicators[selectedItemPosition].setTextColor(getResources().getColor(R.color.ggg2));
        } else {
            String value = SplashScreenActivity.appName;
        }
    }

    @Override
    public final void onBackPressed() {
        // super runs first and finishes this activity. The interstitial is then offered with this
        // activity, and the back press is logged to analytics.
        super.onBackPressed();
        InterstitialAdManager.showInterstitialIfReady(this);

        String value = SplashScreenActivity.appName;
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Xpanel_Activity_onBackPressed");
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xpanel);
       // An interstitial is offered as soon as the layout is set, before any view is bound.
       InterstitialAdManager.showInterstitialIfReady(this);

        String value = SplashScreenActivity.appName;
        MainApplication.mFirebaseAnalytics.logEvent("Xpanel_Activity_onCreate", new Bundle());
        // Called before the static rvSp and rvspEditor fields of PrefeManger are used below.
        PrefeManger.getpos(this);
        panelPager = findViewById(R.id.viewPager_Panel_);
        backButton = findViewById(R.id.imgback_Panel_);
        sizeLayout = findViewById(R.id.loutsize_Panel_);
        sizeLabel = findViewById(R.id.smltext);
        addWidgetsLayout = findViewById(R.id.addwidgets_panel);
        indicatorContainer = findViewById(R.id.idiketer4);
        // XpanelClickListener gets code 0 for the back button; the size row gets code 1 and the
        // add-widgets row gets code 2 further down.
        backButton.setOnClickListener(new XpanelClickListener(this, 0));

        Intent intent = getIntent();
        // The pager and dots are set up only when the launch intent carries extras; without
        // extras, setupPager is never called here.
        if (intent != null && intent.getExtras() != null) {
            // A clickxpanel of 0 stores size 0 and the Small label, and any other value stores 1
            // and the Medium label, so size 2 is never set here. itemschow is the page to open on.
            int panelIndex = intent.getIntExtra("clickxpanel", 0);
            int currentPage = intent.getIntExtra("itemschow", 0);

            if (panelIndex == 0) {
                PrefeManger.rvSp.getInt("SML", 0);
                PrefeManger.rvInt = 0;
                // rvInt and the stored key are set together; setupPager reads the key back to
                // choose the padding.
                PrefeManger.rvspEditor.putInt("SML", 0);
                PrefeManger.rvspEditor.apply();
                sizeLabel.setText(getResources().getString(R.string.Small_));
            } else {
                PrefeManger.rvSp.getInt("SML", 1);
                PrefeManger.rvInt = 1;
                PrefeManger.rvspEditor.putInt("SML", 1);
                PrefeManger.rvspEditor.apply();
                sizeLabel.setText(getResources().getString(R.string.Medium__));
            }

            // setupPager must run first so the adapter exists. The requested page is then shown,
            // recorded in currentPanel and used to draw the dots; a page outside 0..2 would throw
            // in updateIndicators.
            setupPager();
            panelPager.setCurrentItem(currentPage);
            currentPanel = currentPage;
            updateIndicators(currentPage);
            Calendar viewMonth = Calendar.getInstance();
            CalendarAdapter calendarAdapter = new CalendarAdapter(this, viewMonth);

            StorageUtils.getStorageInfo();
        }

        sizeLayout.setOnClickListener(new XpanelClickListener(this, 1));
        addWidgetsLayout.setOnClickListener(new XpanelClickListener(this, 2));
        // PageChangeDispatcher, with code 4, receives the pager's page changes from here on.
        panelPager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 4));

        addLayout = findViewById(R.id.add_lay);
        nativeAdContainer = findViewById(R.id.frame);

        // When xpanelNativeGoogleShow is "yes", the slot is filled by either the house more-apps
        // banner (if onlyShowMoreAppNativeBanner is "yes") or a Google native ad (if canLoadAds
        // allows it). Otherwise the whole addLayout is hidden. If the flag is "yes" but there are
        // no entries, or loading is not allowed, the slot stays visible but empty.
        if (AdConfig.xpanelNativeGoogleShow.equals("yes")) {

            if (AdConfig.onlyShowMoreAppNativeBanner.equals("yes")) {

                // This non-empty check keeps the get(i) call in showmoreappbanner in range.
                if (GetadsKeyOnline.moreapp_list != null && GetadsKeyOnline.moreapp_list.size() > 0) {
                    showmoreappbanner();
                }
            } else {


                if (AdConfig.canLoadAds(this)) {
                    loadNativeAd(nativeAdContainer, AdConfig.xpanelNativeBannerId);
                }
            }

        } else {
            addLayout.setVisibility(View.GONE);
        }
    }



    @Override
    public final void onResume() {
        super.onResume();

        String value = SplashScreenActivity.appName;
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Xpanel_Activity_onResume");
        // The flag is cleared right after HomeActivity is started, so each setting of it opens the
        // home screen only once.
        if (openHomeOnResume) {
            startActivity(new Intent(this, HomeActivity.class));
            openHomeOnResume = false;
            showCustomToast(this, getString(R.string.Widget_add));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 108 is handled. A result of -1 from ShortcutPermission.check shows
            // PermissionDialog (code 5) instead of pinning.
            case 108:
                int checkPermission = ShortcutPermission.check(this);

                if (checkPermission == -1) {
                    PermissionDialog permissionDialog = new PermissionDialog(5);
                    permissionDialog.show(Xpanel_Activity.this, this);
                } else {
                    // currentPanel chooses the case and the stored size, reread from the "SML"
                    // key, chooses the provider; each of the nine pairs writes its own
                    // Weather_Activity.widgetSize value. For example, page 2 with size 0 requests
                    // the small widget pin and sets 72. A page or size outside 0..2 does nothing.
                    switch (currentPanel) {
                        case 0:


                            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                            if (PrefeManger.rvInt == 0) {
                                // Small widget panel

                                requestSmallWidgetPin();
                                Weather_Activity.widgetSize = 66;

                            } else if (PrefeManger.rvInt == 1) {
                                // medium widget panel
                                requestMediumWidgetPin();
                                Weather_Activity.widgetSize = 67;

                            } else if (PrefeManger.rvInt == 2) {
                                // Long widget panel
                                Weather_Activity.widgetSize = 68;
                                requestLongWidgetPin();

                            }

                            break;
                        case 1:

                            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                            if (PrefeManger.rvInt == 0) {
                                // Small widget panel

                                requestSmallWidgetPin();
                                Weather_Activity.widgetSize = 69;

                            } else if (PrefeManger.rvInt == 1) {
                                // medium widget panel
                                requestMediumWidgetPin();

                                Weather_Activity.widgetSize = 70;

                            } else if (PrefeManger.rvInt == 2) {
                                // Long widget panel
                                Weather_Activity.widgetSize = 71;
                                requestLongWidgetPin();

                            }

                            break;
                        case 2:

                            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                            if (PrefeManger.rvInt == 0) {
                                // Small widget panel

                                requestSmallWidgetPin();
                                Weather_Activity.widgetSize = 72;

                            } else if (PrefeManger.rvInt == 1) {
                                // medium widget panel
                                requestMediumWidgetPin();

                                Weather_Activity.widgetSize = 73;

                            } else if (PrefeManger.rvInt == 2) {
                                // Long widget panel

                                Weather_Activity.widgetSize = 74;
                                requestLongWidgetPin();

                            }

                            break;
                    }


                }
                break;
            default: {
                break;
            }
        }
    }

    /**
     * Repeats the code-108 handling of onActivityResult when a permission request with that code
     * returns: the same check, dialog and choice of widget by panel and size, with the same
     * widgetSize values.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case 108: {
                int checkPermission = ShortcutPermission.check(this);

                if (checkPermission == -1) {
                    PermissionDialog permissionDialog = new PermissionDialog(5);
                    permissionDialog.show(Xpanel_Activity.this, this);
                } else {
                    // As in onActivityResult, page 1 with size 1 requests the medium widget pin
                    // and sets widgetSize to 70.
                    switch (currentPanel) {
                        case 0:


                            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                            if (PrefeManger.rvInt == 0) {
                                // Small widget panel

                                requestSmallWidgetPin();
                                Weather_Activity.widgetSize = 66;

                            } else if (PrefeManger.rvInt == 1) {
                                // medium widget panel
                                requestMediumWidgetPin();
                                Weather_Activity.widgetSize = 67;

                            } else if (PrefeManger.rvInt == 2) {
                                // Long widget panel
                                Weather_Activity.widgetSize = 68;
                                requestLongWidgetPin();

                            }

                            break;
                        case 1:

                            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                            if (PrefeManger.rvInt == 0) {
                                // Small widget panel

                                requestSmallWidgetPin();
                                Weather_Activity.widgetSize = 69;

                            } else if (PrefeManger.rvInt == 1) {
                                // medium widget panel
                                requestMediumWidgetPin();

                                Weather_Activity.widgetSize = 70;

                            } else if (PrefeManger.rvInt == 2) {
                                // Long widget panel
                                Weather_Activity.widgetSize = 71;
                                requestLongWidgetPin();

                            }

                            break;
                        case 2:

                            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                            if (PrefeManger.rvInt == 0) {
                                // Small widget panel

                                requestSmallWidgetPin();
                                Weather_Activity.widgetSize = 72;

                            } else if (PrefeManger.rvInt == 1) {
                                // medium widget panel
                                requestMediumWidgetPin();

                                Weather_Activity.widgetSize = 73;

                            } else if (PrefeManger.rvInt == 2) {
                                // Long widget panel

                                Weather_Activity.widgetSize = 74;
                                requestLongWidgetPin();

                            }

                            break;
                    }
                }
            }
            default:
                break;
        }
    }
}
