/*
 * Fetches this app's remote advertising and update settings, applies them to shared static state,
 * then loads a list of other apps. LoadAdsData posts the package name and decrypts the returned
 * payload. It hands the payload to getdata, which copies each recognised key/value pair into
 * AdConfig or InterstitialAdManager fields and then starts Load_moredata, the "yes" update dialog
 * and the splash open-ad reload. The two requests share one Handler-driven seconds counter, which
 * goes into analytics event names. The context field set by LoadAdsData is used by every later
 * step, so LoadAdsData must run first.
 */
package com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ralmeren.ioscolorwidgets.All_Activity.SplashScreenActivity;
import com.ralmeren.ioscolorwidgets.AdConfig;
import com.ralmeren.ioscolorwidgets.InterstitialAdManager;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.UpdateAppClickListener;
import com.ralmeren.ioscolorwidgets.ads.MyMoreGetData.APIClientMore;
import com.ralmeren.ioscolorwidgets.ads.MyMoreGetData.APIInterfaceMore;
import com.ralmeren.ioscolorwidgets.ads.MyMoreGetData.More_app_Widget;
import com.ralmeren.ioscolorwidgets.ads.MyMoreGetData.Moreapp_data_widget;
import com.ralmeren.ioscolorwidgets.ads.SplashOpen_widget;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;
import com.ralmeren.ioscolorwidgets.AnalyticsLogger;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetadsKeyOnline {

    /**
     * Retrofit interface for the settings request, rebuilt on every LoadAdsData call.
     */
    public static ApiWidget apiInterface;

    /**
     * Retrofit interface for the more-apps request; it keeps the last successfully created
     * instance if a later creation throws.
     */
    public static APIInterfaceMore more_interface;
    /**
     * Activity captured by LoadAdsData; getdata, gotoPlayStore and openAppUpdateDialog all depend
     * on it being set.
     */
    public static Activity context;
    /**
     * Elapsed whole seconds counted by whichever timer started last; starttime and
     * starttime_moreapp both reset and share it.
     */
    public static int seconds = 0;
    /**
     * While false, the timer runnable keeps rescheduling but stops adding to seconds.
     */
    public static boolean running = true;
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that first loads
     * this class.
     */
    public static final Handler adshandler = new Handler();
    /**
     * The runnable most recently started; stoptime and stoptime_moreapp remove only this one.
     */
    public static Runnable adsrunnable;
    public static Dialog updateAppDialog;
    /**
     * Replaced with a fresh list at each Load_moredata call and filled asynchronously when the
     * response arrives.
     */
    public static List<Moreapp_data_widget> moreapp_list = new ArrayList<>();
    public static String LOG_TAG = (GetadsKeyOnline.class.getName());
    /**
     * Set true once the settings request returns HTTP 200, even if decrypting or parsing the body
     * later fails.
     */
    public static boolean isloaded_adsid = false;

    /**
     * Requests the more-apps list from AdConfig.moreAppUrl for the account AdConfig.moreAppAcName,
     * so getdata must have applied those keys before calling it, as it does.
     */
    private static void Load_moredata() {
        starttime_moreapp();
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "moreapp_req");

        try {
            // Retrofit rejects a malformed base URL with IllegalArgumentException, which is caught
            // here so the null check below can end the timer instead of crashing.
            more_interface = APIClientMore.getClient(AdConfig.moreAppUrl).create(APIInterfaceMore.class);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        if (more_interface == null) {
            stoptime_moreapp();
            return;
        }
        // The list is reset before the call is queued, so readers see an empty list until
        // onResponse appends the new entries.
        moreapp_list=new ArrayList();
        more_interface.getmore_list(AdConfig.moreAppAcName).enqueue(new Callback<More_app_Widget>() {
            @Override
            public void onResponse(Call<More_app_Widget> call, Response<More_app_Widget> response) {
                MainApplication.mFirebaseAnalytics.logEvent("moreapp_success", new Bundle());
                // The timer stops on any response, including non-200 codes, before the body is
                // checked.
                stoptime_moreapp();

                if (response.code() == 200) {
                    More_app_Widget post = response.body();
                    if (post != null) {
                        List<Moreapp_data_widget> appList = post.getData();
                        // An empty or missing data list leaves moreapp_list empty rather than
                        // keeping the previous entries.
                        if (appList == null || appList.isEmpty()) return;
                        moreapp_list.addAll(appList);

                        for (int i = 0; i < moreapp_list.size(); ++i) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<More_app_Widget> call, Throwable t) {
                MainApplication.mFirebaseAnalytics.logEvent("Load_moreapp_onFailure", new Bundle());
                call.cancel();
                stoptime_moreapp();
            }
        });
    }

    /**
     * Closes the update dialog and opens the store link; it needs openAppUpdateDialog to have
     * created updateAppDialog first.
     */
    public static void onUpdateAppClicked(View v) {
        dismissAndOpenPlayStore(v);
    }

    /**
     * Takes the decrypted JSON of the form {"data":[{"config":[{"key":..,"value":..}]}]}; a
     * missing "data", "config", "key" or "value" makes a get call throw JSONException, which skips
     * everything after it.
     */
    public static void getdata(String adsid) {
        try {
            JSONObject jsonObject = new JSONObject(adsid);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                JSONArray m_jsonArray = jsonObject.getJSONArray("config");
                for (int j = 0; j < m_jsonArray.length(); j++) {
                    jsonObject = m_jsonArray.getJSONObject(j);
                    String key = jsonObject.getString("key");
                    String value = jsonObject.getString("value");

                    // Keys are matched exactly and case-sensitively; unknown keys are ignored, and
                    // for duplicate keys the last one processed wins.
                    if (key.equals("google_appopen")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            // Ad unit IDs are only reassigned when the new value differs from the
                            // current one.
                            if (!AdConfig.appOpenAdId.equals(value)) {
                                AdConfig.appOpenAdId = value;
                            }
                        }
                    } else if (key.equals("google_interstitial")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            if (!value.equals(AdConfig.interstitialAdId)) {
                                AdConfig.interstitialAdId = value;
                            }
                        }
                    } else if (key.equals("HOME_NATIVE_BANNER")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            if (!value.equals(AdConfig.homeNativeBannerId)) {
                                AdConfig.homeNativeBannerId = value;
                            }
                        }
                    } else if (key.equals("XPANEL_NATIVE_BANNER")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            if (!value.equals(AdConfig.xpanelNativeBannerId)) {
                                AdConfig.xpanelNativeBannerId = value;
                            }
                        }
                    } else if (key.equals("WEATHER_NATIVE_BANNER")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            if (!value.equals(AdConfig.weatherNativeBannerId)) {
                                AdConfig.weatherNativeBannerId = value;
                            }
                        }
                    } else if (key.equals("CALENDER_NATIVE_BANNER")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            if (!value.equals(AdConfig.calendarNativeBannerId)) {
                                AdConfig.calendarNativeBannerId = value;
                            }
                        }
                    } else if (key.equals("CLOCK_NATIVE_BANNER")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            if (!value.equals(AdConfig.clockNativeBannerId)) {
                                AdConfig.clockNativeBannerId = value;
                            }
                        }
                    } else if (key.equals("LIFE_NATIVE_BANNER")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            if (!value.equals(AdConfig.lifeNativeBannerId)) {
                                AdConfig.lifeNativeBannerId = value;
                            }
                        }
                    } else if (key.equals("ginter_max_inter_ads_show")) {
                        // The three interstitial tuning values must be decimal integer strings,
                        // for example "3" sets the field to 3; other text makes Integer.parseInt
                        // throw NumberFormatException.
                        if (value != null) {
                            value = jsonObject.getString("value");
                            InterstitialAdManager.adUnitState = Integer.parseInt(value);
                        }
                    } else if (key.equals("ginter_gapbetweentwointer")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            InterstitialAdManager.showEveryCount = Integer.parseInt(value);
                        }
                    } else if (key.equals("ginter_CountDownTimer")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            InterstitialAdManager.loadTimeoutMillis = Integer.parseInt(value);
                        }
                    } else if (key.equals("SPLASH_APPOPENADS")) {
                        if (value != null) {
                            value = ""+jsonObject.getString("value");
                            if (!value.equals(AdConfig.splashAppOpenAdsId)) {
                                AdConfig.splashAppOpenAdsId = value;
                            }
                        }
                    } else if (key.equals("online_splash_appopen")) {
                        // Unlike most keys, these values are also written through
                        // AdConfig.saveValue with the captured context, alongside the in-memory
                        // field.
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.onlineSplashAppOpen = value;
                            AdConfig.instance.saveValue(context, "online_splash_appopen", value);
                        }
                    } else if (key.equals("splash_appopen_show")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.splashAppOpenShow = value;
                            AdConfig.instance.saveValue(context, "splash_appopen_show", value);
                        }
                    } else if (key.equals("firsttime")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            // Boolean.parseBoolean gives true only for "true" in any letter case,
                            // so a value such as "yes" or "1" sets the field to false.
                            InterstitialAdManager.isAdLoading = Boolean.parseBoolean(value);
                        }
                    } else if (key.equals("updatenow")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            // Read after the loop below: the exact string "yes" triggers the
                            // forced-update dialog.
                            AdConfig.updateNow = value;

                        }
                    } else if (key.equals("isHome_inter_show")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.isHomeInterShow = value;
                        }
                    } else if (key.equals("playstore_link")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.playstoreLink = value;
                        }
                    } else if (key.equals("max_ad_content_rating")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.maxAdContentRating = value;
                        }
                    } else if (key.equals("show_more_app_native")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.showMoreAppNative = value;
                        }
                    } else if (key.equals("more_app_language_ad")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.moreAppLanguageAd = value;
                        }
                    } else if (key.equals("show_more_app_native_banner")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.showMoreAppNativeBanner = value;
                        }
                    } else if (key.equals("only_show_more_app_native")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.onlyShowMoreAppNative = value;
                        }
                    } else if (key.equals("only_show_more_app_native_banner")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.onlyShowMoreAppNativeBanner = value;
                        }
                    } else if (key.equals("more_app_url")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.moreAppUrl = value;
                        }
                    } else if (key.equals("more_app_ac_name")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.moreAppAcName = value;
                        }
                    } else if (key.equals("Xpanel_native_google_show")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.xpanelNativeGoogleShow = value;
                        }
                    } else if (key.equals("home_native_google_show")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.homeNativeGoogleShow = value;
                        }
                    } else if (key.equals("calendar_native_google_show")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.calendarNativeGoogleShow = value;
                        }
                    } else if (key.equals("clock_native_google_show")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.clockNativeGoogleShow = value;
                        }
                    } else if (key.equals("photo_native_google_show")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.photoNativeGoogleShow = value;
                        }
                    } else if (key.equals("weather_native_google_show")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.weatherNativeGoogleShow = value;
                        }
                    } else if (key.equals("exit_native_ad_show")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.exitNativeAdShow = value;
                        }
                    } else if (key.equals("exit_native_ad_id")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.exitNativeAdId = value;
                            AdConfig.instance.saveValue(context, "exit_native_ad_id", value);
                        }
                    } else if (key.equals("language_native_banner_v2")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.languageNativeBannerV2 = value;
                            AdConfig.instance.saveValue(context, "language_native_banner_v2", value);
                        }
                    } else if (key.equals("language_native_bignative_v2")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.languageNativeBigNativeV2 = value;
                            AdConfig.instance.saveValue(context, "language_native_bignative_v2", value);
                        }
                    } else if (key.equals("language_native_bignative_v2_show")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.languageNativeBigNativeV2Show = value;
                        }
                    } else if (key.equals("language_native_adshow")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.languageNativeAdShow = value;
                        }
                    } else if (key.equals("only_show_more_languaged")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.onlyShowMoreLanguage = value;
                        }
                    } else if (key.equals("splash_close_timer")) {
                        if (value != null) {
                            value = jsonObject.getString("value");
                            AdConfig.splashCloseTimer = value;
                        }
                    }
                }

                // For each element of data, once its config entries are applied, the settings
                // timer is stopped and its reading kept before Load_moredata resets seconds to 0.
                stoptime();
                int loadSeconds = seconds;
                // Starts the more-apps request, which also restarts the shared counter through
                // starttime_moreapp.
                Load_moredata();

                // Records that settings have been loaded at least once, using default
                // SharedPreferences when AdConfig has none yet.
                boolean flag = AdConfig.instance.isFlagSet(context, "firsttime_load");
                if (!flag) {
                    // create the preferences lazily and mark the first load as done
                    AdConfig config = AdConfig.instance;
                    if (config.preferences == null) {
                        config.preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    }
                    SharedPreferences.Editor editor = config.preferences.edit();
                    editor.putBoolean("firsttime_load", true);
                    // commit writes synchronously, so the flag is on storage before the code goes
                    // on.
                    editor.commit();
                }
                // A forced update disables the splash open ad, and the dialog only opens when the
                // activity is still alive, splash is not disabled and the splash has not already
                // finished.
                if (AdConfig.updateNow.equals("yes")) {
                    SplashOpen_widget.isAdDisabled = true;
                    if (!context.isFinishing())
                        if (!AdConfig.isSplashDisabled) {
                            if (!SplashScreenActivity.splashFinished) {
                                openAppUpdateDialog();
                            }
                        }
                }
                // matches treats "yes" as a regular expression that must cover the whole string,
                // so only the exact value "yes" passes and "Yes" does not.
                if (AdConfig.onlineSplashAppOpen.matches("yes")) {
                    // Clearing the cached ad and the loading flag lets the new SplashOpen_widget
                    // start a fresh open-ad load with the updated IDs.
                    SplashOpen_widget.appOpenAd=null;
                    Objects.toString(context);
                    SplashOpen_widget.isLoadingAd=false;
                    new SplashOpen_widget(MainApplication.getInstance(), context);
                }

                // The elapsed seconds become part of the event name, for example a load that took
                // 3 seconds logs "GETADSKEY_LOADDATA_SUCESSTIME3".
                MainApplication.mFirebaseAnalytics.logEvent("GETADSKEY_LOADDATA_SUCESSTIME" + loadSeconds, new Bundle());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point: stores the activity, starts the shared timer and posts {"package_name": <this
     * app's package>} as JSON to the settings endpoint.
     */
    public static void LoadAdsData(final Activity m_context) {
        // starttime does not reset running itself, so it is switched on here in case an earlier
        // stoptime turned it off.
        running = true;
        MainApplication.mFirebaseAnalytics.logEvent("GETADSKEY_LOADDATA", new Bundle());
        starttime();
        apiInterface = Apiclientonline.getReportAdsid().create(ApiWidget.class);
        context = m_context;

        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("package_name", context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), paramObject.toString());
        apiInterface.doGetAppList(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only HTTP 200 is treated as success; any other code stops the timer and logs the
                // elapsed seconds in the event name.
                if (response.code() == 200) {
                    AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "GETADSKEY_LOADDATA_SUCESS");
                    isloaded_adsid = true;
                    ResponseBody post = response.body();
                    try {
                        // The body holds JSON whose "response" field is an encrypted string; it is
                        // decrypted with a fixed password before being parsed.
                        String adsid = post.string();
                        adsid = new JSONObject(adsid).getString("response");
                        String decrydata = keyWidget.SecureCompatibleEncryptionExamples.decryptString(adsid, "DECRYPTION_PASSWORD_PLACEHOLDER");
                        getdata(decrydata);

                    } catch (IOException | JSONException | InvalidKeySpecException |
                             NoSuchAlgorithmException | BadPaddingException | InvalidKeyException |
                             InvalidAlgorithmParameterException | NoSuchPaddingException |
                             IllegalBlockSizeException e) {
                        // Read, parse and decryption failures are only printed, so the timer keeps
                        // running until it reaches its 120-second cap.
                        e.printStackTrace();
                    }
                } else {
                    stoptime();
                    AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "GETADSKEY_LOADDATA_NOTFOUND");
                    AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "GETADSKEY_DATA_NOTFOUND_TIME_" + seconds);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On network failure the timer is stopped first, so the logged seconds match the
                // time the request took to fail.
                stoptime();
                AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "GETADSKEY_LOADDATA_ONFAIL");
                MainApplication.mFirebaseAnalytics.logEvent("GETADSKEY_LOADDATA_FAIL_TIME" + seconds, new Bundle());
                call.cancel();
            }
        });
    }

    /**
     * Opens AdConfig.playstoreLink with a generic view intent; if that throws, it tries again with
     * the browser selector intent.
     */
    public static void gotoPlayStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(AdConfig.playstoreLink));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            String url = AdConfig.playstoreLink;
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            intent.setData(Uri.parse(url));
            // The fallback launch is outside any try block, so a second failure reaches the
            // caller.
            context.startActivity(intent);

        }
    }

    /**
     * Requires updateAppDialog to exist; it is dismissed before the store opens so it does not
     * stay over the app.
     */
    private static void dismissAndOpenPlayStore(View v) {
        updateAppDialog.dismiss();
        gotoPlayStore();
    }

    /**
     * Reuses one Dialog across calls, sets it up again each time and shows it only if it is not
     * already visible.
     */
    public static void openAppUpdateDialog() {
        if (updateAppDialog == null) {
            updateAppDialog = new Dialog(context);
        }
        updateAppDialog.setContentView(R.layout.dialog_common);
        updateAppDialog.getWindow().setGravity(Gravity.CENTER);
        updateAppDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        updateAppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back or an outside touch cannot close it; only the update button
        // leads away.
        updateAppDialog.setCancelable(false);
        if (!updateAppDialog.isShowing()) {
            updateAppDialog.show();
        }
        // The button is looked up after show, when the content view is in place; the click goes to
        // UpdateAppClickListener.
        View btnUpdateApp = updateAppDialog.findViewById(R.id.btnUpdateApp);
        btnUpdateApp.setOnClickListener(new UpdateAppClickListener());
    }

    /**
     * Restarts the counter at 0 and posts a runnable that adds one per second while running is
     * true.
     */
    public static void starttime() {
        seconds = 0;
        adsrunnable = new Runnable() {
            @Override
            public void run() {
                int secs = seconds;
                secs = (secs % 60);
                String.format(Locale.getDefault(), "%02d", secs);
                // The counter is capped: runs at about 1-second spacing take seconds from 1 to
                // 120, and the run that sees 120 stops the timer without rescheduling.
                if (seconds == 120) {
                    stoptime();
                    return;
                }
                if (running) {
                    seconds++;
                }
                // Rescheduling continues even while running is false, so a paused counter still
                // keeps its runnable posted until stoptime removes it.
                adshandler.postDelayed(this, 1000);
            }
        };
        adshandler.post(adsrunnable);
    }

    /**
     * Same one-second counter as starttime, but it also sets running to true and stops through
     * stoptime_moreapp at 120.
     */
    public static void starttime_moreapp() {
        seconds = 0;
        running = true;
        adsrunnable = new Runnable() {
            @Override
            public void run() {
                int secs = seconds;
                secs = (secs % 60);
                String.format(Locale.getDefault(), "%02d", secs);
                if (seconds == 120) {
                    stoptime_moreapp();
                    return;
                }
                if (running) {
                    seconds++;
                }
                adshandler.postDelayed(this, 1000);
            }
        };
        adshandler.post(adsrunnable);
    }

    /**
     * Pauses the counter and removes the pending runnable; with no runnable yet created it does
     * nothing.
     */
    public static void stoptime() {
        if (adshandler != null && adsrunnable != null) {
            running = false;
            adshandler.removeCallbacks(adsrunnable);
        }
    }

    /**
     * Has the same effect as stoptime on the shared handler, runnable and flag, so either one
     * stops whichever timer is current.
     */
    public static void stoptime_moreapp() {
        if (adshandler != null && adsrunnable != null) {
            running = false;
            adshandler.removeCallbacks(adsrunnable);
        }
    }
}
