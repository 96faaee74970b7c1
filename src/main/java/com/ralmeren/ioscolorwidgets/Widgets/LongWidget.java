/*
 * Draws each home-screen widget instance of this provider and handles torch taps on the x-panel
 * designs. updateWidgets picks a layout for each widget id from a stored type code. It fills that
 * layout from static fields kept by the app's screens: the weather figures in Weather_Activity,
 * the condition text in CardFragment1 and the photo in Photo_Activity. It then pushes the result
 * with updateAppWidget, and onUpdate feeds it one id at a time. The three x-panel designs add
 * their ids to JSON lists in PrefeManger_2.prefs under "555_5", "555_6" and "555_9", and their
 * torch buttons send TOGGLE_TORCH_3, _4 or _6 broadcasts back to this class. onReceive then
 * switches the flash through toggleTorch, flips the shared Xpanel_Activity.panelReady flag and
 * partially redraws the ids in every stored x-panel list.
 */
package com.ralmeren.ioscolorwidgets.Widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralmeren.ioscolorwidgets.All_Activity.Calendar_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Clock_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Photo_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.SplashScreenActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Xpanel_Activity;
import com.ralmeren.ioscolorwidgets.CalendarAdapter;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.WidgetUtils;
import com.ralmeren.ioscolorwidgets.modelclass.CardFragment1;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger_2;
import com.ralmeren.ioscolorwidgets.modelclass.StorageUtils;
import com.ralmeren.ioscolorwidgets.modelclass.WeatherRemoteViewsService;
import com.ralmeren.ioscolorwidgets.modelclass.WeatherRemoteViewsService2;
import com.ralmeren.ioscolorwidgets.modelclass.WeatherRemoteViewsService_long;
import com.ralmeren.ioscolorwidgets.modelclass.WeatherRemoteViewsService_long_2;
import com.ralmeren.ioscolorwidgets.modelclass.WeatherRemoteViewsService_long_3;
import com.ralmeren.ioscolorwidgets.modelclass.WidgetService_3;
import com.ralmeren.ioscolorwidgets.modelclass.WidgetService_long;
import com.ralmeren.ioscolorwidgets.modelclass.WidgetService_xpanel_long;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * An AppWidgetProvider is a BroadcastReceiver, so the system makes a new instance for each
 * broadcast it delivers. The instance fields below therefore hold nothing from one tap or update
 * to the next. State that must last, such as the torch flag and the id lists, is kept in static
 * fields of other classes or in shared preferences.
 */
public class LongWidget extends AppWidgetProvider {

    /**
     * Fetched lazily by toggleTorch on first use and reused for the later ids of the same
     * broadcast. It starts null on each new provider instance, so the lookup runs again for every
     * broadcast.
     */
    public CameraManager cameraManager;
    /**
     * Raw list of widget ids parsed from one JSON preference entry. Each x-panel branch of
     * updateWidgets reassigns it before use, so no value from an earlier branch or id carries
     * over. Gson fills it with Integer objects, so contains(appWidgetId) boxes the int and
     * compares by value.
     */
    public ArrayList widgetIds;


    /**
     * Left empty, so placing the first instance of this provider runs no setup of its own. All
     * drawing happens per id through onUpdate and updateWidgets.
     */
    @Override
    public final void onEnabled(Context context) {


    }

    /**
     * Reached through AppWidgetProvider.onReceive for update broadcasts. Splitting the array means
     * updateWidgets reads the preferences and the chosen type once per id. Because updateWidgets
     * restores Weather_Activity.widgetSize at its end, every call starts from the same chosen
     * type. Example: with ids 7 and 9, updateWidgets runs twice, first with {7} and then with {9}.
     * An empty array draws nothing.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Each id is passed on its own in a one-element array, and drawn with the design stored
        // for it.
        for (int i = 0; i < appWidgetIds.length; i++) {
            int widgetId = appWidgetIds[i];
            updateWidgets(context, appWidgetManager, new int[]{widgetId});
        }
    }

    /**
     * This builds and pushes the RemoteViews for each id. The layout comes from the type code
     * stored for the id (a new id takes Weather_Activity.widgetSize as it stands at call time), and
     * a value that matches no branch falls through to the preview layout at the end.
     */
    public final void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // PrefeManger_2.getpregreshclickl runs before any use of PrefeManger_2.prefs or
        // rvspEditor1 in the x-panel branches below, the same way it opens onReceive. New
        // preference reads belong below this line.
        PrefeManger_2.getpregreshclickl(context);
        // Likewise, PrefeManger.getpos runs before every PrefeManger.rvSp.getInt("SML_3", 0) read
        // in the weather branches.
        PrefeManger.getpos(context);
        // One Gson instance serves every JSON id list parsed and written in the x-panel branches
        // of this call.
        Gson gson = new Gson();
        // The type code the screen chose last, read once and put back after the loop, so an id
        // new in this update takes it even after an older id was drawn with its own design.
        int chosenType = Weather_Activity.widgetSize;
        // When called from onUpdate the array holds exactly one id; a direct caller may pass
        // several. Each pass ends in exactly one updateAppWidget call, made by whichever branch of
        // the chain below matched the type code.
        for (int appWidgetId : appWidgetIds) {

            // A new id takes the type code just chosen and keeps it, so each id is redrawn with
            // the design it was placed with.
            Weather_Activity.widgetSize = WidgetUtils.storedType(context, appWidgetId, chosenType);
            // Codes 2, 5 and 8 are the three large weather designs. They share one data path: unit
            // preference, current and daily temperatures, condition text, then two list adapters.
            // They differ in layout, view ids, drawables and which RemoteViewsService fills each
            // list.
            if (Weather_Activity.widgetSize == 2) {
                // wether_7 takes the icon and label ids with the _22 suffix and the background id
                // loutmainlong. Codes 5 and 8 use the _2 ids instead.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wether_7);
                // cityName is copied as it stands at draw time. The RemoteViews holds plain
                // values, so a later change of cityName shows only after the next redraw of this
                // id.
                views.setTextViewText(R.id.city_in_2, Weather_Activity.cityName);


                // SML_3 picks the temperature unit. 0, which is also the default when the key is
                // unset, shows the stored figures with °C; 1 converts them to °F. Any other value
                // matches neither branch, and the temperature texts keep whatever the layout
                // defines.
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3", 0);

                if (PrefeManger.rvInt == 0) {
                    StringBuilder tempBuilder = new StringBuilder();
                    // The current temperature goes to celesios_in_2 with the °C suffix, through a
                    // fresh StringBuilder. The same helper writes the °F figure in the next branch
                    // and the battery percentage in the x-panel designs.
                    WidgetUtils.appendAndSetText(Weather_Activity.currentTemp, tempBuilder, "°C", views, R.id.celesios_in_2);

                    int minTemp = Weather_Activity.lowTemp;
                    int maxTemp = Weather_Activity.highTemp;

                    // High is written before low. With highTemp 25 and lowTemp 15 the texts read
                    // H:25° and L:15°, using the stored numbers unchanged.
                    views.setTextViewText(R.id.todayh_in_2, "H:" + maxTemp + "°");
                    views.setTextViewText(R.id.todaylow_in_2, "L:" + minTemp + "°");
                } else if (PrefeManger.rvInt == 1) {
                    // 9, 5 and 32 are the factors of F = C × 9 / 5 + 32, which matches the °F
                    // suffix. By that formula 20 °C gives 68 °F.
                    int tempF = WidgetUtils.scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32);
                    StringBuilder tempBuilder = new StringBuilder();
                    WidgetUtils.appendAndSetText(tempF, tempBuilder, "°F", views, R.id.celesios_in_2);

                    // Convert to Fahrenheit
                    int minTempF = WidgetUtils.scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                    // High and low go through the same factors. With highTemp 25 and lowTemp 15
                    // the formula gives H:77° and L:59°.
                    int maxTempF = WidgetUtils.scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);

                    views.setTextViewText(R.id.todayh_in_2, "H:" + maxTempF + "°");
                    views.setTextViewText(R.id.todaylow_in_2, "L:" + minTempF + "°");
                }

                // Set to true on every draw of this design, whatever it held before, and before
                // the condition icons are chosen.
                Weather_Activity.returnFromSettings = true;

                // A switch on a String throws NullPointerException when the value is null, so this
                // check is needed before it. Matching is exact and case-sensitive, so "Clear Sky"
                // matches no case. A description that matches no case leaves icon, background and
                // label as the layout defines them.
                if (CardFragment1.tDescriptionname != null) {
                    switch (CardFragment1.tDescriptionname) {
                        // Each case sets three views together: the condition icon, the full
                        // background image on loutmainlong and the label. A new case should set
                        // all three, or the missing view shows its layout default for that
                        // condition.
                        case "clear sky":
                            views.setImageViewResource(R.id.img_vaider_22, R.drawable.ic_ios_sunny);
                            views.setImageViewResource(R.id.loutmainlong   , R.drawable.weather_bg_ios_sunny);
                            views.setTextViewText(R.id.name_sun_22, "clear sky");
                            break;

                        // overcast clouds and few clouds, further down, both use the mostcloudy
                        // icon and background and differ only in the label.
                        case "overcast clouds":
                            views.setImageViewResource(R.id.img_vaider_22, R.drawable.ic_ios_mostcloudy);
                            views.setImageViewResource(R.id.loutmainlong   , R.drawable.weather_bg_ios_mostcloudy);
                            views.setTextViewText(R.id.name_sun_22, "overcast clouds");
                            break;

                        // The label is not the matched text here: heavy intensity drizzle shows
                        // the rainstorm icon, the rain background and the word Rain.
                        case "heavy intensity drizzle":
                            views.setImageViewResource(R.id.img_vaider_22, R.drawable.ic_ios_rainstorm);
                            views.setImageViewResource(R.id.loutmainlong   , R.drawable.weather_bg_ios_rain);
                            views.setTextViewText(R.id.name_sun_22, "Rain");
                            break;

                        // The stacked case labels share one body. Both broken clouds and light
                        // intensity drizzle show the night-clear icon, the night background and
                        // the label broken clouds.
                        case "broken clouds":
                        case "light intensity drizzle":
                            views.setImageViewResource(R.id.img_vaider_22, R.drawable.ic_ios_night_clear);
                            views.setImageViewResource(R.id.loutmainlong   , R.drawable.weather_bg_ios_night);
                            views.setTextViewText(R.id.name_sun_22, "broken clouds");
                            break;

                        case "fog":
                            views.setImageViewResource(R.id.img_vaider_22, R.drawable.ic_ios_fog);
                            views.setImageViewResource(R.id.loutmainlong   , R.drawable.weather_bg_ios_fog);
                            views.setTextViewText(R.id.name_sun_22, "fog");
                            break;

                        // light rain and shower rain share the rain icon and background and keep
                        // their own labels.
                        case "light rain":
                            views.setImageViewResource(R.id.img_vaider_22, R.drawable.ic_ios_rain);
                            views.setImageViewResource(R.id.loutmainlong   , R.drawable.weather_bg_ios_rain);
                            views.setTextViewText(R.id.name_sun_22, "light rain");
                            break;

                        case "shower rain":
                            views.setImageViewResource(R.id.img_vaider_22, R.drawable.ic_ios_rain);
                            views.setImageViewResource(R.id.loutmainlong   , R.drawable.weather_bg_ios_rain);
                            views.setTextViewText(R.id.name_sun_22, "shower rain");
                            break;

                        // Stacked labels again: mist and snow both draw the snow icon and
                        // background, and both show the label snow.
                        case "mist":
                        case "snow":
                            views.setImageViewResource(R.id.img_vaider_22, R.drawable.ic_ios_snow);
                            views.setImageViewResource(R.id.loutmainlong   , R.drawable.weather_bg_ios_snow);
                            views.setTextViewText(R.id.name_sun_22, "snow");
                            break;

                        case "light snow":
                            views.setImageViewResource(R.id.img_vaider_22, R.drawable.ic_ios_snow);
                            views.setImageViewResource(R.id.loutmainlong   , R.drawable.weather_bg_ios_snow);
                            views.setTextViewText(R.id.name_sun_22, "light snow");
                            break;

                        case "scattered clouds":
                            views.setImageViewResource(R.id.img_vaider_22, R.drawable.ic_ios_cloudy);
                            views.setImageViewResource(R.id.loutmainlong   , R.drawable.weather_bg_ios_cloudy);
                            views.setTextViewText(R.id.name_sun_22, "scattered clouds");
                            break;

                        // smoke, haze and fog all use the fog icon and background; only the label
                        // tells them apart.
                        case "smoke":
                            views.setImageViewResource(R.id.img_vaider_22, R.drawable.ic_ios_fog);
                            views.setImageViewResource(R.id.loutmainlong   , R.drawable.weather_bg_ios_fog);
                            views.setTextViewText(R.id.name_sun_22, "smoke");
                            break;

                        case "haze":
                            views.setImageViewResource(R.id.img_vaider_22, R.drawable.ic_ios_fog);
                            views.setImageViewResource(R.id.loutmainlong   , R.drawable.weather_bg_ios_fog);
                            views.setTextViewText(R.id.name_sun_22, "haze");
                            break;

                        case "few clouds":
                            views.setImageViewResource(R.id.img_vaider_22, R.drawable.ic_ios_mostcloudy);
                            views.setImageViewResource(R.id.loutmainlong   , R.drawable.weather_bg_ios_mostcloudy);
                            views.setTextViewText(R.id.name_sun_22, "few clouds");
                            break;
                    }
                }


                // The hourly list gets its items from WeatherRemoteViewsService. Its data travels
                // as intent extras in a Bundle, which is parcelled when updateAppWidget sends the
                // views. Later changes to Weather_Activity's lists therefore reach the list only
                // on the next redraw.
                Intent serviceIntent = new Intent(context, WeatherRemoteViewsService.class);
                Bundle bundle = new Bundle();

                // SML_3 is read again for the list extras. With 0 the list gets minTemps under
                // tempList; with 1 it gets maxTemps. Any other value puts no tempList at all.
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3", 0);
                if (PrefeManger.rvInt == 0) {
                    ArrayList<String> convertedMinTemps = Weather_Activity.minTemps;
                    bundle.putStringArrayList("tempList", convertedMinTemps);
                } else if (PrefeManger.rvInt == 1) {
                    ArrayList<String> convertedMaxTemps = Weather_Activity.maxTemps;
                    bundle.putStringArrayList("tempList", convertedMaxTemps);
                }
                // hourTimes and weatherConditions go under the fixed keys tempList_1 and
                // cloudlist, and key carries the fixed string 100. These keys must match the names
                // the service reads.
                bundle.putStringArrayList("tempList_1", Weather_Activity.hourTimes);
                bundle.putStringArrayList("cloudlist", Weather_Activity.weatherConditions);
                bundle.putString("key", "100");
                serviceIntent.putExtras(bundle);
                // Binds list_view_forcast_long to that service. Each row is then built by the
                // service's factory, not by this method.
                views.setRemoteAdapter(R.id.list_view_forcast_long, serviceIntent);


                // The daily list uses a second service, WeatherRemoteViewsService_long. It gets
                // its own bundle of day names, day conditions and two temperature lists.
                Intent serviceIntent2 = new Intent(context, WeatherRemoteViewsService_long.class);
                Bundle bundle2 = new Bundle();
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3", 0);

                // With unit 0, mex_day takes dayTemps and min_day takes dayLowTemps. With unit 1
                // they take dayHighTemps and dayFeelsTemps. As with tempList, any other unit value
                // leaves both keys out.
                if (PrefeManger.rvInt == 0) {
                    ArrayList<String> convertedMinTemps = Weather_Activity.dayTemps;
                    ArrayList<String> convertedMaxTemps = Weather_Activity.dayLowTemps;
                    bundle2.putStringArrayList("mex_day", convertedMinTemps);
                    bundle2.putStringArrayList("min_day", convertedMaxTemps);
                } else if (PrefeManger.rvInt == 1) {
                    ArrayList<String> convertedMaxTemps = Weather_Activity.dayHighTemps;
                    ArrayList<String> convertedminmaxTemps = Weather_Activity.dayFeelsTemps;
                    bundle2.putStringArrayList("mex_day", convertedMaxTemps);
                    bundle2.putStringArrayList("min_day", convertedminmaxTemps);
                }

                bundle2.putStringArrayList("weekday", Weather_Activity.dayNames);
                bundle2.putStringArrayList("dayimg", Weather_Activity.dayConditions);
                serviceIntent2.putExtras(bundle2);
                views.setRemoteAdapter(R.id.listView_inn, serviceIntent2);

                // Tapping the background opens SplashScreenActivity. All launch intents of this
                // kind in this class use request code 0 and an equal plain intent. The system
                // therefore returns one shared PendingIntent for all of them rather than a new one
                // each time.
                Intent homeIntent = new Intent(context, SplashScreenActivity.class);
                // FLAG_IMMUTABLE keeps the launcher from filling in or changing the intent. Recent
                // Android releases reject a PendingIntent that states neither FLAG_IMMUTABLE nor
                // FLAG_MUTABLE.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, homeIntent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.loutmainlong, pendingIntent);



                // updateAppWidget replaces the whole view tree of this id. Any view not set above
                // shows its layout default, even if an earlier update had set it.
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
            else if (Weather_Activity.widgetSize == 5) {
                // wether_8 reuses the city and temperature ids of code 2. Its icon, label and
                // background ids end in _2, and its drawables come from the minimalist set with
                // large backgrounds.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wether_8);
                views.setTextViewText(R.id.city_in_2, Weather_Activity.cityName);

                // Same unit rule as code 2: 0 or unset for °C, 1 for °F, and any other value
                // leaves the temperature texts untouched.
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3", 0);

                if (PrefeManger.rvInt == 0) {
                    StringBuilder tempBuilder = new StringBuilder();
                    WidgetUtils.appendAndSetText(Weather_Activity.currentTemp, tempBuilder, "°C", views, R.id.celesios_in_2);

                    int minTemp = Weather_Activity.lowTemp;
                    int maxTemp = Weather_Activity.highTemp;

                    views.setTextViewText(R.id.todayh_in_2, "H:" + maxTemp + "°");
                    views.setTextViewText(R.id.todaylow_in_2, "L:" + minTemp + "°");
                } else if (PrefeManger.rvInt == 1) {
                    int tempF = WidgetUtils.scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32); // °C to °F
                    StringBuilder tempBuilder = new StringBuilder();
                    WidgetUtils.appendAndSetText(tempF, tempBuilder, "°F", views, R.id.celesios_in_2);

                    // Convert to Fahrenheit
                    int minTempF = WidgetUtils.scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                    int maxTempF = WidgetUtils.scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);

                    views.setTextViewText(R.id.todayh_in_2, "H:" + maxTempF + "°");
                    views.setTextViewText(R.id.todaylow_in_2, "L:" + minTempF + "°");
                }

                // Set again on this path, so the flag ends true whichever weather design is drawn.
                Weather_Activity.returnFromSettings = true;

                // Same null guard and exact matching as the code 2 switch. Only the target ids and
                // drawables differ.
                if (CardFragment1.tDescriptionname != null) {
                    switch (CardFragment1.tDescriptionname) {
                        case "clear sky":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_minimalist_sunny);
                            views.setImageViewResource(R.id.loutmainlong_2   , R.drawable.img_bg_minimalist_sunny_large);
                            views.setTextViewText(R.id.name_sun_2, "clear sky");
                            break;

                        case "overcast clouds":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_minimalist_mostcloudy);
                            views.setImageViewResource(R.id.loutmainlong_2   , R.drawable.img_bg_minimalist_mostcloudy_large);
                            views.setTextViewText(R.id.name_sun_2, "overcast clouds");
                            break;

                        // As in code 2, heavy intensity drizzle gets the rainstorm icon and the
                        // label Rain.
                        case "heavy intensity drizzle":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_minimalist_rainstorm);
                            views.setImageViewResource(R.id.loutmainlong_2   , R.drawable.img_bg_minimalist_rain_large);
                            views.setTextViewText(R.id.name_sun_2, "Rain");
                            break;

                        // Here broken clouds and light intensity drizzle have separate cases with
                        // the same drawables but their own labels. In code 2 both show broken
                        // clouds.
                        case "broken clouds":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_minimalist_night_clear);
                            views.setImageViewResource(R.id.loutmainlong_2   , R.drawable.img_bg_minimalist_mostcloudy_large);
                            views.setTextViewText(R.id.name_sun_2, "broken clouds");
                            break;

                        case "light intensity drizzle":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_minimalist_night_clear);
                            views.setImageViewResource(R.id.loutmainlong_2   , R.drawable.img_bg_minimalist_mostcloudy_large);
                            views.setTextViewText(R.id.name_sun_2, "light intensity drizzle");
                            break;

                        case "fog":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_minimalist_fog);
                            views.setImageViewResource(R.id.loutmainlong_2   , R.drawable.img_bg_minimalist_fog_large);
                            views.setTextViewText(R.id.name_sun_2, "fog");
                            break;

                        case "light rain":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_minimalist_rain);
                            views.setImageViewResource(R.id.loutmainlong_2   , R.drawable.img_bg_minimalist_rain_large);
                            views.setTextViewText(R.id.name_sun_2, "light rain");
                            break;

                        case "shower rain":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_minimalist_rain);
                            views.setImageViewResource(R.id.loutmainlong_2   , R.drawable.img_bg_minimalist_rain_large);
                            views.setTextViewText(R.id.name_sun_2, "shower rain");
                            break;

                        // mist and snow share a case on this design too, and both show the label
                        // snow.
                        case "mist":
                        case "snow":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_minimalist_snow);
                            views.setImageViewResource(R.id.loutmainlong_2   , R.drawable.img_bg_minimalist_snow_large);
                            views.setTextViewText(R.id.name_sun_2, "snow");
                            break;

                        case "light snow":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_minimalist_snow);
                            views.setImageViewResource(R.id.loutmainlong_2   , R.drawable.img_bg_minimalist_snow_large);
                            views.setTextViewText(R.id.name_sun_2, "light snow");
                            break;

                        case "scattered clouds":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_minimalist_cloudy);
                            views.setImageViewResource(R.id.loutmainlong_2   , R.drawable.img_bg_minimalist_cloudy_large);
                            views.setTextViewText(R.id.name_sun_2, "scattered clouds");
                            break;

                        case "smoke":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_minimalist_fog);
                            views.setImageViewResource(R.id.loutmainlong_2   , R.drawable.img_bg_minimalist_fog_large);
                            views.setTextViewText(R.id.name_sun_2, "smoke");
                            break;

                        case "haze":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_minimalist_fog);
                            views.setImageViewResource(R.id.loutmainlong_2   , R.drawable.img_bg_minimalist_fog_large);
                            views.setTextViewText(R.id.name_sun_2, "haze");
                            break;

                        case "few clouds":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_minimalist_mostcloudy);
                            views.setImageViewResource(R.id.loutmainlong_2   , R.drawable.img_bg_minimalist_mostcloudy_large);
                            views.setTextViewText(R.id.name_sun_2, "few clouds");
                            break;
                    }
                }


                // The hourly list of this design is served by WeatherRemoteViewsService2, with the
                // same extras and keys as code 2.
                Intent serviceIntent = new Intent(context, WeatherRemoteViewsService2.class);
                Bundle bundle = new Bundle();

                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3", 0);
                if (PrefeManger.rvInt == 0) {
                    ArrayList<String> convertedMinTemps = Weather_Activity.minTemps;
                    bundle.putStringArrayList("tempList", convertedMinTemps);
                } else if (PrefeManger.rvInt == 1) {
                    ArrayList<String> convertedMaxTemps = Weather_Activity.maxTemps;
                    bundle.putStringArrayList("tempList", convertedMaxTemps);
                }
                bundle.putStringArrayList("tempList_1", Weather_Activity.hourTimes);
                bundle.putStringArrayList("cloudlist", Weather_Activity.weatherConditions);
                bundle.putString("key", "100");
                serviceIntent.putExtras(bundle);
                views.setRemoteAdapter(R.id.list_view_forcast_long, serviceIntent);


                // The daily list goes to WeatherRemoteViewsService_long_2 and is bound to
                // listView_inn_m, not to listView_inn as in code 2.
                Intent serviceIntent2 = new Intent(context, WeatherRemoteViewsService_long_2.class);
                Bundle bundle2 = new Bundle();
                // weekday is put before the unit check here. A Bundle is keyed, so the order of
                // the puts has no effect on what the service receives.
                bundle2.putStringArrayList("weekday", Weather_Activity.dayNames);

                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3", 0);

                if (PrefeManger.rvInt == 0) {
                    ArrayList<String> convertedMinTemps = Weather_Activity.dayTemps;
                    ArrayList<String> convertedMaxTemps = Weather_Activity.dayLowTemps;
                    bundle2.putStringArrayList("mex_day", convertedMinTemps);
                    bundle2.putStringArrayList("min_day", convertedMaxTemps);
                } else if (PrefeManger.rvInt == 1) {
                    ArrayList<String> convertedMaxTemps = Weather_Activity.dayHighTemps;
                    ArrayList<String> convertedminmaxTemps = Weather_Activity.dayFeelsTemps;
                    bundle2.putStringArrayList("mex_day", convertedMaxTemps);
                    bundle2.putStringArrayList("min_day", convertedminmaxTemps);
                }

                bundle2.putStringArrayList("dayimg", Weather_Activity.dayConditions);
                serviceIntent2.putExtras(bundle2);
                views.setRemoteAdapter(R.id.listView_inn_m, serviceIntent2);


                // The tap target is loutmainlong_2, the background view of this layout.
                Intent homescreen = new Intent(context, SplashScreenActivity.class);
                PendingIntent homescrean = PendingIntent.getActivity(context, 0, homescreen, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.loutmainlong_2, homescrean);


                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
            else if (Weather_Activity.widgetSize == 8) {

                // wether_9 takes the _4 ids for the temperatures and sets no city text, unlike
                // codes 2 and 5.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wether_9);
                // Unit rule as in the other weather designs: 0 or unset for °C, 1 for °F.
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3", 0);

                if (PrefeManger.rvInt == 0) {
                    StringBuilder tempBuilder = new StringBuilder();
                    WidgetUtils.appendAndSetText(Weather_Activity.currentTemp, tempBuilder, "°C", views, R.id.celesios_in_4);

                    int minTemp = Weather_Activity.lowTemp;
                    int maxTemp = Weather_Activity.highTemp;

                    views.setTextViewText(R.id.todayh_in_4, "H:" + maxTemp + "°");
                    views.setTextViewText(R.id.todaylow_in_4, "L:" + minTemp + "°");
                } else if (PrefeManger.rvInt == 1) {
                    int tempF = WidgetUtils.scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32); // °C to °F
                    StringBuilder tempBuilder = new StringBuilder();
                    WidgetUtils.appendAndSetText(tempF, tempBuilder, "°F", views, R.id.celesios_in_4);

                    // Convert to Fahrenheit
                    int minTempF = WidgetUtils.scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                    int maxTempF = WidgetUtils.scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);

                    views.setTextViewText(R.id.todayh_in_4, "H:" + maxTempF + "°");
                    views.setTextViewText(R.id.todaylow_in_4, "L:" + minTempF + "°");
                }

                Weather_Activity.returnFromSettings = true;

                // This design takes its backgrounds from the night set. smoke and haze use the
                // night cloudy background, while fog has its own night fog image.
                if (CardFragment1.tDescriptionname != null) {
                    switch (CardFragment1.tDescriptionname) {
                        // clear sky draws the night-clear background on this design, paired with
                        // the ic_per_sunny icon.
                        case "clear sky":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_per_sunny);
                            views.setImageViewResource(R.id.loutmainlong_5 , R.drawable.img_bg_minimalist_night_clear_large);
                            views.setTextViewText(R.id.name_sun_2, "clear sky");
                            break;

                        case "overcast clouds":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_per_mostcloudy);
                            views.setImageViewResource(R.id.loutmainlong_5  , R.drawable.img_bg_minimalist_night_mostcloudy_large);
                            views.setTextViewText(R.id.name_sun_2, "overcast clouds");
                            break;

                        case "heavy intensity drizzle":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_per_rainstorm);
                            views.setImageViewResource(R.id.loutmainlong_5 , R.drawable.img_bg_minimalist_night_rain_large);
                            views.setTextViewText(R.id.name_sun_2, "Rain");
                            break;

                        // broken clouds and light intensity drizzle again share drawables here but
                        // keep separate labels, as in code 5.
                        case "broken clouds":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_per_night_clear);
                            views.setImageViewResource(R.id.loutmainlong_5  , R.drawable.img_bg_minimalist_night_mostcloudy_large);
                            views.setTextViewText(R.id.name_sun_2, "broken clouds");
                            break;

                        case "light intensity drizzle":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_per_night_clear);
                            views.setImageViewResource(R.id.loutmainlong_5 , R.drawable.img_bg_minimalist_night_mostcloudy_large);
                            views.setTextViewText(R.id.name_sun_2, "light intensity drizzle");
                            break;

                        case "fog":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_per_fog);
                            views.setImageViewResource(R.id.loutmainlong_5   , R.drawable.img_bg_minimalist_night_fog_large);
                            views.setTextViewText(R.id.name_sun_2, "fog");
                            break;

                        case "light rain":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_per_rain);
                            views.setImageViewResource(R.id.loutmainlong_5   , R.drawable.img_bg_minimalist_night_rain_large);
                            views.setTextViewText(R.id.name_sun_2, "light rain");
                            break;

                        case "shower rain":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_per_rain);
                            views.setImageViewResource(R.id.loutmainlong_5   , R.drawable.img_bg_minimalist_night_rain_large);
                            views.setTextViewText(R.id.name_sun_2, "shower rain");
                            break;

                        case "mist":
                        case "snow":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_per_snow);
                            views.setImageViewResource(R.id.loutmainlong_5   , R.drawable.img_bg_minimalist_night_snow_large);
                            views.setTextViewText(R.id.name_sun_2, "snow");
                            break;

                        case "light snow":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_per_snow);
                            views.setImageViewResource(R.id.loutmainlong_5   , R.drawable.img_bg_minimalist_night_snow_large);
                            views.setTextViewText(R.id.name_sun_2, "light snow");
                            break;

                        case "scattered clouds":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_per_cloudy);
                            views.setImageViewResource(R.id.loutmainlong_5   , R.drawable.img_bg_minimalist_night_cloudy_large);
                            views.setTextViewText(R.id.name_sun_2, "scattered clouds");
                            break;

                        case "smoke":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_per_fog);
                            views.setImageViewResource(R.id.loutmainlong_5   , R.drawable.img_bg_minimalist_night_cloudy_large);
                            views.setTextViewText(R.id.name_sun_2, "smoke");
                            break;

                        case "haze":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_per_fog);
                            views.setImageViewResource(R.id.loutmainlong_5   , R.drawable.img_bg_minimalist_night_cloudy_large);
                            views.setTextViewText(R.id.name_sun_2, "haze");
                            break;

                        case "few clouds":
                            views.setImageViewResource(R.id.img_vaider_2, R.drawable.ic_per_mostcloudy);
                            views.setImageViewResource(R.id.loutmainlong_5   , R.drawable.img_bg_minimalist_night_mostcloudy_large);
                            views.setTextViewText(R.id.name_sun_2, "few clouds");
                            break;
                    }
                }


                // The hourly list reuses WeatherRemoteViewsService, the same service as code 2.
                // The daily list below uses WeatherRemoteViewsService_long_3.
                Intent serviceIntent = new Intent(context, WeatherRemoteViewsService.class);
                Bundle bundle = new Bundle();

                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3", 0);
                if (PrefeManger.rvInt == 0) {
                    ArrayList<String> convertedMinTemps = Weather_Activity.minTemps;
                    bundle.putStringArrayList("tempList", convertedMinTemps);
                } else if (PrefeManger.rvInt == 1) {
                    ArrayList<String> convertedMaxTemps = Weather_Activity.maxTemps;
                    bundle.putStringArrayList("tempList", convertedMaxTemps);
                }
                bundle.putStringArrayList("tempList_1", Weather_Activity.hourTimes);
                bundle.putStringArrayList("cloudlist", Weather_Activity.weatherConditions);
                bundle.putString("key", "100");
                serviceIntent.putExtras(bundle);
                views.setRemoteAdapter(R.id.list_view_forcast_long, serviceIntent);


                // The third daily service fills the same listView_inn_m id that code 5 uses, with
                // the same bundle keys.
                Intent serviceIntent2 = new Intent(context, WeatherRemoteViewsService_long_3.class);
                Bundle bundle2 = new Bundle();
                bundle2.putStringArrayList("weekday", Weather_Activity.dayNames);
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3", 0);

                if (PrefeManger.rvInt == 0) {
                    ArrayList<String> convertedMinTemps = Weather_Activity.dayTemps;
                    ArrayList<String> convertedMaxTemps = Weather_Activity.dayLowTemps;
                    bundle2.putStringArrayList("mex_day", convertedMinTemps);
                    bundle2.putStringArrayList("min_day", convertedMaxTemps);
                } else if (PrefeManger.rvInt == 1) {
                    ArrayList<String> convertedMaxTemps = Weather_Activity.dayHighTemps;
                    ArrayList<String> convertedminmaxTemps = Weather_Activity.dayFeelsTemps;
                    bundle2.putStringArrayList("mex_day", convertedMaxTemps);
                    bundle2.putStringArrayList("min_day", convertedminmaxTemps);
                }

                bundle2.putStringArrayList("dayimg", Weather_Activity.dayConditions);
                serviceIntent2.putExtras(bundle2);
                views.setRemoteAdapter(R.id.listView_inn_m, serviceIntent2);


                Intent homescreen = new Intent(context, SplashScreenActivity.class);
                PendingIntent homescrean = PendingIntent.getActivity(context, 0, homescreen, PendingIntent.FLAG_IMMUTABLE);
                // The tap target is loutmainlong_5, the view that also receives the condition
                // background.
                views.setOnClickPendingIntent(R.id.loutmainlong_5, homescrean);


                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
            else if(Weather_Activity.widgetSize== 13){
                // The photo design has a single image view. With no bitmap held by Photo_Activity
                // it shows the bundled image_long drawable.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.small_photo);
                if (Photo_Activity.bitmap == null) {
                    remoteViews.setImageViewResource(R.id.imgview, R.drawable.image_long);
                } else {
                    // The bitmap travels inside the RemoteViews parcel. The fixed 250 × 250 size
                    // bounds that payload: at 4 bytes per ARGB_8888 pixel, 250 × 250 × 4 is
                    // 250,000 bytes, whatever the source photo's size.
                    BitmapDrawable drawable = createRoundedDrawable(Photo_Activity.bitmap);
                    remoteViews.setImageViewBitmap(R.id.imgview, drawable.getBitmap());
                }
                // Set on every draw of the photo design, as the clock and calendar branches set
                // their own flags.
                Photo_Activity.openHomeOnResume = true;
                Intent startActivityIntent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, startActivityIntent, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.imgview, pendingIntent);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
            else if(Weather_Activity.widgetSize== 23){
                // Codes 23, 26, 29, 32 and 35 use the five small clock layouts. Only the tap
                // target on analog_clock is set, so everything the clock shows comes from the
                // layout.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_1);
                Clock_Activity.returnToHome = true;
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.analog_clock, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
            else if(Weather_Activity.widgetSize== 26){
                // Same handling as code 23 with ic_clock_small_2. Every clock branch sets
                // Clock_Activity.returnToHome before building its tap intent.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_2);
                Clock_Activity.returnToHome = true;
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.analog_clock, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
            else if(Weather_Activity.widgetSize== 29 ){
                // ic_clock_small_3: again only the analog_clock tap target is set.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_3);
                Clock_Activity.returnToHome = true;
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.analog_clock, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
            else if(Weather_Activity.widgetSize== 32 ){
                // ic_clock_small_4 follows the same pattern.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_4);
                Clock_Activity.returnToHome = true;
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.analog_clock, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
            else if(Weather_Activity.widgetSize== 35 ){
                // ic_clock_small_5 is the last of the small clock layouts that share the
                // analog_clock tap id.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_5);
                Clock_Activity.returnToHome = true;
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.analog_clock, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }



            else if(Weather_Activity.widgetSize== 38 ){
                // Codes 38, 41, 44 and 47 are the long clock layouts 6 to 9. Their tap target is
                // clock_bg_up rather than analog_clock.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_long_6);
                Clock_Activity.returnToHome = true;
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.clock_bg_up, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
            else if(Weather_Activity.widgetSize== 41 ){
                // ic_clock_long_7, handled like code 38.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_long_7);
                Clock_Activity.returnToHome = true;
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.clock_bg_up, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
            else if(Weather_Activity.widgetSize== 44 ){
                // ic_clock_long_8, handled like code 38.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_long_8);
                Clock_Activity.returnToHome = true;
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.clock_bg_up, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
            else if(Weather_Activity.widgetSize== 47 ){
                // ic_clock_long_9, the last long clock.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_long_9);
                Clock_Activity.returnToHome = true;
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.clock_bg_up, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }


            else if(Weather_Activity.widgetSize== 50 ){
                // The small_10 layout gets its background drawable in code, and that same
                // background view is the tap target.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_10);
                remoteViews.setImageViewResource(R.id.iv_background,R.drawable.ic_clock10_large_bg_1);
                Clock_Activity.returnToHome = true;
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.iv_background, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }



            else if(Weather_Activity.widgetSize== 53 ){
                // Codes 53, 56, 59, 62, 65 and 77 are calendar designs. Each sets its background
                // image in code, sets Calendar_Activity.openHomeOnResume, and makes the background
                // the tap target.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_calender_long_1);
                remoteViews.setImageViewResource(R.id.iv_background_clander, R.drawable.ic_cale1_large_bg_1);
                Calendar_Activity.openHomeOnResume = true;
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.iv_background_clander, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }

            else if(Weather_Activity.widgetSize== 56 ){
                // ic_calender_3 is the only calendar design here whose grid is filled through
                // WidgetService_long.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_calender_3);


                // The month grid gridviewlong_2 is bound through WidgetUtils.setRemoteAdapter,
                // with WidgetService_long as the service class.
                WidgetUtils.setRemoteAdapter(context, WidgetService_long.class, remoteViews, R.id.gridviewlong_2);

                remoteViews.setImageViewResource(R.id.iv_background_clanderm2, R.drawable.ic_cale2_large_bg_1);
                Calendar_Activity.openHomeOnResume = true;
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.iv_background_clanderm2, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }

            else if(Weather_Activity.widgetSize== 59 ){
                // currentDate is the device's current date and time in the default time zone,
                // taken when this branch runs.
                java.util.Calendar currentDate = Calendar.getInstance();
                new CalendarAdapter(context, currentDate);
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_calender_long_3);
                Calendar_Activity.openHomeOnResume = true;
                // gridviewlong gets WidgetService_3, a different service from the one for the code
                // 56 grid.
                WidgetUtils.setRemoteAdapter(context, WidgetService_3.class, remoteViews, R.id.gridviewlong);

                remoteViews.setImageViewResource(R.id.iv_background_clander_6, R.drawable.ic_cale3_small_bg_1);
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.iv_background_clander_6, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }

            else if(Weather_Activity.widgetSize== 62 ){
                // Code 62 sets only its background and tap target; it binds no grid adapter.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_calender_long_4);
                remoteViews.setImageViewResource(R.id.iv_background_clander_5, R.drawable.ic_cale4_large_bg_1);
                Calendar_Activity.openHomeOnResume = true;
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.iv_background_clander_5, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }

            else if(Weather_Activity.widgetSize== 65){
                // Code 65 uses the same background view id, iv_background_clander_6, as code 59
                // but in its own layout.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_calender_long_5);
                remoteViews.setImageViewResource(R.id.iv_background_clander_6, R.drawable.ic_cale6_large_bg_1);
                Calendar_Activity.openHomeOnResume = true;
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.iv_background_clander_6, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }

            else if(Weather_Activity.widgetSize== 77){
                // Code 77 is tested after 65 and before 68. The order of these else-if tests does
                // not matter, because each compares one exact value.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_calender_5l);
                remoteViews.setImageViewResource(R.id.iv_background_clander_5l, R.drawable.ic_cale5_large_bg_1);
                Calendar_Activity.openHomeOnResume = true;
                Intent clock1 = new Intent(context, SplashScreenActivity.class);
                PendingIntent clock2 = PendingIntent.getActivity(context, 0, clock1, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.iv_background_clander_5l, clock2);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }

            else if(Weather_Activity.widgetSize== 68 ){
                java.util.Calendar currentDate = java.util.Calendar.getInstance();
                new CalendarAdapter(context, currentDate);

                // First of three x-panel designs. Besides drawing, it records this id in the JSON
                // list under 555_5. TOGGLE_TORCH broadcasts later walk that list to redraw the
                // torch button and battery of every such panel.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_long);
                // Set up the RemoteAdapter for the GridView
                Intent serviceIntent = new Intent(context, WidgetService_xpanel_long.class);
                // The grid gridview_medium_2 is filled by WidgetService_xpanel_long. Code 71 binds
                // the same service to the same view id.
                remoteViews.setRemoteAdapter(R.id.gridview_medium_2, serviceIntent);

                // The torch button sends a broadcast to this class with the action TOGGLE_TORCH_3,
                // which onReceive handles. The action takes part in PendingIntent matching, so the
                // three torch actions give three separate PendingIntents even with request code 0.
                Intent toggleLightIntent = new Intent(context,LongWidget.class);
                toggleLightIntent.setAction("TOGGLE_TORCH_3");
                PendingIntent toggleLightPendingIntent = PendingIntent.getBroadcast(context, 0, toggleLightIntent, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.layout_torch, toggleLightPendingIntent);


                // ACTION_BLUETOOTH_SETTINGS opens the system Bluetooth screen. The widget itself
                // does not switch Bluetooth.
                Intent bulto = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                PendingIntent bultoo = PendingIntent.getActivity(context, 0, bulto, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.layout_bluetooth, bultoo);


                // Save widget id to SharedPreferences
                String json5 = PrefeManger_2.prefs.getString("555_5", null);
                // Gson returns null when json5 is null, meaning no list has been stored yet. The
                // check below turns that into an empty list.
                widgetIds = gson.fromJson(json5, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds == null) {
                    widgetIds = new ArrayList();
                }
                // The id is appended only when it is not listed yet, so repeated updates of the
                // same widget keep one entry.
                if (!widgetIds.contains(appWidgetId)) widgetIds.add(appWidgetId);

                // The whole list is written back each time, even when the id was already present.
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                String updatedJson = gson.toJson(widgetIds);
                PrefeManger_2.rvspEditor1.putString("555_5", updatedJson);
                PrefeManger_2.rvspEditor1.apply();


                // Set true on every draw of an x-panel design, before the storage and battery
                // figures are read.
                Xpanel_Activity.openHomeOnResume = true;
                // getStorageInfo runs before usedBytes_1, totalBytes_1 and percentageWithoutSymbol
                // are read on the next lines.
                StorageUtils.getStorageInfo();
                remoteViews.setTextViewText(R.id.txtstorage_p, StorageUtils.usedBytes_1);
                remoteViews.setTextViewText(R.id.txtstoragein, StorageUtils.totalBytes_1);
                // The percentage string goes through toAsciiDigits so that Arabic-Indic digits
                // parse, then through Double.parseDouble, then the int cast truncates it. "57.8"
                // becomes 57, and "٥٧.٨" first becomes "57.8". The bar's maximum is 100.
                remoteViews.setProgressBar(R.id.progress_bar, 100, (int) Double.parseDouble(String.valueOf(toAsciiDigits(StorageUtils.percentageWithoutSymbol))), false);

                // registerReceiver with a null receiver registers nothing. It returns the last
                // sticky ACTION_BATTERY_CHANGED intent, which carries the current level and scale.
                IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                Intent batteryStatus = context.registerReceiver(null, ifilter);
                int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Integer arithmetic: level 45 with scale 100 gives 45, and level 180 with scale
                // 200 gives 90. Multiplying before dividing keeps the result; 45 / 100 * 100 would
                // give 0.
                int batteryPercentage = level * 100 / scale;

                // Display battery percentage
                StringBuilder batteryTextBuilder = new StringBuilder();
                // The same percentage goes to the betrypr text and to both progress bars, each
                // with maximum 100.
                WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.betrypr);
                remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);


                // A tap on the battery bar layout_battery_2 opens the system power usage screen.
                Intent cellular = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                PendingIntent cellularr = PendingIntent.getActivity(context, 0, cellular, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.layout_battery_2, cellularr);

                Intent cellular2 = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                // The nested WidgetUtils.setClickIntent calls run innermost first. Each takes the
                // intent returned by the call inside it, together with a view id and a Settings
                // action: layout_storage with date settings, dateclick with Wi-Fi settings,
                // wificlick with data roaming. The outermost result becomes the intent for the
                // layout_cellular tap.
                PendingIntent cellula2r = PendingIntent.getActivity(context, 0, WidgetUtils.setClickIntent(context, 0, WidgetUtils.setClickIntent(context, 0, WidgetUtils.setClickIntent(context, 0, cellular2, PendingIntent.FLAG_IMMUTABLE, remoteViews, R.id.layout_storage, Settings.ACTION_DATE_SETTINGS), PendingIntent.FLAG_IMMUTABLE, remoteViews, R.id.dateclick, Settings.ACTION_WIFI_SETTINGS), PendingIntent.FLAG_IMMUTABLE, remoteViews, R.id.wificlick, Settings.ACTION_DATA_ROAMING_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.layout_cellular, cellula2r);

                // ACTION_MAIN with CATEGORY_APP_CALENDAR asks the system for the default calendar
                // app, so clanderclick opens it.
                Intent cellular3 = new Intent(Intent.ACTION_MAIN);
                cellular3.addCategory(Intent.CATEGORY_APP_CALENDAR);
                PendingIntent cellula3r = PendingIntent.getActivity(context, 0, cellular3, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.clanderclick, cellula3r);

                // The background image is set in code and doubles as the tap target that opens
                // SplashScreenActivity.
                remoteViews.setImageViewResource(R.id.iv_background_long, R.drawable.ic_x_panel_large_bg_1);
                Intent startActivityIntent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, startActivityIntent, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.iv_background_long, pendingIntent);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

            }

            else if(Weather_Activity.widgetSize== 71 ){
                // Second x-panel design. Its id goes to the 555_6 list, and its torch button sends
                // TOGGLE_TORCH_4.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_long);
                // Set up the RemoteAdapter for the GridView
                java.util.Calendar currentDate = java.util.Calendar.getInstance();
                new CalendarAdapter(context, currentDate);
                Intent serviceIntent = new Intent(context, WidgetService_xpanel_long.class);
                remoteViews.setRemoteAdapter(R.id.gridview_medium_2, serviceIntent);

                Intent toggleLightIntent = new Intent(context,LongWidget.class);
                toggleLightIntent.setAction("TOGGLE_TORCH_4");
                PendingIntent toggleLightPendingIntent = PendingIntent.getBroadcast(context, 0, toggleLightIntent, PendingIntent.FLAG_IMMUTABLE);
                // The torch tap target is torchclick_inn on this layout, not layout_torch as in
                // code 68.
                remoteViews.setOnClickPendingIntent(R.id.torchclick_inn, toggleLightPendingIntent);

                Intent bulto = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                PendingIntent bultoo = PendingIntent.getActivity(context, 0, bulto, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.blutothclcik_in, bultoo);

                Xpanel_Activity.openHomeOnResume = true;
                // Same read, append-if-absent and write-back of the id list as code 68, here under
                // key 555_6.
                String json4 = PrefeManger_2.prefs.getString("555_6", null);
                widgetIds = gson.fromJson(json4, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds == null) {
                    widgetIds = new ArrayList();
                }
                if (!widgetIds.contains(appWidgetId)) widgetIds.add(appWidgetId);
                String updatedJson = gson.toJson(widgetIds);
                PrefeManger_2.rvspEditor1.putString("555_6", updatedJson);
                PrefeManger_2.rvspEditor1.apply();

                // Storage usage
                StorageUtils.getStorageInfo();
                // This design shows StorageUtils.Percentage as text instead of the used and total
                // byte figures of code 68. Its bar is parsed the same way.
                remoteViews.setTextViewText(R.id.storge_in, StorageUtils.Percentage);
                remoteViews.setProgressBar(R.id.layout_storage_in, 100, (int) Double.parseDouble(String.valueOf(toAsciiDigits(StorageUtils.percentageWithoutSymbol))), false);

                IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                Intent batteryStatus = context.registerReceiver(null, ifilter);
                int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                int batteryPercentage = level * 100 / scale;

                // Display battery percentage
                StringBuilder batteryTextBuilder = new StringBuilder();
                WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.bertry_in);
                // This design has a single battery bar, layout_battery__m. The same view is also
                // the tap target for the power usage screen just below.
                remoteViews.setProgressBar(R.id.layout_battery__m, 100, batteryPercentage, false);

                Intent cellular = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                PendingIntent cellularr = PendingIntent.getActivity(context, 0, cellular, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.layout_battery__m, cellularr);

                Intent cellular2 = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                // Same nested setClickIntent chain as code 68. Here the inner targets are
                // layout_storage_in and layout_date, and cellular_clcik receives the final intent.
                PendingIntent cellula2r = PendingIntent.getActivity(context, 0, WidgetUtils.setClickIntent(context, 0, WidgetUtils.setClickIntent(context, 0, WidgetUtils.setClickIntent(context, 0, cellular2, PendingIntent.FLAG_IMMUTABLE, remoteViews, R.id.layout_storage_in, Settings.ACTION_DATE_SETTINGS), PendingIntent.FLAG_IMMUTABLE, remoteViews, R.id.layout_date, Settings.ACTION_WIFI_SETTINGS), PendingIntent.FLAG_IMMUTABLE, remoteViews, R.id.wificlick, Settings.ACTION_DATA_ROAMING_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.cellular_clcik, cellula2r);


                Intent cellular3 = new Intent(Intent.ACTION_MAIN);
                cellular3.addCategory(Intent.CATEGORY_APP_CALENDAR);
                PendingIntent cellula3r = PendingIntent.getActivity(context, 0, cellular3, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.clanderclick, cellula3r);


                // The background ic_x_panel_large_bg_in on iv_background_long2 is also the tap
                // target that opens the app.
                remoteViews.setImageViewResource(R.id.iv_background_long2, R.drawable.ic_x_panel_large_bg_in);
                Intent startActivityInn = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, startActivityInn, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.iv_background_long2, pendingIntent);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }

            else if(Weather_Activity.widgetSize== 74 ){

                // Third x-panel design. It binds no grid adapter, stores its id under 555_9, and
                // its torch sends TOGGLE_TORCH_6.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_long);

                Intent toggleLightIntent = new Intent(context,LongWidget.class);
                toggleLightIntent.setAction("TOGGLE_TORCH_6");
                PendingIntent toggleLightPendingIntent = PendingIntent.getBroadcast(context, 0, toggleLightIntent, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.torch_click, toggleLightPendingIntent);

                Intent bulto = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                PendingIntent bultoo = PendingIntent.getActivity(context, 0, bulto, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.blutothclickk, bultoo);

                Xpanel_Activity.openHomeOnResume = true;


                // Same list handling under 555_9. TOGGLE_TORCH_6 walks this list before any other.
                String json4 = PrefeManger_2.prefs.getString("555_9", null);
                widgetIds = gson.fromJson(json4, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds == null) {
                    widgetIds = new ArrayList();
                }
                if (!widgetIds.contains(appWidgetId)) widgetIds.add(appWidgetId);
                String updatedJson = gson.toJson(widgetIds);
                PrefeManger_2.rvspEditor1.putString("555_9", updatedJson);
                PrefeManger_2.rvspEditor1.apply();


                // Storage usage
                StorageUtils.getStorageInfo();
                remoteViews.setTextViewText(R.id.storage, StorageUtils.Percentage);
                remoteViews.setProgressBar(R.id.progress_storage_, 100, (int) Double.parseDouble(String.valueOf(toAsciiDigits(StorageUtils.percentageWithoutSymbol))), false);

                IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                Intent batteryStatus = context.registerReceiver(null, ifilter);
                int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                int batteryPercentage = level * 100 / scale;

                // Display battery percentage
                StringBuilder batteryTextBuilder = new StringBuilder();
                WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.berty);
                remoteViews.setProgressBar(R.id.layout_battery_, 100, batteryPercentage, false);

                Intent cellular = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                PendingIntent cellularr = PendingIntent.getActivity(context, 0, cellular, PendingIntent.FLAG_IMMUTABLE);
                // Power usage opens from betryclick here, a view separate from the bar
                // layout_battery_.
                remoteViews.setOnClickPendingIntent(R.id.betryclick, cellularr);

                Intent cellular2 = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                // Nested chain with storageclick and layout_date as the inner targets;
                // cellularclick receives the final intent.
                PendingIntent cellula2r = PendingIntent.getActivity(context, 0, WidgetUtils.setClickIntent(context, 0, WidgetUtils.setClickIntent(context, 0, WidgetUtils.setClickIntent(context, 0, cellular2, PendingIntent.FLAG_IMMUTABLE, remoteViews, R.id.storageclick, Settings.ACTION_DATE_SETTINGS), PendingIntent.FLAG_IMMUTABLE, remoteViews, R.id.layout_date, Settings.ACTION_WIFI_SETTINGS), PendingIntent.FLAG_IMMUTABLE, remoteViews, R.id.wificlick, Settings.ACTION_DATA_ROAMING_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.cellularclick, cellula2r);

                Intent cellular3 = new Intent(Intent.ACTION_MAIN);
                cellular3.addCategory(Intent.CATEGORY_APP_CALENDAR);
                PendingIntent cellula3r = PendingIntent.getActivity(context, 0, cellular3, PendingIntent.FLAG_IMMUTABLE);
                // On this design the calendar app opens from layout_time.
                remoteViews.setOnClickPendingIntent(R.id.layout_time, cellula3r);


                remoteViews.setImageViewResource(R.id.iv_background_long_3, R.drawable.round_witheadd);


                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.iv_background_long_3, pendingIntent);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }

            else {


                // Any type code not tested above gets the large preview layout. The whole
                // preview_layout opens SplashScreenActivity.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_preview_large);
                Intent startActivityIntent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, startActivityIntent, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.preview_layout, pendingIntent);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }

        }
        // Putting chosenType back means the per-id values set in the loop never outlast this call.
        // Example: the screen set 68 and an older id stored as 5 is redrawn; the loop sets
        // widgetSize to 5 for that id and this line restores 68.
        Weather_Activity.widgetSize = chosenType;
    }

    /**
     * Left empty, so removing the last instance clears no shared state. Stored x-panel ids are
     * pruned per id in onDeleted instead.
     */
    @Override
    public final void onDisabled(Context context) {


    }

    /** Drops deleted widgets from the x-panel id lists, so torch taps stop redrawing them. */
    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        PrefeManger_2.removeIds(context, appWidgetIds);
    }

    /**
     * super.onReceive first dispatches the standard widget broadcasts to onUpdate, onDeleted,
     * onEnabled and onDisabled. The three TOGGLE_TORCH actions are not among those and are handled
     * by the branches below. Any other action ends after super.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context,intent);
        // Preferences are prepared here before any PrefeManger_2.prefs read, as at the top of
        // updateWidgets.
        PrefeManger_2.getpregreshclickl(context);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // TOGGLE_TORCH_3 comes from the code 68 panels. Its own list, 555_5, is walked first: the
        // flash is switched, those panels are redrawn, and panelReady is flipped. Every other
        // x-panel list is then redrawn from the flipped value.
        if ("TOGGLE_TORCH_3".equals(intent.getAction())) {
            Gson gson = new Gson();
            String json5 = PrefeManger_2.prefs.getString("555_5", null);
            // With no list stored yet, the flash is not touched and panelReady is not flipped. The
            // other lists are still redrawn, from the unchanged value.
            if (json5 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json5, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        // The value of panelReady before the flip is the requested state: true
                        // asks for the torch on, false for off. If setTorchMode throws,
                        // toggleTorch sets panelReady to the opposite of the request. Any later id
                        // in this loop then requests that opposite, and the flip after the loop
                        // brings the flag back.
                        toggleTorch(context, Xpanel_Activity.panelReady);
                        // partiallyUpdateAppWidget merges the fields set in this block into the
                        // widget's views, so what updateWidgets set stays.
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_long);
                        // Before the flip, true maps to round_bg_xpanel_2in; after it, the other
                        // lists map false to the same drawable, so all panels agree. Example:
                        // panelReady is true, the torch is asked on, this button gets
                        // round_bg_xpanel_2in, the flag becomes false, and the 555_1 and 555_3
                        // buttons also get round_bg_xpanel_2in.
                        remoteViews.setInt(R.id.layout_torch, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2in : R.drawable.round_bg_xpanel_2);
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        // getIntExtra returns the -1 default when an extra is missing; with both
                        // missing, -1 * 100 / -1 gives 100.
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        // The percentage is written twice: to textbetry through a fresh builder,
                        // and to betrypr through the builder that setProgressAndGetBuilder returns
                        // after setting layout_battery_.
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                    // Flipped once per broadcast, after every id in the list. A list of three
                    // panels still toggles the state once, not three times.
                    Xpanel_Activity.panelReady = !Xpanel_Activity.panelReady;                    // Change the value of panelReady
                }
            }

            // The 555_1 panels, drawn with ic_xpanel_2, get only their torch button background
            // here, with no battery figures.
            String json = PrefeManger_2.prefs.getString("555_1", null);
            if (json != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2);
                        remoteViews.setInt(R.id.torchclick_in, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
                    }
                }
            }

            // The 555_3 panels, ic_xpanel_1_medium, get only the flashlightclick background in
            // this branch. The other two torch branches also refresh their battery figures.
            String json3 = PrefeManger_2.prefs.getString("555_3", null);
            if (json3 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json3, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_medium);
                        remoteViews.setInt(R.id.flashlightclick, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
                    }
                }
            }


            // For "ic_xpanel_1"
            String json1 = PrefeManger_2.prefs.getString("555", "");
            if (json1 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json1, new TypeToken<List<Integer>>() { }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        // The 555 panels get the imgtorch icon: after the flip, true shows
                        // ic_flashlight and false shows ic_flashlight_blue.
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1);
                        remoteViews.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
                    }
                }
            }

            // For "ic_xpanel_2_medium"
            String json2 = PrefeManger_2.prefs.getString("555_4", "");
            if (json2 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json2, new TypeToken<List<Integer>>() { }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        // The 555_4 panels use the same imgtorch mapping as the 555 list.
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_medium);
                        remoteViews.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
                    }
                }
            }

            // The 555_6 panels, drawn by code 71, get the torch icon and a battery refresh. Here
            // false maps to ic_flashlight_blue, matching what TOGGLE_TORCH_4 sets for true before
            // its own flip.
            String json4 = PrefeManger_2.prefs.getString("555_6", null);
            if (json4 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json4, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_long);
                        remoteViews.setImageViewResource(R.id.imgtorch,Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                }
            }


            // The 555_7, 555_8 and 555_9 panels show the state three ways: the icon, a round
            // background and an ON/OFF label on textonoffblutoth. With the flipped flag false, the
            // label reads ON.
            String json6 = PrefeManger_2.prefs.getString("555_7", null);
            if (json6 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json6, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3);
                        remoteViews.setImageViewResource(R.id.imgflas,Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on);
                        remoteViews.setInt(R.id.imgflas, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);
                        // Update the text resource directly
                        remoteViews.setTextViewText(R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON");
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                }
            }

            // The 555_8 panels differ from 555_7 only in the on icon, ic_flashlight_on_2.
            String json7 = PrefeManger_2.prefs.getString("555_8", null);
            if (json7 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json7, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_medium);
                        remoteViews.setImageViewResource(R.id.imgflas,Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on_2);
                        remoteViews.setInt(R.id.imgflas, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);
                        // Update the text resource directly
                        remoteViews.setTextViewText(R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON");
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                }
            }


            // The 555_9 panels, drawn by code 74, are redrawn last, with the same post-flip
            // mapping as 555_7.
            String json8 = PrefeManger_2.prefs.getString("555_9", null);
            if (json8 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json8, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_long);
                        remoteViews.setImageViewResource(R.id.imgflas,Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on);
                        remoteViews.setInt(R.id.imgflas, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);
                        remoteViews.setTextViewText(R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON");
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                }
            }

        }
        else if ("TOGGLE_TORCH_4".equals(intent.getAction())) {
            // TOGGLE_TORCH_4 comes from the code 71 panels. The same steps as TOGGLE_TORCH_3 run
            // with 555_6 as the leading list, and 555_5 joins the lists redrawn afterwards.
            Gson gson = new Gson();
            String json4 = PrefeManger_2.prefs.getString("555_6", null);
            if (json4 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json4, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        // The pre-flip value of panelReady is passed as the wanted torch state.
                        // Every id in "555_6" triggers a call with the current value, so repeated ids
                        // only repeat the same request.
                        toggleTorch(context, Xpanel_Activity.panelReady);
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_long);
                        // Pre-flip mapping: true, meaning the torch was just asked on, shows
                        // ic_flashlight_blue. After the flip, the other lists show blue for false.
                        remoteViews.setImageViewResource(R.id.imgtorch,Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_blue : R.drawable.ic_flashlight);

                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                    // One flip per broadcast here too, and only when the 555_6 list parsed to a
                    // non-null list.
                    Xpanel_Activity.panelReady = !Xpanel_Activity.panelReady;                    // Change the value of panelReady
                }
            }

            // The follow-up redraws run in this order: 555_1, 555, 555_3, 555_4, 555_5, 555_7,
            // 555_8 and 555_9.
            String json = PrefeManger_2.prefs.getString("555_1", null);
            if (json != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2);
                        remoteViews.setInt(R.id.torchclick_in, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
                    }
                }
            }


            // For "ic_xpanel_1"
            String json1 = PrefeManger_2.prefs.getString("555", "");
            if (json1 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json1, new TypeToken<List<Integer>>() { }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1);
                        remoteViews.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
                    }
                }
            }


            String json3 = PrefeManger_2.prefs.getString("555_3", null);
            if (json3 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json3, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        // Unlike in TOGGLE_TORCH_3, the 555_3 panels also get their battery
                        // figures refreshed here.
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_medium);
                        remoteViews.setInt(R.id.flashlightclick, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                }
            }

            // For "ic_xpanel_2_medium"
            String json2 = PrefeManger_2.prefs.getString("555_4", "");
            if (json2 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json2, new TypeToken<List<Integer>>() { }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_medium);
                        remoteViews.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
                    }
                }
            }

            // The 555_5 panels are redrawn with the post-flip mapping, where false gives
            // round_bg_xpanel_2in. That is the drawable TOGGLE_TORCH_3 gives them for true before
            // its own flip.
            String json5 = PrefeManger_2.prefs.getString("555_5", null);
            if (json5 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json5, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_long);
                        remoteViews.setInt(R.id.layout_torch, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                }
            }


            String json6 = PrefeManger_2.prefs.getString("555_7", null);
            if (json6 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json6, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        // Same icon, background and ON/OFF label mapping as in TOGGLE_TORCH_3.
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3);
                        remoteViews.setImageViewResource(R.id.imgflas,Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on);
                        remoteViews.setInt(R.id.imgflas, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);
                        // Update the text resource directly
                        remoteViews.setTextViewText(R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON");
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                }
            }

            String json7 = PrefeManger_2.prefs.getString("555_8", null);
            if (json7 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json7, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        // The 555_8 panels again take ic_flashlight_on_2 as their on icon.
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_medium);
                        remoteViews.setImageViewResource(R.id.imgflas,Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on_2);
                        remoteViews.setInt(R.id.imgflas, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);
                        // Update the text resource directly
                        remoteViews.setTextViewText(R.id.textonoffblutoth,Xpanel_Activity.panelReady ? "OFF" : "ON");
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                }
            }


            String json8 = PrefeManger_2.prefs.getString("555_9", null);
            if (json8 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json8, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        // The 555_9 panels come last in this branch, with the same three-way
                        // mapping.
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_long);
                        remoteViews.setImageViewResource(R.id.imgflas,Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on);
                        remoteViews.setInt(R.id.imgflas, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);
                        // Update the text resource directly
                        remoteViews.setTextViewText(R.id.textonoffblutoth,Xpanel_Activity.panelReady ? "OFF" : "ON");
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                }
            }
        }
        else if ("TOGGLE_TORCH_6".equals(intent.getAction())) {

            // TOGGLE_TORCH_6 comes from the code 74 panels and leads with 555_9.
            Gson gson = new Gson();
            String json8 = PrefeManger_2.prefs.getString("555_9", null);
            if (json8 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json8, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        // As in the other torch branches, the pre-flip value of panelReady is the
                        // requested torch state, and the call repeats once per stored "555_9" id
                        // with its current value.
                        toggleTorch(context, Xpanel_Activity.panelReady);
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_long);
                        // Pre-flip mapping: true shows ic_flashlight_on on the white round
                        // background with the label ON. After the flip, the 555_7 and 555_8 panels
                        // show the same for false.
                        remoteViews.setImageViewResource(R.id.imgflas,Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_on : R.drawable.ic_flashlight_1);
                        remoteViews.setInt(R.id.imgflas, "setBackgroundResource",Xpanel_Activity.panelReady ?  R.drawable.xpanelround_1_wite : R.drawable.xpanelround_1 );
                        // Update the text resource directly
                        remoteViews.setTextViewText(R.id.textonoffblutoth,Xpanel_Activity.panelReady ? "ON" : "OFF");
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);

                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                    // One flip, and only when 555_9 held a parsable list.
                    Xpanel_Activity.panelReady = !Xpanel_Activity.panelReady;                    // Change the value of panelReady
                }
            }

            // The rest are redrawn in this order: 555_1, 555, 555_3, 555_4, 555_5, 555_7, 555_8,
            // and 555_6 last.
            String json = PrefeManger_2.prefs.getString("555_1", null);
            if (json != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2);
                        remoteViews.setInt(R.id.torchclick_in, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
                    }
                }
            }


            // For "ic_xpanel_1"
            String json1 = PrefeManger_2.prefs.getString("555", "");
            if (json1 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json1, new TypeToken<List<Integer>>() { }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1);
                        remoteViews.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
                    }
                }
            }


            String json3 = PrefeManger_2.prefs.getString("555_3", null);
            if (json3 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json3, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_medium);
                        remoteViews.setInt(R.id.flashlightclick, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                }
            }

            // For "ic_xpanel_2_medium"
            String json2 = PrefeManger_2.prefs.getString("555_4", "");
            if (json2 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json2, new TypeToken<List<Integer>>() { }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_medium);
                        remoteViews.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
                    }
                }
            }

            String json5 = PrefeManger_2.prefs.getString("555_5", null);
            if (json5 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json5, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        // The 555_5 panels get the layout_torch background and battery, as in
                        // TOGGLE_TORCH_4.
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_long);
                        remoteViews.setInt(R.id.layout_torch, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                }
            }


            String json6 = PrefeManger_2.prefs.getString("555_7", null);
            if (json6 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json6, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3);
                        remoteViews.setImageViewResource(R.id.imgflas,Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on);
                        remoteViews.setInt(R.id.imgflas, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);
                        // Update the text resource directly
                        remoteViews.setTextViewText(R.id.textonoffblutoth,Xpanel_Activity.panelReady ? "OFF" : "ON");
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                }
            }

            String json7 = PrefeManger_2.prefs.getString("555_8", null);
            if (json7 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json7, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_medium);
                        remoteViews.setImageViewResource(R.id.imgflas,Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on_2);
                        remoteViews.setInt(R.id.imgflas, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);
                        // Update the text resource directly
                        remoteViews.setTextViewText(R.id.textonoffblutoth,Xpanel_Activity.panelReady ? "OFF" : "ON");
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                }
            }


            // The 555_6 panels come last in this branch. False shows ic_flashlight_blue, as
            // TOGGLE_TORCH_4 sets it.
            String json4 = PrefeManger_2.prefs.getString("555_6", null);
            if (json4 != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json4, new TypeToken<List<Integer>>() {
                }.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_long);
                        remoteViews.setImageViewResource(R.id.imgtorch,Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);
                        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        Intent batteryStatus = context.registerReceiver(null, ifilter);
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPercentage = level * 100 / scale;

                        // Display battery percentage
                        StringBuilder batteryTextBuilder = new StringBuilder();
                        WidgetUtils.appendAndSetText(batteryPercentage, batteryTextBuilder, "%", remoteViews, R.id.textbetry);
                        StringBuilder progressTextBuilder = WidgetUtils.setProgressAndGetBuilder(remoteViews, R.id.layout_battery_, 100, batteryPercentage, false);
                        WidgetUtils.appendAndSetText(batteryPercentage,progressTextBuilder,"%",remoteViews,R.id.betrypr);
                        remoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPercentage, false);
                        remoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPercentage, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                    }
                }
            }
        }


    }

    /**
     * Sets the torch of the first camera the system lists to turnOn. The CameraManager is fetched
     * once per provider instance and cached in cameraManager. If the system returns no camera
     * service, nothing is switched.
     */
    public final void toggleTorch(Context context, boolean turnOn) {
        if (cameraManager == null) {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        try {
            if (cameraManager != null) {
                // getCameraIdList()[0] picks the first listed camera id. The torch of that camera
                // is the one switched.
                String cameraId = cameraManager.getCameraIdList()[0];
                // setTorchMode works without opening the camera. It throws CameraAccessException
                // when the camera is unavailable, for example while another app holds it; that
                // case is handled below.
                cameraManager.setTorchMode(cameraId, turnOn);
            }
        } catch (CameraAccessException e) {
            // On a CameraAccessException panelReady is set to the flash's real state, so the
            // caller redraws the widget with it.
            e.printStackTrace();
            // Example: a request to turn the torch on fails, so panelReady becomes false. The
            // caller's flip after its loop then turns it true.
            Xpanel_Activity.panelReady = !turnOn;
        }
    }

    /**
     * Replaces each Arabic-Indic digit with the ASCII digit of the same value and leaves every
     * other character as it is. "٤٢" becomes "42", and "42.5" stays "42.5". Each of the ten
     * replace calls scans the whole string.
     */
    public static String toAsciiDigits(String arabicText) {
        return arabicText.replace("٠", "0")
                .replace("١", "1")
                .replace("٢", "2")
                .replace("٣", "3")
                .replace("٤", "4")
                .replace("٥", "5")
                .replace("٦", "6")
                .replace("٧", "7")
                .replace("٨", "8")
                .replace("٩", "9");
    }

    /**
     * Returns a 250 × 250 copy of the bitmap with 15-pixel rounded corners that are transparent.
     * The input is scaled to that square whatever its shape, so a 1000 × 500 photo is stretched to
     * 250 × 250. An opaque rounded rectangle is drawn first, and SRC_IN then keeps the photo's
     * pixels only where that shape has alpha.
     */
    public static BitmapDrawable createRoundedDrawable(Bitmap bitmap) {
        int width = 250;
        int height = 250;
        // The true filter flag gives bilinear smoothing while scaling.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

        // ARGB_8888 keeps an alpha channel, which the transparent corners need.
        Bitmap output = Bitmap.createBitmap(resizedBitmap.getWidth(), resizedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight());
        final RectF rectF = new RectF(rect);
        // The radius is in pixels, not dp, so the corners measure 15 pixels on every screen
        // density.
        final float roundPx = 15;

        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent. A new ARGB_8888 bitmap also starts transparent,
        // so the starting state is transparent either way.
        canvas.drawARGB(0, 0, 0, 0);
        // Only the alpha of this colour matters. Under SRC_IN the photo's colours replace it, and
        // the rectangle's opaque alpha just marks where they show.
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same rect serves as source and destination, so the scaled bitmap is drawn one to
        // one.
        canvas.drawBitmap(resizedBitmap, rect, rect, paint);

        // Resources.getSystem() supplies the system display metrics for the drawable's density.
        // The caller only uses getBitmap(), which returns output itself.
        return new BitmapDrawable(Resources.getSystem(), output);
    }


}
