/*
 * Runs the weather screen: a pager of CardFragment cards, an ad slot, a no-internet dialog and the
 * controls that pin a widget to the home screen. onCreate wires the views, the dialog and the ad
 * area. It then fetches country data if a network is already up, and registers networkCallback so
 * it hears about later connectivity changes. The launch intent picks the card position and writes
 * the small or medium size under the SML preference. Static forecast lists are shared with other
 * classes: they are seeded with placeholder strings when empty and cleared on back press or on
 * returning from settings. Pin requests arrive under request code 108, where
 * CardFragment.currentPosition and the stored SML size choose the widget provider to pin and the
 * widgetSize code to record.
 */
package com.ralmeren.ioscolorwidgets.All_Activity;

import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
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
import com.ralmeren.ioscolorwidgets.CountriesCallback;
import com.ralmeren.ioscolorwidgets.ActionRunnable;
import com.ralmeren.ioscolorwidgets.MoreAppClickListener;
import com.ralmeren.ioscolorwidgets.NativeAdListener;
import com.ralmeren.ioscolorwidgets.WeatherClickListener;
import com.ralmeren.ioscolorwidgets.DialogDismissListener;
import com.ralmeren.ioscolorwidgets.AdHelper;
import com.ralmeren.ioscolorwidgets.WeatherNetworkCallback;
import com.ralmeren.ioscolorwidgets.PermissionRequest;
import com.ralmeren.ioscolorwidgets.WeatherPagerAdapter;
import com.ralmeren.ioscolorwidgets.modelclass.CardFragment;
import com.ralmeren.ioscolorwidgets.modelclass.HourModel;
import com.ralmeren.ioscolorwidgets.modelclass.List_Hour;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;
import com.ralmeren.ioscolorwidgets.modelclass.Place;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;
import com.ralmeren.ioscolorwidgets.modelclass.RetrofitAPI;
import com.ralmeren.ioscolorwidgets.modelclass.ReverseFastForwardTransformer;
import com.ralmeren.ioscolorwidgets.modelclass.ShortcutPermission;
import com.ralmeren.ioscolorwidgets.BaseActivity;
import com.ralmeren.ioscolorwidgets.WidgetPinner;
import com.ralmeren.ioscolorwidgets.AnalyticsHelper;
import com.ralmeren.ioscolorwidgets.ActivityAdListener;
import com.ralmeren.ioscolorwidgets.ActivityHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Weather_Activity extends BaseActivity {
    public static List_Hour hourList;
    /**
     * Card index taken from the itemschow extra; onCreate copies it into
     * CardFragment.currentPosition, which the pin paths switch on.
     */
    public static int itemPosition;
    /**
     * Set true only by dismissNoInternetDialog, and only after it has actually closed a showing
     * dialog.
     */
    public boolean dialogDismissed;
    public Dialog noInternetDialog;
    /**
     * These lists are static, so they outlive any one activity instance and are shared with other
     * classes. The hour lists (minTemps, maxTemps, weatherConditions, hourTimes) and the day lists
     * hold display strings such as "33°".
     */
    public static final ArrayList minTemps = new ArrayList<>();
    public static final ArrayList maxTemps = new ArrayList<>();
    public static final ArrayList weatherConditions = new ArrayList<>();
    public static final ArrayList hourTimes = new ArrayList<>();
    public static final ArrayList hourIcons = new ArrayList<>();
    public static final ArrayList dayNames = new ArrayList<>();
    public static final ArrayList dayTemps = new ArrayList<>();
    public static final ArrayList dayHighTemps = new ArrayList<>();
    public static final ArrayList dayLowTemps = new ArrayList<>();
    public static final ArrayList dayFeelsTemps = new ArrayList<>();
    public static final ArrayList dayConditions = new ArrayList<>();
    /**
     * Static flag that onResume acts on and then resets to false, so the redirect to HomeActivity
     * happens once for each time it is set.
     */
    public static boolean returnFromSettings = false;
    /**
     * Code recorded with each pin request: 10, 1 and 2 for card 0; 3 to 5 for card 1; 6 to 8 for
     * card 2. In each group the codes run in small, medium, long order.
     */
    public static int widgetSize;

    public TextView cityNameView, sizeLabel, tempView;
    public RelativeLayout tempLayout, locationLayout, sizeLayout, addLayout;
    public ViewPager2 weatherPager;
    public LinearLayout addWidgetsLayout;
    public WeatherPagerAdapter weatherPagerAdapter;
    public ImageView backButton;
    /**
     * Set by setupWeatherPager to a fixed two-item list that supplies the Place of every page.
     */
    public List cityNames;
    public FrameLayout adContainer;
    public ActionRunnable actionRunnable;


    // Today's low and high and the current temperature of cityName, in °C.
    public static int lowTemp = 23;
    public static int highTemp = 36;
    public static int currentTemp = 35;
    public static String cityName = "New york";
    public static double tempValue;
    public static Dialog progressDialog;
    public static HourModel hourModel;
    public ArrayList pendingItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

        // The interstitial step is delegated to AdHelper before the screen's own views are looked
        // up.
        AdHelper.showInterstitialIfReady(this);

        String splashTag = SplashScreenActivity.appName;
        String activityTag = "Weather_Activity";
        // Logs Weather_Activity_onCreate to Firebase Analytics with an empty bundle.
        MainApplication.mFirebaseAnalytics.logEvent(activityTag + "_onCreate", new Bundle());
        PrefeManger.getpos(this);

        weatherPager = findViewById(R.id.viewPager_wether);
        locationLayout = findViewById(R.id.loutlocion);
        cityNameView = findViewById(R.id.namecity);
        sizeLayout = findViewById(R.id.loutsize);
        sizeLabel = findViewById(R.id.smltext);
        addWidgetsLayout = findViewById(R.id.addwidgets_loc);
        backButton = findViewById(R.id.imgback);
        tempLayout = findViewById(R.id.louttep);
        tempView = findViewById(R.id.temp);

        cityNameView.setText(cityName);
        // The no-internet dialog is built once per activity and reused. A tap outside it does not
        // close it, so it closes through its own controls, the back key or
        // dismissNoInternetDialog.
        noInternetDialog = new Dialog(this, R.style.BottomSheetDialogTheme);
        noInternetDialog.setContentView(R.layout.dialog_no_internet_pendulum);
        noInternetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noInternetDialog.setCanceledOnTouchOutside(false);
        ImageView imgNoInternet = noInternetDialog.findViewById(R.id.imgrt11);
        LinearLayout wiFiLayout = noInternetDialog.findViewById(R.id.wificlick);
        LinearLayout dataLayout = noInternetDialog.findViewById(R.id.loutdata);
        // WeatherClickListener codes 4, 5 and 6 carry the dialog's Wi-Fi, data and image taps back
        // to this activity; the codes must match what that listener expects.
        wiFiLayout.setOnClickListener(new WeatherClickListener(this, 4));
        dataLayout.setOnClickListener(new WeatherClickListener(this, 5));
        imgNoInternet.setOnClickListener(new WeatherClickListener(this, 6));
        // DialogDismissListener is told about every close of the dialog, whatever caused it.
        noInternetDialog.setOnDismissListener(new DialogDismissListener(this));
        addLayout = findViewById(R.id.add_lay);
        adContainer = findViewById(R.id.frame);

        // Ads run only when weatherNativeGoogleShow is "yes". When onlyShowMoreAppNativeBanner is
        // also "yes", the more-apps banner replaces the native ad. An empty or null list then shows
        // nothing, but the ad area stays visible. The area is hidden only when ads are off.
        if (AdConfig.weatherNativeGoogleShow.equals("yes")) {
            if (AdConfig.onlyShowMoreAppNativeBanner.equals("yes")) {
                if (GetadsKeyOnline.moreapp_list != null && GetadsKeyOnline.moreapp_list.size() > 0) {
                    showMoreAppBanner();
                }
            } else {
                // canLoadAd gates the ad request; when it refuses, the slot stays visible but
                // empty.
                if (AdConfig.canLoadAd(this)) {
                    loadNativeAd(adContainer, AdConfig.weatherNativeBannerId);
                }
            }
        } else {
            addLayout.setVisibility(View.GONE);
        }



        // Country data is fetched here only when a network is already up. Otherwise the dialog
        // shows, and the registration below still lets networkCallback react once a network
        // appears.
        if (isNetworkAvailable(this)) {
            fetchCountryData();
        } else {
            if (noInternetDialog != null && !noInternetDialog.isShowing()) {
                noInternetDialog.show();
            }
        }
        try {
            // Asks for any network with internet capability over Wi-Fi or cellular. requestNetwork
            // keeps networkCallback registered until onDestroy unregisters it.
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build();

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.requestNetwork(request, networkCallback);
        } catch (Exception e) {
            // If registration throws, this opens the system write-settings screen for this package
            // through the result launcher and tags the attempt with request code 100;
            // onActivityResult retries the registration when it sees that code.
            try {
                e.printStackTrace();
                // The launcher is registered here, inside onCreate, because androidx only allows
                // registerForActivityResult before the activity reaches STARTED.
                registerActivityLauncher();
                Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                settingsIntent.setData(Uri.parse("package:" + getPackageName()));
                pendingRequestCode = 100;

                if (activityLauncher != null) {
                    activityLauncher.launch(settingsIntent);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                registerActivityLauncher();
                Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                settingsIntent.setData(Uri.parse("package:" + getPackageName()));
                pendingRequestCode = 100;

                if (activityLauncher != null) {
                    activityLauncher.launch(settingsIntent);
                }
            }
        }
        // The extras choose the card and the size. Without extras nothing in this block runs, so
        // sizeLabel keeps its layout text and the pager gets no adapter.
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // clickweather 0 stores size 0 (small). Any other value stores 1 (medium).
            int clickedWeather = intent.getIntExtra("clickweather", 0);
            // A missing extra defaults to 0, the first card.
            itemPosition = intent.getIntExtra("itemschow", 0);

            if (clickedWeather == 0) {
                PrefeManger.rvSp.getInt("SML", 0);
                // Stores SML = 0 and labels the size Small; the pin paths later read SML back to
                // choose the widget. The else branch does the same with 1 and Medium, so this
                // block never stores size 2.
                PrefeManger.rvInt = 0;
                PrefeManger.rvspEditor.putInt("SML", PrefeManger.rvInt);
                PrefeManger.rvspEditor.apply();
                sizeLabel.setText(getResources().getString(R.string.Small_));
            } else {
                PrefeManger.rvSp.getInt("SML", 1);
                PrefeManger.rvInt = 1;
                PrefeManger.rvspEditor.putInt("SML", PrefeManger.rvInt);
                PrefeManger.rvspEditor.apply();
                sizeLabel.setText(getResources().getString(R.string.Medium__));
            }

            // Must be set before any pin request, since those switch on
            // CardFragment.currentPosition; a value outside 0 to 2 pins nothing.
            CardFragment.currentPosition = itemPosition;
            setupWeatherPager();

            // The defaults fill only lists that no weather load in this process has filled, so
            // opening the screen again neither repeats them nor drops a loaded forecast.
            int hours = minTemps.isEmpty() ? 6 : 0;
            int days = dayNames.isEmpty() ? 5 : 0;

            // Initialize lists with default values
            for (int i = 0; i < hours; i++) {
                weatherConditions.add("clear sky");
                minTemps.add("33°");
                maxTemps.add("83°");
                hourTimes.add("15:00");
            }

            for (int i = 0; i < days; i++) {
                dayTemps.add("36°");
                dayHighTemps.add("88°");
                dayLowTemps.add("23°");
                dayFeelsTemps.add("75°");
                dayNames.add("sunday");
                dayConditions.add("clear sky");
                hourIcons.add("sun");
            }
        }

        // Code 0 gives the back button's tap to WeatherClickListener.
        backButton.setOnClickListener(new WeatherClickListener(this, 0));

        // The unit lives under SML_3, separate from the size key SML: 0 shows °C, 1 shows °F, and
        // any other value leaves the layout's text. rvInt is overwritten here, so the pin paths
        // reread SML instead of using rvInt.
        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3", 0);
        if (PrefeManger.rvInt == 0) {
            tempView.setText("°C");
        } else if (PrefeManger.rvInt == 1) {
            tempView.setText("°F");
        }


        // Codes 1, 2 and 3 send the unit, size and add-widget taps to WeatherClickListener.
        tempLayout.setOnClickListener(new WeatherClickListener(this, 1));
        sizeLayout.setOnClickListener(new WeatherClickListener(this, 2));
        addWidgetsLayout.setOnClickListener(new WeatherClickListener(this, 3));
    }

    /**
     * Returns false when the connectivity service lookup throws or there is no active network; a
     * network that is still connecting already counts as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * Needs a non-empty moreapp_list, which the onCreate path checks before calling.
     */
    public final void showMoreAppBanner() {

        View cloneView = getLayoutInflater().inflate(R.layout.small_native_banner_clone, null);

        ImageView imageView = cloneView.findViewById(R.id.app_icon);
        TextView title = cloneView.findViewById(R.id.app_title);
        TextView description = cloneView.findViewById(R.id.app_des);
        Button installButton = cloneView.findViewById(R.id.button_action);

        // Emptying the container first makes each call replace the previous banner instead of
        // stacking a new one on top.
        adContainer.removeAllViews();
        adContainer.addView(cloneView);

        // Advance to the next app, wrapping around at the end of the list
        AdConfig.moreAppIndex = AdConfig.moreAppIndex + 1;
        // The index advances before use, so each call shows the app after the last one shown.
        // Example: with 3 apps and moreAppIndex 2, the index becomes 3, equals the size and wraps
        // to 0.
        if (GetadsKeyOnline.moreapp_list.size() == AdConfig.moreAppIndex) {
            AdConfig.moreAppIndex = 0;
        }
        int index = AdConfig.moreAppIndex;


        // Glide.with throws for a destroyed activity, so the icon load is skipped then, while the
        // title and description are still filled.
        if (!isDestroyed()) {
            Glide.with(Weather_Activity.this)
                    .load(GetadsKeyOnline.moreapp_list.get(index).getAppIcon())
                    .into(imageView);

        }

        title.setText(GetadsKeyOnline.moreapp_list.get(index).getAppName());
        description.setText(GetadsKeyOnline.moreapp_list.get(index).getAppDescription());
        installButton.setText("Install");

        final int currentIndex = index;

        // Both listeners get the same app index; the last argument, 0 for the whole card and 1 for
        // the Install button, is the only difference between them.
        cloneView.setOnClickListener(new MoreAppClickListener(this, currentIndex, 0));
        installButton.setOnClickListener(new MoreAppClickListener(this, currentIndex, 1));
    }

    /**
     * Loads one native ad per call. NativeAdListener receives the container to fill, and
     * ActivityAdListener, with code 4, receives the load events.
     */
    public final void loadNativeAd(FrameLayout container, String adUnitId) {
        AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
                .forNativeAd(new NativeAdListener(this, container))
                .withAdListener(new ActivityAdListener(this, 4))
                .build();

        Bundle extras = new Bundle();
        // The content-rating ceiling from AdConfig reaches AdMob through the AdMobAdapter network
        // extras bundle.
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        adLoader.loadAd(adRequest);
    }



    public final void openUrl(Context context, String url) {
        // isShowingAd is set before the launch is attempted and is not reset by this method.
        AppOpenManagerNew_Widget.isShowingAd = true;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(Intent.createChooser(intent, null));
        }
    }

    public final void setupWeatherPager() {
        // Example city names
        cityNames = Arrays.asList("111", "222");

        // Set up adapter with city names
         weatherPagerAdapter = new WeatherPagerAdapter(getSupportFragmentManager(), getLifecycle());
        // Example: 2 names times 1000 gives 2000 pages. Page i gets the place cityNames[i % 2], so
        // the places alternate 111, 222.
        int totalPages = cityNames.size() * 1000;

        for (int i = 0; i < totalPages; i++) {
            CardFragment fragment = new CardFragment();
            Place place = new Place((String) cityNames.get(i % cityNames.size()));
            // fragments and places grow in step, so index i in one list always pairs with index i
            // in the other.
            weatherPagerAdapter.fragments.add(fragment);
            weatherPagerAdapter.places.add(place);
        }

        weatherPager.setAdapter(weatherPagerAdapter);

        ReverseFastForwardTransformer reverseFastForwardTransformer = new ReverseFastForwardTransformer();

        weatherPager.setPageTransformer(reverseFastForwardTransformer);

        // Swiping is turned off, so only setCurrentItem calls move the pager.
        weatherPager.setUserInputEnabled(false);
        // The middle is 2000 / 2 = 1000, an even index, so the pager opens on a "111" page with
        // 1000 pages on each side; false skips the scroll animation.
        int middleIndex = (cityNames.size() * 1000) / 2;
        weatherPager.setCurrentItem(middleIndex, false);

        weatherPager.getCurrentItem();


    }

    /**
     * Sends one asynchronous request; the reply goes to CountriesCallback, which is given this
     * activity and code 0.
     */
    public final void fetchCountryData() {

        // Create a Retrofit instance with the base URL
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitAPI.url("https://countriesnow.space/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Create the API service instance
        RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);

        // Make the request
        apiService.getAllData().enqueue(new CountriesCallback(this,0));

    }

    /**
     * Does nothing when the dialog is absent or already hidden, and then leaves dialogDismissed
     * unchanged.
     */
    public final void dismissNoInternetDialog() {
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
            dialogDismissed = true;
        }
    }





    /**
     * Inflates the custom toast layout, puts the message into R.id.textView, and shows it briefly
     * at the bottom, 300 px above the edge.
     */
    public final void showToast(Context context, String message) {
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = inflater.inflate(R.layout.custom_toast_layout, null);
        TextView textView = toastView.findViewById(R.id.textView);
        textView.setText(message);

        toast.setGravity(Gravity.BOTTOM, 0, 300);
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }





    /**
     * Results of the launch go to ActivityHolder, which holds this activity. The call is only
     * valid before the activity is started, so it belongs in onCreate.
     */
    public final void registerActivityLauncher() {
        StartActivityForResult contract = new StartActivityForResult();
        ActivityHolder tag = new ActivityHolder(this);

        activityLauncher = registerForActivityResult(contract, tag);
    }

    /**
     * Stays null until registerActivityLauncher runs, which is why every launch checks it first.
     */
    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Starts at -1 and is set to 100 before each write-settings launch.
     */
    public int pendingRequestCode = -1;
    public Handler uiHandler = new Handler();

    @Override
    public final void onBackPressed() {
        // super runs first, so the activity is already finishing when the interstitial, the
        // analytics event and the list clearing follow.
        super.onBackPressed();

        AdHelper.showInterstitialIfReady(this);

        String activityTag = SplashScreenActivity.appName;
        String activityName = "Weather_Activity";
        AnalyticsHelper.logEvent(MainApplication.mFirebaseAnalytics, activityName + "_onBackPressed");
        // Clear the cached weather lists
        minTemps.clear();
        maxTemps.clear();
        hourTimes.clear();
        weatherConditions.clear();
        hourIcons.clear();
        dayNames.clear();
        dayTemps.clear();
        dayHighTemps.clear();
        dayLowTemps.clear();
        dayFeelsTemps.clear();
        dayConditions.clear();    }

    @Override
    public final void onResume() {
        super.onResume();

        String activityTag = SplashScreenActivity.appName;
        String activityName = "Weather_Activity";
        AnalyticsHelper.logEvent(MainApplication.mFirebaseAnalytics, activityName + "_onResume");
        // When the flag is set, HomeActivity starts, the flag resets and the widget-added toast
        // shows, so this runs once per setting of the flag.
        if (returnFromSettings) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            returnFromSettings = false;
            showToast(Weather_Activity.this, getString(R.string.Widget_add));
            // Clear lists on returning to the activity
            minTemps.clear();
            maxTemps.clear();
            hourTimes.clear();
            weatherConditions.clear();
            hourIcons.clear();
            dayNames.clear();
            dayTemps.clear();
            dayHighTemps.clear();
            dayLowTemps.clear();
            dayFeelsTemps.clear();
            dayConditions.clear();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 108 is handled. A check result of -1 asks again through PermissionRequest(5);
        // any other result lets the card position and the SML size choose the pin.
        if (requestCode == 108) {
            int temp_shortcut1 = ShortcutPermission.check(Weather_Activity.this);
            if (temp_shortcut1 == -1) {
                new PermissionRequest(5).request(this, Weather_Activity.this);
            } else {
                // Example: card 1 with SML 1 pins mediumWidget and records widgetSize 4. An SML
                // outside 0 to 2, or a card outside 0 to 2, pins nothing and leaves widgetSize as
                // it was.
                if (CardFragment.currentPosition == 0) {
                    // SML is read from preferences again rather than taken from rvInt, which
                    // onCreate last set from SML_3.
                    int temp_int_widget_size = PrefeManger.rvSp.getInt("SML", 0);
                    PrefeManger.rvInt = temp_int_widget_size;
                    if (PrefeManger.rvInt == 0) {
                        requestSmallWidgetPin();
                        widgetSize = 10;
                    } else if (PrefeManger.rvInt == 1) {
                        requestMediumWidgetPin();
                        widgetSize = 1;
                    } else if (PrefeManger.rvInt == 2) {
                        widgetSize = 2;
                        requestLongWidgetPin();
                    }
                } else if (CardFragment.currentPosition == 1) {
                    int temp_int_widget_size = PrefeManger.rvSp.getInt("SML", 0);
                    PrefeManger.rvInt = temp_int_widget_size;
                    if (PrefeManger.rvInt == 0) {
                        requestSmallWidgetPin();
                        widgetSize = 3;
                    } else if (PrefeManger.rvInt == 1) {
                        requestMediumWidgetPin();
                        widgetSize = 4;
                    } else if (PrefeManger.rvInt == 2) {
                        widgetSize = 5;
                        requestLongWidgetPin();
                    }
                } else if (CardFragment.currentPosition == 2) {
                    int temp_int_widget_size = PrefeManger.rvSp.getInt("SML", 0);
                    PrefeManger.rvInt = temp_int_widget_size;
                    if (PrefeManger.rvInt == 0) {
                        requestSmallWidgetPin();
                        widgetSize = 6;
                    } else if (PrefeManger.rvInt == 1) {
                        widgetSize = 7;
                        requestMediumWidgetPin();
                    } else if (PrefeManger.rvInt == 2) {
                        widgetSize = 8;
                        requestLongWidgetPin();
                    }
                }
            }
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 100 follows the write-settings screen and retries network registration. If the
        // retry fails, the same screen is launched again, which only happens when activityLauncher
        // was registered earlier in onCreate.
        if (requestCode == 100){
            try {
                NetworkRequest request = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build();

                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                connectivityManager.requestNetwork(request, networkCallback);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    settingsIntent.setData(Uri.parse("package:" + getPackageName()));
                    pendingRequestCode = 100;

                    if (activityLauncher != null) {
                        activityLauncher.launch(settingsIntent);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    settingsIntent.setData(Uri.parse("package:" + getPackageName()));
                    pendingRequestCode = 100;

                    if (activityLauncher != null) {
                        activityLauncher.launch(settingsIntent);
                    }
                }
            }
        }
        else if (requestCode == 108) {
            int temp_shortcut1 = ShortcutPermission.check(Weather_Activity.this);
            if (temp_shortcut1 == -1) {
                new PermissionRequest(5).request(this, Weather_Activity.this);
            } else {
                switch (CardFragment.currentPosition) {
                    case 0:
                        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                        switch (PrefeManger.rvInt) {
                            case 0:
                                requestSmallWidgetPin();
                                widgetSize = 10;
                                break;
                            case 1:
                                requestMediumWidgetPin();
                                widgetSize = 1;
                                break;
                            case 2:
                                widgetSize = 2;
                                requestLongWidgetPin();
                                break;
                        }
                        break;
                    case 1:
                        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                        switch (PrefeManger.rvInt) {
                            case 0:
                                requestSmallWidgetPin();
                                widgetSize = 3;
                                break;
                            case 1:
                                requestMediumWidgetPin();
                                widgetSize = 4;
                                break;
                            case 2:
                                widgetSize = 5;
                                requestLongWidgetPin();
                                break;
                        }
                        break;
                    case 2:
                        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                        switch (PrefeManger.rvInt) {
                            case 0:
                                requestSmallWidgetPin();
                                widgetSize = 6;
                                break;
                            case 1:
                                widgetSize = 7;
                                requestMediumWidgetPin();
                                break;
                            case 2:
                                widgetSize = 8;
                                requestLongWidgetPin();
                                break;
                        }
                        break;
                }
            }
        }
    }

    public final void requestSmallWidgetPin() {
        // Below Android 8.0 (API 26) the method returns without pinning and without a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = this.getSystemService(AppWidgetManager.class);
            ComponentName widgetName = new ComponentName(this, Small_Widget.class);

            // When the launcher does not support pin requests, the Cansupported toast is shown
            // instead.
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent intent = new Intent(this, Small_Widget.class);
                // The callback broadcasts to the Small_Widget provider itself. FLAG_IMMUTABLE is
                // added on Android 12 and later, where a PendingIntent must state its mutability.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                // WidgetPinner makes the pin request with the provider name and the callback.
                WidgetPinner.requestPin(appWidgetManager, widgetName, pendingIntent);
            } else {
                showToast(Weather_Activity.this, getString(R.string.Cansupported));
            }
        }
    }

    /**
     * Same steps as requestSmallWidgetPin, but for the mediumWidget provider.
     */
    public final void requestMediumWidgetPin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = this.getSystemService(AppWidgetManager.class);
            ComponentName widgetName = new ComponentName(this, mediumWidget.class);

            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent intent = new Intent(this, mediumWidget.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                WidgetPinner.requestPin(appWidgetManager, widgetName, pendingIntent);
            } else {
                showToast(Weather_Activity.this, getString(R.string.Cansupported));
            }
        }
    }

    /**
     * Same steps as requestSmallWidgetPin, but for the LongWidget provider.
     */
    public final void requestLongWidgetPin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = this.getSystemService(AppWidgetManager.class);
            ComponentName widgetName = new ComponentName(this, LongWidget.class);

            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent intent = new Intent(this, LongWidget.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                WidgetPinner.requestPin(appWidgetManager, widgetName, pendingIntent);
            } else {
                showToast(Weather_Activity.this, getString(R.string.Cansupported));
            }
        }
    }

  /**
   * Created together with the activity, holding this activity and code 1, so the instance
   * registered in onCreate is the same one unregistered in onDestroy.
   */
  public final WeatherNetworkCallback networkCallback = new WeatherNetworkCallback(this,1);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // unregisterNetworkCallback throws if the callback was never registered, for example
            // when the request in onCreate failed; the catch absorbs that case.
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
