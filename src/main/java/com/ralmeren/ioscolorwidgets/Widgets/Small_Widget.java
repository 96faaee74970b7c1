/*
 * Draws the app's small home-screen widgets and drives their torch button. onUpdate picks a design
 * code for each widget id through WidgetUtils.storedType, seeded from the static
 * Weather_Activity.widgetSize. It then builds a weather, photo, clock, calendar, x-panel or
 * preview view tree from static data held by other classes. The x-panel designs keep their ids as
 * JSON lists in PrefeManger_2.prefs, and their torch buttons send explicit broadcasts back to this
 * class. onReceive switches the flash through setTorch, flips the static
 * Xpanel_Activity.panelReady once, and partially redraws every listed x-panel id to match.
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
import com.ralmeren.ioscolorwidgets.modelclass.WidgetService_small;
import com.ralmeren.ioscolorwidgets.modelclass.WidgetService_xpanel;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * AppWidgetProvider for the small widgets. Apart from its two instance fields, everything it
 * carries between calls lives in static fields of other classes and in shared preferences. This
 * matters because the platform may create a new receiver object for each broadcast it delivers, so
 * nothing set on this object can be counted on at the next update or tap.
 */
public class Small_Widget extends AppWidgetProvider {

    /**
     * Created lazily by setTorch on first use and kept for the rest of this object's life. It is
     * null until then, so setTorch checks it before each call.
     */
    public CameraManager cameraManager;
    /**
     * Working list for the x-panel branches of onUpdate. Each such branch replaces it with the
     * list parsed from its own preference key, so after an update it holds only the last list
     * written. onReceive parses into locals instead and never touches this field.
     */
    public ArrayList<Integer> widgetIds;

    /**
     * Returns a 150 by 150 copy of the bitmap with corners rounded to a 15 px radius and
     * transparent outside them. The input is only read: createScaledBitmap gives the working copy,
     * a mask is painted on a new canvas, and the copy is drawn through the mask. The aspect ratio
     * is not kept, so a 600 by 400 photo ends up squeezed to 150 by 150.
     */
    public static BitmapDrawable toRoundedDrawable(Bitmap bitmap) {

        // Fixing the size keeps the result the same whatever the photo's original resolution, and
        // later steps can use the one rectangle for source and destination.
        bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // ARGB_8888 gives an alpha channel, which the transparent corners need. At 4 bytes a pixel
        // the output is 150 × 150 × 4 = 90,000 bytes, the size that travels inside the
        // RemoteViews.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing goes into output through this canvas; the scaled bitmap is only used as a
        // source.
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        // Source and destination are the same full 150 by 150 area, so drawBitmap below copies
        // pixels one to one with no further scaling.
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        // Corner radius in pixels of the 150 px output, used for both x and y, so each corner is a
        // circular arc.
        float roundPx = 15;

        // Anti-aliasing gives the mask's curved edges partial alpha, which SRC_IN carries over to
        // the photo, so the corners come out smoothed rather than stepped.
        paint.setAntiAlias(true);
        // A new ARGB_8888 bitmap starts transparent. Pixels outside the rounded rectangle must
        // stay at alpha 0 for the masking below to cut them away.
        canvas.drawARGB(0, 0, 0, 0);
        // Only the alpha of this colour matters. It is fully opaque, so the mask admits the photo
        // at full strength, and SRC_IN replaces the grey with the photo's own colours.
        paint.setColor(0xFF424242);

        // Paints the mask while the paint still has its default transfer mode, so it lands on the
        // transparent canvas as an opaque rounded rectangle.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps each source pixel scaled by the destination alpha: photo pixels over the
        // mask stay, those over the transparent corners vanish. The mode must be set after the
        // mask is drawn, or the mask itself would be clipped against an empty canvas and nothing
        // would show.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        // Resources.getSystem() only supplies a density for the drawable. The one caller here
        // takes getBitmap() back out, so that density has no effect on the widget.
        return new BitmapDrawable(Resources.getSystem(), output);
    }



    /**
     * Replaces each Arabic-Indic digit with the matching ASCII digit and leaves every other
     * character as it was, so a number formatted in such a locale can go through
     * Double.parseDouble. For example, "٤٥" becomes "45". Text holding none of these digits comes
     * back unchanged, and a null text throws on the first replace.
     */
    public static String arabicToLatinDigits(String text) {
        String[] arabicDigits = {"٠", "١", "٢", "٣", "٤", "٥", "٦", "٧", "٨", "٩"};
        String[] latinDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

        // Both arrays are indexed in step, so position i pairs a digit with its ASCII value. Ten
        // passes of String.replace each swap every occurrence of one digit.
        for (int i = 0; i < arabicDigits.length; i++) {
            text = text.replace(arabicDigits[i], latinDigits[i]);
        }
        return text;
    }

    @Override
    public final void onEnabled(Context context) {
        // This method is called when the first widget is created
    }

    @Override
    public final void onDisabled(Context context) {
        // This method is called when the last widget is deleted
    }

    /** Drops deleted widgets from the x-panel id lists, so torch taps stop redrawing them. */
    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        PrefeManger_2.removeIds(context, appWidgetIds);
    }

    /**
     * Rebuilds every id the host passes. The loop body is one if-else chain on the design code:
     * each branch creates a fresh RemoteViews from its layout, fills it, sets click targets and
     * ends with a full updateAppWidget, which replaces whatever the widget showed before. The
     * weather branches can end without an update, as their unit check shows.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The type code the screen chose last, read once: an id new in this update takes it, even
        // after an older id in the same update was drawn with its own design.
        int chosenType = Weather_Activity.widgetSize;
        // Ids are handled one at a time in host order. Weather_Activity.widgetSize is overwritten
        // for each of them and only put back once the loop ends.
        for (int appWidgetId : appWidgetIds) {
            int selectedItem = Calendar_Activity.selectedItem;
            // Both preference helpers are called for each id, ahead of the branches that read
            // PrefeManger.rvSp and PrefeManger_2.prefs and write through
            // PrefeManger_2.rvspEditor1.
            PrefeManger_2.getpregreshclickl(context);
            PrefeManger.getpos(context);
            // One Gson per id, used by the x-panel branches to read and write their id lists.
            Gson gson = new Gson();

            // A new id takes the type code just chosen and keeps it, so each id is redrawn with the
            // design it was placed with. A value that matches no branch falls through to the
            // preview layout at the end.
            Weather_Activity.widgetSize = WidgetUtils.storedType(context, appWidgetId, chosenType);
            // Code 10: weather design on ic_widget_small_1, with loutmain_s serving as both
            // background image and click target.
            if (Weather_Activity.widgetSize == 10){
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_widget_small_1);
                // Switching on a null String throws NullPointerException. This guard lets the
                // widget be drawn before any weather description is known, in which case the icon,
                // background and label stay as the layout defines them.
                if (CardFragment1.tDescriptionname != null) {
                // Matches the description text exactly and case-sensitively, so "Clear sky" would
                // fall to default. Each case sets its own icon, background and label. The label is
                // written per case and need not equal the matched text: "heavy intensity drizzle"
                // shows "Rain".
                switch (CardFragment1.tDescriptionname) {
                    case "clear sky":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_sunny);
                        views.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_sunny);
                        views.setTextViewText(R.id.name_sun, "clear sky");
                        break;

                    case "light rain":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_rain);
                        views.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_rain);
                        views.setTextViewText(R.id.name_sun, "light rain");
                        break;
                    case "light snow":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_snow);
                        views.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_snow);
                        views.setTextViewText(R.id.name_sun, "light snow");
                        break;
                    case "smoke":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_fog);
                        views.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_fog);
                        views.setTextViewText(R.id.name_sun, "smoke");
                        break;
                    case "haze":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_fog);
                        views.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_fog);
                        views.setTextViewText(R.id.name_sun, "haze");
                        break;
                    case "overcast clouds":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_mostcloudy);
                        views.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_mostcloudy);
                        views.setTextViewText(R.id.name_sun, "overcast clouds");
                        break;
                    case "few clouds":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_mostcloudy);
                        views.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_mostcloudy);
                        views.setTextViewText(R.id.name_sun, "few clouds");
                        break;
                    case "light intensity drizzle":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_night_clear);
                        views.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_night);
                        views.setTextViewText(R.id.name_sun, "light intensity");
                        break;
                    case "broken clouds":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_night_clear);
                        views.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_night);
                        views.setTextViewText(R.id.name_sun, "broken clouds");
                        break;
                    case "scattered clouds":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_cloudy);
                        views.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_cloudy);
                        views.setTextViewText(R.id.name_sun, "scattered clouds");
                        break;
                    case "shower rain":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_rain);
                        views.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_rain);
                        views.setTextViewText(R.id.name_sun, "shower rain");
                        break;
                    case "mist":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_snow);
                        views.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_snow);
                        views.setTextViewText(R.id.name_sun, "snow");
                        break;
                    case "snow":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_snow);
                        views.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_snow);
                        views.setTextViewText(R.id.name_sun, "snow");
                        break;
                    case "heavy intensity drizzle":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_rainstorm);
                        views.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_rain);
                        views.setTextViewText(R.id.name_sun, "Rain");
                        break;
                    case "fog":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_fog);
                        views.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_fog);
                        views.setTextViewText(R.id.name_sun, "fog");
                        break;
                    // An unlisted description changes nothing here; the city, temperatures and
                    // click target below are still set.
                    default:
                }
                }
                // A static flag on Weather_Activity, set to true on each redraw of a weather
                // design. Nothing in this class sets it back to false.
                Weather_Activity.returnFromSettings = true;
                // The unit choice is read fresh for every id and stored into the shared static
                // rvInt. A missing "SML_3" key gives 0, so Celsius is the default.
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3", 0);

                // Unit 0: the current, high and low temperatures are shown as stored, with no
                // conversion.
                if (PrefeManger.rvInt == 0) {

                    views.setTextViewText(R.id.city, Weather_Activity.cityName);
                    StringBuilder stringBuilder = new StringBuilder();
                    // The current temperature goes to celesios with a "°C" suffix through
                    // appendAndSetText, which is given a fresh StringBuilder.
                    WidgetUtils.appendAndSetText(Weather_Activity.currentTemp, stringBuilder, "°C", views, R.id.celesios);
                    // High and low carry an H: or L: prefix and a bare degree sign; with highTemp
                    // 31 and lowTemp 24 they read "H:31°" and "L:24°".
                    views.setTextViewText(R.id.todayh, "H:" + Weather_Activity.highTemp + "°");
                    views.setTextViewText(R.id.todaylow, "L:" + Weather_Activity.lowTemp + "°");
                    Intent intent = new Intent(context, SplashScreenActivity.class);
                    // Request code 0 with an equal intent gives every widget that opens
                    // SplashScreenActivity this way the same PendingIntent. FLAG_IMMUTABLE keeps
                    // the launcher from changing the intent it carries.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    // The background image view is also the click target, so a tap anywhere on it
                    // opens SplashScreenActivity.
                    views.setOnClickPendingIntent(R.id.loutmain_s, pendingIntent);
                    // A full update: the tree built above replaces the widget's views as a whole.
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                    continue;
                } else if (PrefeManger.rvInt == 1) {

                    // Unit 1 converts before display. Any stored unit other than 0 or 1 reaches
                    // neither branch, so no updateAppWidget call is made for this id and it keeps
                    // its previous views.
                    views.setTextViewText(R.id.city, Weather_Activity.cityName);
                    // The current temperature is passed through scaleAndOffset with 9, 5 and 32
                    // and labelled "°F". The same arguments are used for low and high below, so
                    // the three numbers share one unit.
                    WidgetUtils.appendAndSetText(WidgetUtils.scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32), new StringBuilder(), "°F", views, R.id.celesios);

                    // tempa holds the converted low and tempb the converted high; they go to
                    // todaylow and todayh in the same H:/L: format as the Celsius branch.
                    int tempa = WidgetUtils.scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                    int tempb = WidgetUtils.scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);

                    views.setTextViewText(R.id.todayh, "H:" + tempb + "°");
                    views.setTextViewText(R.id.todaylow, "L:" + tempa + "°");
                    Intent intent = new Intent(context, SplashScreenActivity.class);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    views.setOnClickPendingIntent(R.id.loutmain_s, pendingIntent);
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                    continue;

                }

            }

            else if (Weather_Activity.widgetSize == 3){
                // Code 3: the same weather flow on weather_2 with the minimalist icon and
                // background set, using loutmain_m for the background and the click.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_2);
                // Same null guard as code 10: a null description leaves the layout's own images
                // and label.
                if (CardFragment1.tDescriptionname != null) {
                // Several descriptions share one drawable pair here: overcast clouds, few clouds,
                // broken clouds and light intensity drizzle all use the mostcloudy icon and
                // background.
                switch (CardFragment1.tDescriptionname) {
                    case "clear sky":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_minimalist_sunny);
                        views.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_sunny_small);
                        views.setTextViewText(R.id.name_sun, "clear sky");
                        break;

                    case "light rain":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_minimalist_rain);
                        views.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_rain_small);
                        views.setTextViewText(R.id.name_sun, "light rain");
                        break;
                    case "light snow":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_minimalist_snow);
                        views.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_snow_small);
                        views.setTextViewText(R.id.name_sun, "light snow");
                        break;
                    case "smoke":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_minimalist_fog);
                        views.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_fog_small);
                        views.setTextViewText(R.id.name_sun, "smoke");
                        break;
                    case "haze":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_minimalist_fog);
                        views.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_fog_small);
                        views.setTextViewText(R.id.name_sun, "haze");
                        break;
                    case "overcast clouds":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_minimalist_mostcloudy);
                        views.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_mostcloudy_small);
                        views.setTextViewText(R.id.name_sun, "overcast clouds");
                        break;
                    case "few clouds":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_minimalist_mostcloudy);
                        views.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_mostcloudy_small);
                        views.setTextViewText(R.id.name_sun, "few clouds");
                        break;
                    case "light intensity drizzle":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_minimalist_mostcloudy);
                        views.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_mostcloudy_small);
                        views.setTextViewText(R.id.name_sun, "light intensity ");
                        break;
                    case "broken clouds":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_minimalist_mostcloudy);
                        views.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_mostcloudy_small);
                        views.setTextViewText(R.id.name_sun, "broken clouds");
                        break;
                    case "scattered clouds":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_minimalist_cloudy);
                        views.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_cloudy_small);
                        views.setTextViewText(R.id.name_sun, "scattered clouds");
                        break;
                    case "shower rain":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_minimalist_rain);
                        views.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_rain_small);
                        views.setTextViewText(R.id.name_sun, "shower rain");
                        break;
                    case "mist":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_minimalist_snow);
                        views.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_snow_small);
                        views.setTextViewText(R.id.name_sun, "snow");
                        break;
                    case "snow":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_minimalist_snow);
                        views.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_snow_small);
                        views.setTextViewText(R.id.name_sun, "snow");
                        break;
                    case "heavy intensity drizzle":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_minimalist_rainstorm);
                        views.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_rain_small);
                        views.setTextViewText(R.id.name_sun, "Rain");
                        break;
                    case "fog":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_minimalist_fog);
                        views.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_fog_small);
                        views.setTextViewText(R.id.name_sun, "fog");
                        break;
                    default:
                }
                }

                // The flag and the unit read are repeated per branch, so each weather design sets
                // them itself.
                Weather_Activity.returnFromSettings = true;
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3", 0);

                // Celsius path for weather_2. It follows code 10 step for step, with loutmain_m as
                // the click target.
                if (PrefeManger.rvInt == 0) {

                    views.setTextViewText(R.id.city, Weather_Activity.cityName);
                    StringBuilder stringBuilder = new StringBuilder();
                    WidgetUtils.appendAndSetText(Weather_Activity.currentTemp, stringBuilder, "°C", views, R.id.celesios);
                    views.setTextViewText(R.id.todayh, "H:" + Weather_Activity.highTemp + "°");
                    views.setTextViewText(R.id.todaylow, "L:" + Weather_Activity.lowTemp + "°");
                    Intent intent = new Intent(context, SplashScreenActivity.class);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    views.setOnClickPendingIntent(R.id.loutmain_m, pendingIntent);
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                    continue;
                } else if (PrefeManger.rvInt == 1) {

                    // Fahrenheit path for weather_2, again converting current, low and high with
                    // the same arguments.
                    views.setTextViewText(R.id.city, Weather_Activity.cityName);
                    WidgetUtils.appendAndSetText(WidgetUtils.scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32), new StringBuilder(), "°F", views, R.id.celesios);

                    int tempa = WidgetUtils.scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                    int tempb = WidgetUtils.scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);

                    views.setTextViewText(R.id.todayh, "H:" + tempb + "°");
                    views.setTextViewText(R.id.todaylow, "L:" + tempa + "°");
                    Intent intent = new Intent(context, SplashScreenActivity.class);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    views.setOnClickPendingIntent(R.id.loutmain_m, pendingIntent);
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                    continue;

                }

            }
            else if (Weather_Activity.widgetSize == 6){
                // Code 6: weather_3 with the ic_per icons over night-style backgrounds, using
                // loutmain_L. Temperatures go to the _3 text ids, and no city is set in either
                // unit.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_3);
                if (CardFragment1.tDescriptionname != null) {
                // Every description here, including "clear sky", draws a night background. Smoke,
                // haze and fog all share the fog pair.
                switch (CardFragment1.tDescriptionname) {
                    case "clear sky":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_per_sunny);
                        views.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_clear_small);
                        views.setTextViewText(R.id.name_sun, "clear sky");
                        break;

                    case "light rain":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_per_rain);
                        views.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_rain_small);
                        views.setTextViewText(R.id.name_sun, "light rain");
                        break;
                    case "light snow":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_per_snow);
                        views.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_snow_small);
                        views.setTextViewText(R.id.name_sun, "light snow");
                        break;
                    case "smoke":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_per_fog);
                        views.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_fog_small);
                        views.setTextViewText(R.id.name_sun, "smoke");
                        break;
                    case "haze":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_per_fog);
                        views.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_fog_small);
                        views.setTextViewText(R.id.name_sun, "haze");
                        break;
                    case "overcast clouds":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_per_mostcloudy);
                        views.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_mostcloudy_small);
                        views.setTextViewText(R.id.name_sun, "overcast clouds");
                        break;
                    case "few clouds":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_per_mostcloudy);
                        views.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_mostcloudy_small);
                        views.setTextViewText(R.id.name_sun, "few clouds");
                        break;
                    case "light intensity drizzle":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_per_night_clear);
                        views.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_mostcloudy_small);
                        views.setTextViewText(R.id.name_sun, "light intensity");
                        break;
                    case "broken clouds":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_per_night_clear);
                        views.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_mostcloudy_small);
                        views.setTextViewText(R.id.name_sun, "broken clouds");
                        break;
                    case "scattered clouds":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_per_cloudy);
                        views.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_cloudy_small);
                        views.setTextViewText(R.id.name_sun, "scattered clouds");
                        break;
                    case "shower rain":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_per_rain);
                        views.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_rain_small);
                        views.setTextViewText(R.id.name_sun, "shower rain");
                        break;
                    case "mist":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_per_snow);
                        views.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_snow_small);
                        views.setTextViewText(R.id.name_sun, "snow");
                        break;
                    case "snow":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_per_snow);
                        views.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_snow_small);
                        views.setTextViewText(R.id.name_sun, "snow");
                        break;
                    case "heavy intensity drizzle":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_per_rainstorm);
                        views.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_rain_small);
                        views.setTextViewText(R.id.name_sun, "Rain");
                        break;
                    case "fog":
                        views.setImageViewResource(R.id.img_vaider, R.drawable.ic_per_fog);
                        views.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_fog_small);
                        views.setTextViewText(R.id.name_sun, "fog");
                        break;
                    default:
                }
                }

                // Flag set and unit read as in the other weather designs, again per id.
                Weather_Activity.returnFromSettings = true;
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3", 0);

                // The Celsius path for weather_3 writes its text to celesios_3, todayh_3 and
                // todaylow_3 before setting the click on loutmain_L.
                if (PrefeManger.rvInt == 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    WidgetUtils.appendAndSetText(Weather_Activity.currentTemp, stringBuilder, "°C", views, R.id.celesios_3);
                    // No H:/L: prefix in this path: with highTemp 31 and lowTemp 24 the two views
                    // read "31°~" and "24°".
                    views.setTextViewText(R.id.todayh_3, Weather_Activity.highTemp + "°~");
                    views.setTextViewText(R.id.todaylow_3, Weather_Activity.lowTemp + "°");
                    Intent intent = new Intent(context, SplashScreenActivity.class);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    views.setOnClickPendingIntent(R.id.loutmain_L, pendingIntent);
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                    continue;
                } else if (PrefeManger.rvInt == 1) {
                    // Fahrenheit for weather_3 reuses the conversion arguments 9, 5 and 32 for all
                    // three values.
                    WidgetUtils.appendAndSetText(WidgetUtils.scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32), new StringBuilder(), "°F", views, R.id.celesios_3);

                    int tempa = WidgetUtils.scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                    int tempb = WidgetUtils.scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);

                    // This path writes H: and L: prefixes into the _3 views, where the Celsius
                    // path above writes the "°~" form.
                    views.setTextViewText(R.id.todayh_3, "H:" + tempb + "°");
                    views.setTextViewText(R.id.todaylow_3, "L:" + tempa + "°");
                    Intent intent = new Intent(context, SplashScreenActivity.class);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    views.setOnClickPendingIntent(R.id.loutmain_L, pendingIntent);
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                    continue;

                }

            }
            else if (Weather_Activity.widgetSize == 11){
                // Code 11: photo design on small_photo. The image view shows either a placeholder
                // or the rounded photo held in Photo_Activity.bitmap.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.small_photo);
                // With no photo set, the frame_ic_15 drawable fills the view.
                if (Photo_Activity.bitmap == null) {
                    views.setImageViewResource(R.id.imgview,R.drawable.frame_ic_15);
                } else {

                    // The rounded drawable is built only to take its bitmap back out; that bitmap
                    // travels inside the RemoteViews to the host.
                    Bitmap bitmapx = toRoundedDrawable(Photo_Activity.bitmap).getBitmap();
                    views.setImageViewBitmap(R.id.imgview,bitmapx);
                }

                // A static flag on Photo_Activity, set on every redraw of this design.
                Photo_Activity.openHomeOnResume = true;
                // createActivityPendingIntent is given the context twice, SplashScreenActivity,
                // request code 0 and FLAG_IMMUTABLE; its result becomes the image's click action.
                PendingIntent clickIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context,0,PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.imgview, clickIntent);
                appWidgetManager.updateAppWidget(appWidgetId, views);

            }

            else if (Weather_Activity.widgetSize == 21){
                // Codes 21 to 48, in steps of 3, are ten clock designs on ic_clock_small_1 to
                // ic_clock_small_10. None sets a time or text from here: each attaches the splash
                // click to one view and sets Clock_Activity.returnToHome.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_1);

                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                // The click goes on analog_clock for codes 21 to 33. Codes 36 to 42 use
                // clock_bg_up, and codes 45 and 48 use their background image views.
                views.setOnClickPendingIntent(R.id.analog_clock, pendingIntent);

                // A static flag on Clock_Activity, set on each clock redraw; nothing in this class
                // clears it.
                Clock_Activity.returnToHome = true;

                appWidgetManager.updateAppWidget(appWidgetId, views);

            }
            else if (Weather_Activity.widgetSize == 24){
                // Code 24: second clock layout, with the same click target and flag as code 21.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_2);

                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.analog_clock, pendingIntent);

                Clock_Activity.returnToHome = true;

                appWidgetManager.updateAppWidget(appWidgetId, views);

            }
            else if (Weather_Activity.widgetSize == 27){
                // Code 27: third clock layout, click on analog_clock.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_3);

                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.analog_clock, pendingIntent);

                Clock_Activity.returnToHome = true;

                appWidgetManager.updateAppWidget(appWidgetId, views);

            }
            else if (Weather_Activity.widgetSize == 30){
                // Code 30: fourth clock layout, click on analog_clock.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_4);

                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.analog_clock, pendingIntent);

                Clock_Activity.returnToHome = true;

                appWidgetManager.updateAppWidget(appWidgetId, views);

            }
            else if (Weather_Activity.widgetSize == 33){
                // Code 33: fifth clock layout, the last one clicked through analog_clock.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_5);

                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.analog_clock, pendingIntent);

                Clock_Activity.returnToHome = true;

                appWidgetManager.updateAppWidget(appWidgetId, views);

            }

            else if (Weather_Activity.widgetSize == 36){
                // Code 36: sixth clock layout. It and the next two put the click on clock_bg_up,
                // so their layouts must keep that id.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_6);

                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.clock_bg_up, pendingIntent);

                Clock_Activity.returnToHome = true;

                appWidgetManager.updateAppWidget(appWidgetId, views);



            }
            else if (Weather_Activity.widgetSize == 39){
                // Code 39: seventh clock layout, click on clock_bg_up.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_7);

                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.clock_bg_up, pendingIntent);

                Clock_Activity.returnToHome = true;

                appWidgetManager.updateAppWidget(appWidgetId, views);


            }
            else if (Weather_Activity.widgetSize == 42){
                // Code 42: eighth clock layout, click on clock_bg_up.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_8);

                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.clock_bg_up, pendingIntent);
                Clock_Activity.returnToHome = true;

                appWidgetManager.updateAppWidget(appWidgetId, views);


            }
            else if (Weather_Activity.widgetSize == 45){
                // Code 45: ninth clock layout. Its background image is set explicitly and then
                // used as the click target.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_9);

                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                // The background drawable is set here rather than left to the layout, and the same
                // view takes the click on the next line.
                views.setImageViewResource(R.id.iv_background_clock_9, R.drawable.ic_clock9_large_bg_1);
                views.setOnClickPendingIntent(R.id.iv_background_clock_9, pendingIntent);
                Clock_Activity.returnToHome = true;

                appWidgetManager.updateAppWidget(appWidgetId, views);


            }
            else if (Weather_Activity.widgetSize == 48){
                // Code 48: tenth clock layout; iv_background gets its drawable and the click.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_clock_small_10);

                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setImageViewResource(R.id.iv_background , R.drawable.ic_clock10_large_bg_1);
                views.setOnClickPendingIntent(R.id.iv_background, pendingIntent);
                Clock_Activity.returnToHome = true;

                appWidgetManager.updateAppWidget(appWidgetId, views);


            }
            else if (Weather_Activity.widgetSize == 51){
                // Codes 51, 54, 57, 60, 63 and 75 are calendar designs. Each sets its background
                // image, sets Calendar_Activity.openHomeOnResume and attaches the splash click to
                // that background. Code 75 is tested after 63, but since each test is an equality
                // the order of the tests does not change which branch runs.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_clock_calender_1);
                views.setImageViewResource(R.id.iv_background_clander, R.drawable.ic_cale1_large_bg_1);
                // A static flag on Calendar_Activity, set on every calendar redraw.
                Calendar_Activity.openHomeOnResume = true;
                // The same createActivityPendingIntent call as the photo design:
                // SplashScreenActivity, request code 0, immutable.
                PendingIntent clickIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context,0,PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.iv_background_clander, clickIntent);
                appWidgetManager.updateAppWidget(appWidgetId, views);

            }
            else if (Weather_Activity.widgetSize == 54){
                // Code 54: ic_calender_2, the calendar design here with a collection view.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_calender_2);
                // WidgetService_small and the cakndersmall2 id go to WidgetUtils.setRemoteAdapter,
                // so that view's items are supplied through that class rather than set in this
                // method.
                WidgetUtils.setRemoteAdapter(context, WidgetService_small.class, views, R.id.cakndersmall2);
                views.setImageViewResource(R.id.iv_background_clander_2, R.drawable.ic_cale2_small_bg_1);
                Calendar_Activity.openHomeOnResume = true;
                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.iv_background_clander_2, pendingIntent);
                appWidgetManager.updateAppWidget(appWidgetId, views);


            }

            else if (Weather_Activity.widgetSize == 57){
                // Code 57: ic_clock_calender_3. It uses the iv_background_clander_2 id, as code 54
                // does, for background and click.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_clock_calender_3);
                views.setImageViewResource(R.id.iv_background_clander_2, R.drawable.ic_cale3_small_bg_1);
                Calendar_Activity.openHomeOnResume = true;
                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.iv_background_clander_2, pendingIntent);
                appWidgetManager.updateAppWidget(appWidgetId, views);

            }
            else if (Weather_Activity.widgetSize == 60){
                // Code 60: ic_clock_calender_4, with background and click on
                // iv_background_clander_3. Here the flag is set before the background.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_clock_calender_4);
                Calendar_Activity.openHomeOnResume = true;
                views.setImageViewResource(R.id.iv_background_clander_3, R.drawable.ic_cale4_large_bg_1);
                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.iv_background_clander_3, pendingIntent);
                appWidgetManager.updateAppWidget(appWidgetId, views);

            }
            else if (Weather_Activity.widgetSize == 63){
                // Code 63: ic_clock_calender_5 with background ic_cale6_large_bg_1 on
                // iv_background_clander_4.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_clock_calender_5);
                Calendar_Activity.openHomeOnResume = true;
                views.setImageViewResource(R.id.iv_background_clander_4, R.drawable.ic_cale6_large_bg_1);
                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.iv_background_clander_4, pendingIntent);
                appWidgetManager.updateAppWidget(appWidgetId, views);

            }
            else if (Weather_Activity.widgetSize == 75){
                // Code 75: ic_calender_5_s, with background and click on iv_background_clander_5s.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_calender_5_s);
                Calendar_Activity.openHomeOnResume = true;
                views.setImageViewResource(R.id.iv_background_clander_5s, R.drawable.ic_cale5_smal_bg_1);
                Intent intent = new Intent(context, SplashScreenActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.iv_background_clander_5s, pendingIntent);
                appWidgetManager.updateAppWidget(appWidgetId, views);

            }
            else if (Weather_Activity.widgetSize == 66){
                // Code 66: x-panel design ic_xpanel_2 with a grid, a torch button, a battery
                // readout and shortcuts. Its id is listed under key "555_1", which is how the
                // torch branches of onReceive find and redraw it later.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2);
                Calendar cal = Calendar.getInstance();
                new CalendarAdapter(context, cal);
                // The grid's items come from WidgetService_xpanel: the host binds to the service
                // this intent names and asks it for the rows.
                Intent serviceIntent = new Intent(context, WidgetService_xpanel.class);
                views.setRemoteAdapter(R.id.gridview2020, serviceIntent);

                // Set the click event for the torch click button
                Intent toggleIntent = new Intent(context, Small_Widget.class);
                // An explicit intent to this class, so the broadcast reaches onReceive without any
                // action filter; the action string picks the branch there.
                toggleIntent.setAction("TOGGLE_TORCH_2");
                // Request code 0 is shared with the other torch buttons, but the actions differ,
                // so "TOGGLE_TORCH", "TOGGLE_TORCH_2" and "TOGGLE_TORCH_s" yield three distinct
                // PendingIntents.
                views.setOnClickPendingIntent(R.id.torchclick_in, PendingIntent.getBroadcast(context, 0, toggleIntent, PendingIntent.FLAG_IMMUTABLE));

                String json = "";
                // A missing key gives null, and Gson returns null for null input, so the check
                // below starts a fresh list. A stored list is plain JSON such as "[12,40]".
                json = PrefeManger_2.prefs.getString("555_1", null);
                widgetIds = gson.fromJson(json, new TypeToken<ArrayList<Integer>>() {}.getType());
                if (widgetIds == null) {
                    widgetIds = new ArrayList<>();
                }
                // The id is appended once; a later onUpdate of the same widget finds it listed.
                if (!widgetIds.contains(appWidgetId)) widgetIds.add(appWidgetId);
                // The whole list is serialised back and written through the shared editor. apply()
                // updates the in-memory preferences at once and writes to disk later, so a torch
                // broadcast in the same process reads the new id straight away.
                String json1 = gson.toJson(widgetIds);
                PrefeManger_2.rvspEditor1.putString("555_1", json1);
                PrefeManger_2.rvspEditor1.apply();

                // Passing a null receiver registers nothing and returns the last sticky
                // ACTION_BATTERY_CHANGED intent, which carries the current charge.
                Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Percent from the sticky extras, with integer division truncating: level 57 of
                // scale 100 gives 57, and level 149 of scale 200 gives 14900 / 200 = 74.
                int batteryLevel = level * 100 / scale;
                // Set the battery level text
                WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.betrypr);
                // Both bars use a maximum of 100 and the percent as progress, drawn determinate
                // rather than spinning.
                views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                // A tap on the battery bar opens the system power usage summary.
                views.setOnClickPendingIntent(R.id.layout_battery_2, PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_POWER_USAGE_SUMMARY), PendingIntent.FLAG_IMMUTABLE));

                // WidgetUtils.setClickIntent gets the date-settings intent, the dateclick id and
                // the Wi-Fi settings action; the Intent it returns becomes the target of
                // wificlick. Being an argument, it runs before the outer click setter is queued on
                // views.
                views.setOnClickPendingIntent(R.id.wificlick, PendingIntent.getActivity(context, 0, WidgetUtils.setClickIntent(context, 0, new Intent(Settings.ACTION_DATE_SETTINGS), PendingIntent.FLAG_IMMUTABLE, views, R.id.dateclick, Settings.ACTION_WIFI_SETTINGS), PendingIntent.FLAG_IMMUTABLE));

                // ACTION_MAIN with CATEGORY_APP_CALENDAR opens whichever app handles the calendar
                // category, not a particular one.
                Intent openCalendarIntent = new Intent(Intent.ACTION_MAIN);
                openCalendarIntent.addCategory(Intent.CATEGORY_APP_CALENDAR);
                views.setOnClickPendingIntent(R.id.clanderclick, PendingIntent.getActivity(context, 0, openCalendarIntent, PendingIntent.FLAG_IMMUTABLE));
                // A static flag on Xpanel_Activity, set on each x-panel redraw.
                Xpanel_Activity.openHomeOnResume = true;
                // Background set explicitly, then given the splash click on the next lines.
                views.setImageViewResource(R.id.iv_background_xpanel2, R.drawable.ic_x_panel_small_bg_0);
                PendingIntent clickIntent = PendingIntent.getActivity(context, 0, new Intent(context, SplashScreenActivity.class), PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.iv_background_xpanel2, clickIntent);
                // Full update of the ic_xpanel_2 tree; the torch broadcasts later merge their
                // setters into it.
                appWidgetManager.updateAppWidget(appWidgetId, views);

            }
            else if (Weather_Activity.widgetSize == 69){
                // Code 69: x-panel design ic_xpanel_1, listed under "555"; its torch button sends
                // "TOGGLE_TORCH".
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1);
                views.setImageViewResource(R.id.iv_background_xpanel1, R.drawable.ic_x_panel_small_bg_1);

                // Add the widget ID to the list of widget IDs
                String json = "";
                // The same read, append-if-absent and write as code 66, here under key "555"; the
                // write goes back to the key it was read from.
                json = PrefeManger_2.prefs.getString("555", null);
                widgetIds = gson.fromJson(json, new TypeToken<ArrayList<Integer>>() {}.getType());
                if (widgetIds == null) {
                    widgetIds = new ArrayList<>();
                }
                if (!widgetIds.contains(appWidgetId)) widgetIds.add(appWidgetId);
                String json1 = gson.toJson(widgetIds);
                PrefeManger_2.rvspEditor1.putString("555", json1);
                PrefeManger_2.rvspEditor1.apply();

                // Set the click event for the torch click button
                Intent toggleIntent = new Intent(context, Small_Widget.class);
                // This action makes onReceive switch the torch while walking the "555" list first.
                toggleIntent.setAction("TOGGLE_TORCH");
                views.setOnClickPendingIntent(R.id.torchclick, PendingIntent.getBroadcast(context, 0, toggleIntent, PendingIntent.FLAG_IMMUTABLE));

                // The Bluetooth shortcut opens the system Bluetooth settings screen.
                views.setOnClickPendingIntent(R.id.blutothclcik, PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_BLUETOOTH_SETTINGS), PendingIntent.FLAG_IMMUTABLE));
                // Battery read from the sticky intent as in code 66; here the percent goes to
                // textbetry and the single bar layout_battery_.
                Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                int batteryLevel = level * 100 / scale;
                // Set the battery level text
                WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                views.setProgressBar(R.id.layout_battery_, 100, batteryLevel, false);
                // The battery shortcut sits on routbetrt in this layout, and the time block opens
                // date settings.
                views.setOnClickPendingIntent(R.id.routbetrt, PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_POWER_USAGE_SUMMARY), PendingIntent.FLAG_IMMUTABLE));
                views.setOnClickPendingIntent(R.id.layout_time, PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_DATE_SETTINGS), PendingIntent.FLAG_IMMUTABLE));

                // The date block opens the calendar app by category, as in code 66.
                Intent openCalendarIntent = new Intent(Intent.ACTION_MAIN);
                openCalendarIntent.addCategory(Intent.CATEGORY_APP_CALENDAR);
                views.setOnClickPendingIntent(R.id.layout_date, PendingIntent.getActivity(context, 0, openCalendarIntent, PendingIntent.FLAG_IMMUTABLE));
                Xpanel_Activity.openHomeOnResume = true;
                // iv_background_xpanel1 got its drawable above and takes the splash click here.
                PendingIntent clickIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context,0,PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.iv_background_xpanel1, clickIntent);
                appWidgetManager.updateAppWidget(appWidgetId, views);

            }
            else if (Weather_Activity.widgetSize == 72){
                // Code 72: x-panel design ic_xpanel_3, listed under "555_7", with torch,
                // Bluetooth, storage, battery and cellular shortcuts.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3);
                views.setImageViewResource(R.id.iv_background_small, R.drawable.round_witheadd);
                String json = "";
                // Read, append-if-absent and write of the "555_7" list, as in the other two
                // x-panel designs.
                json = PrefeManger_2.prefs.getString("555_7", null);
                widgetIds = gson.fromJson(json, new TypeToken<ArrayList<Integer>>() {}.getType());
                if (widgetIds == null) {
                    widgetIds = new ArrayList<>();
                }
                if (!widgetIds.contains(appWidgetId)) widgetIds.add(appWidgetId);
                String json1 = gson.toJson(widgetIds);
                PrefeManger_2.rvspEditor1.putString("555_7", json1);
                PrefeManger_2.rvspEditor1.apply();

                Intent toggleIntent = new Intent(context, Small_Widget.class);
                // The "TOGGLE_TORCH_s" action makes onReceive switch the torch while walking
                // "555_7" first.
                toggleIntent.setAction("TOGGLE_TORCH_s");
                views.setOnClickPendingIntent(R.id.torch_click, PendingIntent.getBroadcast(context, 0, toggleIntent, PendingIntent.FLAG_IMMUTABLE));
                views.setOnClickPendingIntent(R.id.blutothclickk, PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_BLUETOOTH_SETTINGS), PendingIntent.FLAG_IMMUTABLE));

                // The StorageUtils strings are read fresh from StatFs first.
                StorageUtils.getStorageInfo();
                // Shows used over total storage as StorageUtils formatted them, joined by a slash,
                // plus the percentage text.
                views.setTextViewText(R.id.persetj, StorageUtils.usedBytes_1 + "/" + StorageUtils.totalBytes_1);
                views.setTextViewText(R.id.storage, StorageUtils.Percentage);

                // The bar needs an int. The percentage without its sign has its Arabic-Indic
                // digits replaced, is parsed, then truncated by the cast: "٦٧" becomes "67", then
                // 67.0, then 67, and "67.8" becomes 67.
                views.setProgressBar(R.id.layout_storage, 100, (int) Double.parseDouble(arabicToLatinDigits(StorageUtils.percentageWithoutSymbol)), false);
                // A tap on the storage area opens internal storage settings.
                views.setOnClickPendingIntent(R.id.storageclick, PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS), PendingIntent.FLAG_IMMUTABLE));

                // Battery from the sticky intent as above, shown on berty and layout_battery_.
                Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                int batteryLevel = level * 100 / scale;
                WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.berty);
                views.setProgressBar(R.id.layout_battery_, 100, batteryLevel, false);
                views.setOnClickPendingIntent(R.id.betryclick, PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_POWER_USAGE_SUMMARY), PendingIntent.FLAG_IMMUTABLE));
                // The same setClickIntent helper as code 66, here with the bgclock id and the data
                // roaming settings action; its returned Intent is what cellularclick opens.
                views.setOnClickPendingIntent(R.id.cellularclick, PendingIntent.getActivity(context, 0, WidgetUtils.setClickIntent(context,0, new Intent(Settings.ACTION_DATE_SETTINGS), PendingIntent.FLAG_IMMUTABLE,views,R.id.bgclock, Settings.ACTION_DATA_ROAMING_SETTINGS), PendingIntent.FLAG_IMMUTABLE));
                Xpanel_Activity.openHomeOnResume = true;
                // The background takes the splash click, as in the other x-panel designs.
                PendingIntent clickIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context,0,PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.iv_background_small, clickIntent);
                appWidgetManager.updateAppWidget(appWidgetId, views);

            }
            else{
                // Any code not matched above, such as 0, gets the preview layout; the only thing
                // set on it here is a splash click on preview_layout.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widget_preview_small);

                PendingIntent clickIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context,0,PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.preview_layout, clickIntent);
                appWidgetManager.updateAppWidget(appWidgetId, views);

            }


        }
        // Puts back the code read before the loop, so the per-id codes set inside it do not leak
        // out. With chosenType 21 and ids 5 (stored as 10) and 9 (new), id 5 is drawn as weather
        // and id 9 as clock 21, and widgetSize ends at 21 rather than 10.
        Weather_Activity.widgetSize = chosenType;
    }

    /**
     * Turns the flash of the first camera in getCameraIdList() on or off. Callers pass the current
     * Xpanel_Activity.panelReady, so true asks for on, and they flip that flag themselves after
     * their loop.
     */
    public final void setTorch(Context context, boolean isOn) {
        // The manager is fetched once per receiver object and reused for later calls on the same
        // object.
        if (cameraManager == null) {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        try {
            if (cameraManager != null) {
                // Index 0 is the first id the camera service lists; no other camera's flash is
                // used.
                String cameraId = cameraManager.getCameraIdList()[0];
                cameraManager.setTorchMode(cameraId, isOn);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            // Without this reset the caller's flip would record a state the torch never reached.
            // From true, a failure gives false, the widget draws its off image, and the caller's
            // flip restores true, so the next tap asks for on again.
            Xpanel_Activity.panelReady = !isOn;
        }
    }

    /**
     * Handles all broadcasts to this provider. super.onReceive dispatches the standard widget
     * actions, so updates and deletions reach onUpdate and onDeleted; the three torch actions are
     * matched afterwards. Each torch branch first walks its own layout's list, calling setTorch
     * per id and drawing with the value before the flip, then flips panelReady once, then redraws
     * the other lists with the new value.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Called before any read of PrefeManger_2.prefs, on every broadcast, the standard ones
        // included.
        PrefeManger_2.getpregreshclickl(context);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Xpanel_Activity.panelReady true means the next tap asks for the torch on. Because the
        // "555" loop draws before the flip and the other lists after it, their ternaries point the
        // other way: on a tap from true with setTorch succeeding, "555" widgets get
        // ic_flashlight_blue, panelReady becomes false, and the other lists pick their on images
        // from the false side.
        if ("TOGGLE_TORCH".equals(intent.getAction())) {
            Gson gson = new Gson();
            String json = "";
            // Unlike the other reads this one defaults to "", which Gson also turns into null, so
            // a missing key skips both the torch switch and the flip.
            json = PrefeManger_2.prefs.getString("555", "");
            if (json != null) {
                // This local shadows the widgetIds field, which stays as onUpdate left it.
                ArrayList<Integer> widgetIds = gson.fromJson(json, new TypeToken<ArrayList<Integer>>(){}.getType());

                if (widgetIds != null) {
                    // setTorch is called once per stored entry with the current panelReady. A list
                    // holding duplicate ids only repeats the same torch request; it does not
                    // toggle more than once.
                    for (int appWidgetId : widgetIds) {
                        // Toggle the torch state
                        setTorch(context, Xpanel_Activity.panelReady);
                        // Update the widget UI
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1);
                        // Drawn with the pre-flip value: true, the torch having just been asked
                        // on, selects ic_flashlight_blue.
                        views.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_blue : R.drawable.ic_flashlight);

                        // Battery is read again for each id from the sticky intent, so each widget
                        // gets the charge as it stood at its own read.
                        Intent intent1 = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        // partiallyUpdateAppWidget merges these setters into the widget's views.
                        // Setters whose ids the layout lacks are skipped when the host applies
                        // them, so one battery block serves every x-panel layout.
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        // Only the setters above are merged into this widget; the click targets
                        // set in onUpdate stay in place.
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                    // One flip per broadcast, however many ids were listed; every later list in
                    // this branch reads the new value.
                    Xpanel_Activity.panelReady = !Xpanel_Activity.panelReady;
                }
            }
            // The "555_1" widgets are redrawn after the flip: false, meaning the torch is on,
            // picks round_bg_xpanel_2in.
            String json2 = PrefeManger_2.prefs.getString("555_1", null); // Retrieve the array as a JSON string
            if (json2 != null) {
                ArrayList<Integer> widgetIds2 = gson.fromJson(json2, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds2 != null) {
                    for (int appWidgetId : widgetIds2) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2);
                        // The 555_1 widgets get only their torch background here. Anything else on
                        // them stays as the last full update drew it.
                        views.setInt(R.id.torchclick_in, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);

                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }

            // Each key holds the ids of one layout: 555_3 for ic_xpanel_1_medium, 555_4 for
            // ic_xpanel_2_medium, 555_5 for ic_xpanel_1_long, 555_6 for ic_xpanel_2_long, 555_7
            // for ic_xpanel_3, 555_8 for ic_xpanel_3_medium and 555_9 for ic_xpanel_3_long.
            // Painting an id with the wrong key's layout would set views its own layout lacks.
            String json3 = PrefeManger_2.prefs.getString("555_3", null); // Retrieve the array as a JSON string
            // "555_3" (ic_xpanel_1_medium): the torch background sits on flashlightclick and is
            // chosen from the post-flip value, followed by the battery block.
            if (json3 != null) {
                ArrayList<Integer> widgetIds3 = gson.fromJson(json3, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds3 != null) {
                    for (int appWidgetId : widgetIds3) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_medium);
                        views.setInt(R.id.flashlightclick, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);

                        Intent intent1 = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        // The builder given to appendAndSetText for betrypr comes from
                        // setProgressAndGetBuilder, called with the layout_battery_ bar, a maximum
                        // of 100 and the percent.
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // "555_4" (ic_xpanel_2_medium): the torch is shown by swapping the imgtorch image,
            // ic_flashlight_blue when the post-flip value is false.
            String json4 = PrefeManger_2.prefs.getString("555_4", null); // Retrieve the array as a JSON string
            if (json4 != null) {
                ArrayList<Integer> widgetIds4 = gson.fromJson(json4, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds4 != null) {
                    for (int appWidgetId : widgetIds4) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_medium);
                        views.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);
                        Intent intent1 = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }

            // "555_5" (ic_xpanel_1_long) uses layout_torch for the background swap, with the same
            // mapping as "555_3".
            String json5 = PrefeManger_2.prefs.getString("555_5", null); // Retrieve the array as a JSON string
            if (json5 != null) {
                ArrayList<Integer> widgetIds5 = gson.fromJson(json5, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds5 != null) {
                    for (int appWidgetId : widgetIds5) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_long);
                        views.setInt(R.id.layout_torch, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);
                        Intent intent1 = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // "555_6" (ic_xpanel_2_long) swaps imgtorch the way "555_4" does.
            String json6 = PrefeManger_2.prefs.getString("555_6", null); // Retrieve the array as a JSON string
            if (json6 != null) {
                ArrayList<Integer> widgetIds6 = gson.fromJson(json6, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds6 != null) {
                    for (int appWidgetId : widgetIds6) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_long);
                        views.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);

                        Intent intent1 = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // "555_7" (ic_xpanel_3) changes three things from the post-flip value: the icon, its
            // background and the on/off text. With false they become ic_flashlight_on,
            // xpanelround_1_wite and "ON".
            String json7 = PrefeManger_2.prefs.getString("555_7", null); // Retrieve the array as a JSON string
            if (json7 != null) {
                ArrayList<Integer> widgetIds7 = gson.fromJson(json7, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds7 != null) {
                    for (int appWidgetId : widgetIds7) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3);
                        views.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on);
                        views.setInt(R.id.imgflas, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);

                        // setTextAndGetFilter takes the on/off text for textonoffblutoth together
                        // with the battery action, and registerReceiver reads the sticky battery
                        // intent with the filter it returns.
                        Intent intent1 = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(views, R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // "555_8" (ic_xpanel_3_medium) matches "555_7" except that its on icon is
            // ic_flashlight_on_2.
            String json8 = PrefeManger_2.prefs.getString("555_8", null); // Retrieve the array as a JSON string
            if (json8 != null) {
                ArrayList<Integer> widgetIds8 = gson.fromJson(json8, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds8 != null) {
                    for (int appWidgetId : widgetIds8) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_medium);
                        views.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on_2);
                        views.setInt(R.id.imgflas, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);

                        Intent intent1 = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(views, R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // "555_9" (ic_xpanel_3_long) uses the same drawables and text as "555_7".
            String json9 = PrefeManger_2.prefs.getString("555_9", null); // Retrieve the array as a JSON string
            if (json9 != null) {
                ArrayList<Integer> widgetIds9 = gson.fromJson(json9, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds9 != null) {
                    for (int appWidgetId : widgetIds9) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_long);
                        views.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on);
                        views.setInt(R.id.imgflas, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);

                        Intent intent1 = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(views, R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }




        }
        else if ("TOGGLE_TORCH_2".equals(intent.getAction())) {
            // "TOGGLE_TORCH_2" comes from the ic_xpanel_2 button, so "555_1" is walked first with
            // setTorch and the pre-flip value, and the "555" list is redrawn later with the new
            // value.
            Gson gson = new Gson();
            // A missing key gives null here and skips both the switch and the flip.
            String json1 = PrefeManger_2.prefs.getString("555_1", null); // Retrieve the array as a JSON string
            if (json1 != null) {

                ArrayList<Integer> widgetIds1 = gson.fromJson(json1, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds1 != null) {
                    for (int appWidgetId : widgetIds1) {
                        // Toggle the torch state
                        setTorch(context, Xpanel_Activity.panelReady);
                        // Update the widget UI
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2);
                        // Pre-flip mapping: true, the torch just asked on, selects
                        // round_bg_xpanel_2in, the same on look the other branches give these
                        // widgets from false.
                        views.setInt(R.id.torchclick_in, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2in : R.drawable.round_bg_xpanel_2);

                        Intent intent3 = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = intent3.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent3.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);

                    }
                    // Flipped once, after every "555_1" id has been switched and drawn.
                    Xpanel_Activity.panelReady = !Xpanel_Activity.panelReady;

                }
            }
            // "555" widgets only get their torch image here, with no battery block, and keep
            // everything else from their last full update.
            String json = PrefeManger_2.prefs.getString("555", null); // Retrieve the array as a JSON string
            if (json != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1);
                        // Post-flip: false gives ic_flashlight_blue, the on image that
                        // "TOGGLE_TORCH" draws from true before its flip.
                        views.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // From here the lists match those "TOGGLE_TORCH" redraws after its flip, with the same
            // layouts, view ids and ternaries for "555_3" to "555_9".
            String json3 = PrefeManger_2.prefs.getString("555_3", null); // Retrieve the array as a JSON string
            if (json3 != null) {
                ArrayList<Integer> widgetIds3 = gson.fromJson(json3, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds3 != null) {
                    for (int appWidgetId : widgetIds3) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_medium);
                        views.setInt(R.id.flashlightclick, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);

                        Intent intent1 = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // "555_4" gets its imgtorch swap and battery block, as in the other branches.
            String json4 = PrefeManger_2.prefs.getString("555_4", null); // Retrieve the array as a JSON string
            if (json4 != null) {
                ArrayList<Integer> widgetIds4 = gson.fromJson(json4, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds4 != null) {
                    for (int appWidgetId : widgetIds4) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_medium);
                        views.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);
                        Intent intent1 = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // "555_5" takes its background on layout_torch from the post-flip value.
            String json5 = PrefeManger_2.prefs.getString("555_5", null); // Retrieve the array as a JSON string
            if (json5 != null) {
                ArrayList<Integer> widgetIds5 = gson.fromJson(json5, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds5 != null) {
                    for (int appWidgetId : widgetIds5) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_long);
                        views.setInt(R.id.layout_torch, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);
                        Intent intent1 = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // "555_6" gets the imgtorch swap with the post-flip value.
            String json6 = PrefeManger_2.prefs.getString("555_6", null); // Retrieve the array as a JSON string
            if (json6 != null) {
                ArrayList<Integer> widgetIds6 = gson.fromJson(json6, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds6 != null) {
                    for (int appWidgetId : widgetIds6) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_long);
                        views.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);
                        Intent intent1 = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // "555_7" icon, background and on/off text come from the post-flip value; setTorch
            // runs only in the "555_1" loop of this branch.
            String json7 = PrefeManger_2.prefs.getString("555_7", null); // Retrieve the array as a JSON string
            if (json7 != null) {
                ArrayList<Integer> widgetIds7 = gson.fromJson(json7, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds7 != null) {
                    for (int appWidgetId : widgetIds7) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3);
                        views.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on);
                        views.setInt(R.id.imgflas, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);

                        Intent intent1 = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(views, R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // "555_8" as in "TOGGLE_TORCH", with ic_flashlight_on_2 for on.
            String json8 = PrefeManger_2.prefs.getString("555_8", null); // Retrieve the array as a JSON string
            if (json8 != null) {
                ArrayList<Integer> widgetIds8 = gson.fromJson(json8, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds8 != null) {
                    for (int appWidgetId : widgetIds8) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_medium);
                        views.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on_2);
                        views.setInt(R.id.imgflas, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);

                        Intent intent1 = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(views, R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // "555_9" as in "TOGGLE_TORCH".
            String json9 = PrefeManger_2.prefs.getString("555_9", null); // Retrieve the array as a JSON string
            if (json9 != null) {
                ArrayList<Integer> widgetIds9 = gson.fromJson(json9, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds9 != null) {
                    for (int appWidgetId : widgetIds9) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_long);
                        views.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on);
                        views.setInt(R.id.imgflas, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);

                        Intent intent1 = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(views, R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            }

        else if ("TOGGLE_TORCH_s".equals(intent.getAction())) {
            // "TOGGLE_TORCH_s" comes from the ic_xpanel_3 button: "555_7" is walked first with
            // setTorch, and the other lists afterwards.
            Gson gson = new Gson();
            String json7 = PrefeManger_2.prefs.getString("555_7", null); // Retrieve the array as a JSON string
            if (json7 != null) {
                ArrayList<Integer> widgetIds7 = gson.fromJson(json7, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds7 != null) {
                    for (int appWidgetId : widgetIds7) {
                        // Toggle the torch state
                        setTorch(context, Xpanel_Activity.panelReady);
                        // Update the widget UI
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3);
                        // Pre-flip mapping, the mirror of the lists drawn after the flip: true
                        // selects ic_flashlight_on, xpanelround_1_wite and "ON".
                        views.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_on : R.drawable.ic_flashlight_1);
                        views.setInt(R.id.imgflas, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.xpanelround_1_wite : R.drawable.xpanelround_1);
                        Intent intent1 = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(views, R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "ON" : "OFF", Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                    // One flip, after the "555_7" ids have been switched and drawn.
                    Xpanel_Activity.panelReady = !Xpanel_Activity.panelReady;
                }
            }
            // "555" gets only its torch image, as in "TOGGLE_TORCH_2".
            String json = PrefeManger_2.prefs.getString("555", null); // Retrieve the array as a JSON string
            if (json != null) {
                ArrayList<Integer> widgetIds = gson.fromJson(json, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1);
                        views.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // "555_3" background on flashlightclick plus the battery block, from the post-flip
            // value.
            String json3 = PrefeManger_2.prefs.getString("555_3", null); // Retrieve the array as a JSON string
            if (json3 != null) {
                ArrayList<Integer> widgetIds3 = gson.fromJson(json3, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds3 != null) {
                    for (int appWidgetId : widgetIds3) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_medium);
                        views.setInt(R.id.flashlightclick, "setBackgroundResource", Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);

                        Intent intent1 = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            String json4 = PrefeManger_2.prefs.getString("555_4", null); // Retrieve the array as a JSON string
            if (json4 != null) {
                ArrayList<Integer> widgetIds4 = gson.fromJson(json4, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds4 != null) {
                    for (int appWidgetId : widgetIds4) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_medium);
                        views.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);
                        Intent intent1 = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            String json5 = PrefeManger_2.prefs.getString("555_5", null); // Retrieve the array as a JSON string
            if (json5 != null) {
                ArrayList<Integer> widgetIds5 = gson.fromJson(json5, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds5 != null) {
                    for (int appWidgetId : widgetIds5) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_long);
                        views.setInt(R.id.layout_torch, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);
                        Intent intent1 = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            String json6 = PrefeManger_2.prefs.getString("555_6", null); // Retrieve the array as a JSON string
            if (json6 != null) {
                ArrayList<Integer> widgetIds6 = gson.fromJson(json6, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds6 != null) {
                    for (int appWidgetId : widgetIds6) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_long);
                        views.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight : R.drawable.ic_flashlight_blue);
                        Intent intent1 = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // Unlike "TOGGLE_TORCH", this branch sends "555_1" the battery block as well as the
            // torch background; with false the background is round_bg_xpanel_2in.
            String json1 = PrefeManger_2.prefs.getString("555_1", null); // Retrieve the array as a JSON string
            if (json1 != null) {
                ArrayList<Integer> widgetIds1 = gson.fromJson(json1, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds1 != null) {
                    for (int appWidgetId : widgetIds1) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2);
                        views.setInt(R.id.torchclick_in, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.round_bg_xpanel_2 : R.drawable.round_bg_xpanel_2in);
                        Intent intent1 = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // "555_8" with its own on icon ic_flashlight_on_2.
            String json8 = PrefeManger_2.prefs.getString("555_8", null); // Retrieve the array as a JSON string
            if (json8 != null) {
                ArrayList<Integer> widgetIds8 = gson.fromJson(json8, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds8 != null) {
                    for (int appWidgetId : widgetIds8) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_medium);
                        views.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on_2);
                        views.setInt(R.id.imgflas, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);

                        Intent intent1 = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(views, R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }
            // "555_9", the last list, with the same drawables and text as "555_7".
            String json9 = PrefeManger_2.prefs.getString("555_9", null); // Retrieve the array as a JSON string
            if (json9 != null) {
                ArrayList<Integer> widgetIds9 = gson.fromJson(json9, new TypeToken<ArrayList<Integer>>(){}.getType());
                if (widgetIds9 != null) {
                    for (int appWidgetId : widgetIds9) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_long);
                        views.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady ? R.drawable.ic_flashlight_1 : R.drawable.ic_flashlight_on);
                        views.setInt(R.id.imgflas, "setBackgroundResource",Xpanel_Activity.panelReady ? R.drawable.xpanelround_1 : R.drawable.xpanelround_1_wite);

                        Intent intent1 = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(views, R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = intent1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent1.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryLevel = level * 100 / scale;
                        WidgetUtils.appendAndSetText(batteryLevel, new StringBuilder(),"%",views,R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryLevel, WidgetUtils.setProgressAndGetBuilder(views, R.id.layout_battery_, 100, batteryLevel, false),"%",views,R.id.betrypr);
                        views.setProgressBar(R.id.layout_battery_2, 100, batteryLevel, false);
                        views.setProgressBar(R.id.layout_batteryin, 100, batteryLevel, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                    }
                }
            }

        }

    }

}
