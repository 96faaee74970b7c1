/*
 * Retrofit calls onResponse or onFailure once per call. kind chooses how the body is cast and
 * where its data goes. The hourly and daily results are appended to static lists on
 * Weather_Activity, shared by every instance and never cleared here. The city list goes to the
 * activity instance instead. Each converted temperature is rounded to a whole degree before its
 * text is built.
 */
package com.ralmeren.ioscolorwidgets;

import android.util.Log;

import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.modelclass.HourModel;
import com.ralmeren.ioscolorwidgets.modelclass.List_Hour;
import com.ralmeren.ioscolorwidgets.modelclass.RetrofitAPI;
import com.ralmeren.ioscolorwidgets.modelclass.dayy.List_7day;
import com.ralmeren.ioscolorwidgets.modelclass.dayy.Weather7ayModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers of the weather screen's calls. Kind 0: the city list (kept in pendingItems; the location
 * row then opens the city dialog). Kind 1: the hourly forecast. Kind 2: the daily forecast. The
 * forecasts are in kelvin and go into Weather_Activity's lists as "N°" texts in °C and °F.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CountriesCallback implements Callback {
    public final Weather_Activity activity;
    // 0 and 1 pick their branches; every other value takes the daily-forecast branch.
    public final int kind;

    public CountriesCallback(Weather_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    // Rounds to the nearest degree: 300 K gives 26.85, which rounds to 27.
    static int celsius(double kelvin) {
        return (int) Math.round(kelvin - 273.15);
    }

    static int fahrenheit(double kelvin) {
        // 300 K gives 26.85 * 9 / 5 + 32 = 80.33, which rounds to 80.
        return (int) Math.round(((kelvin - 273.15) * 9) / 5 + 32);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        // For a non-2xx response Retrofit gives a null body, so both checks together guard the
        // casts below.
        if (!response.isSuccessful() || body == null) {
            // e.g. OpenWeatherMap's 404 {"cod":"404","message":"city not found"}: the lists stay empty.
            Log.w("CountriesCallback", "kind " + kind + ": HTTP " + response.code());
            return;
        }
        switch (kind) {
            case 0:
                activity.pendingItems = ((RetrofitAPI.CityList) body).data;
                // The listener is attached only after the city list is stored.
                activity.locationLayout.setOnClickListener(new ActionClickListener(this, 7));
                return;
            case 1: {
                // The pattern uses the default locale and the default time zone.
                SimpleDateFormat hour = new SimpleDateFormat("HH:mm", Locale.getDefault());
                for (List_Hour entry : ((HourModel) body).getList()) {
                    double kelvin = entry.getMain().getTemp_max();
                    // minTemps gets the Celsius text and maxTemps the Fahrenheit text, both from
                    // the same temp_max value.
                    Weather_Activity.minTemps.add(celsius(kelvin) + "°");
                    Weather_Activity.maxTemps.add(fahrenheit(kelvin) + "°");
                    // dt is in seconds; the long multiplication gives milliseconds without int
                    // overflow (1,700,000,000 * 1000 would overflow an int).
                    Weather_Activity.hourTimes.add(hour.format(new Date(entry.getDt() * 1000L)));
                    // Only the first weather entry is used; an empty weather list throws here.
                    Weather_Activity.weatherConditions.add(entry.getWeather().get(0).getDescription());
                    Weather_Activity.hourIcons.add(entry.getWeather().get(0).getIcon());
                }
                return;
            }
            default: {
                SimpleDateFormat day = new SimpleDateFormat("EEEE", Locale.getDefault());
                // Only the first day sets highTemp and lowTemp, in Celsius.
                boolean today = true;
                for (List_7day entry : ((Weather7ayModel) body).getList()) {
                    double max = entry.getTemp().getMax();
                    double min = entry.getTemp().getMin();
                    if (today) {
                        Weather_Activity.highTemp = celsius(max);
                        Weather_Activity.lowTemp = celsius(min);
                        today = false;
                    }
                    Weather_Activity.dayNames.add(day.format(new Date(entry.getDt() * 1000L)));
                    // dayTemps and dayLowTemps hold the Celsius max and min; dayHighTemps and
                    // dayFeelsTemps hold the Fahrenheit max and min.
                    Weather_Activity.dayTemps.add(celsius(max) + "°");
                    Weather_Activity.dayLowTemps.add(celsius(min) + "°");
                    Weather_Activity.dayHighTemps.add(fahrenheit(max) + "°");
                    Weather_Activity.dayFeelsTemps.add(fahrenheit(min) + "°");
                    Weather_Activity.dayConditions.add(entry.getWeather().get(0).getDescription());
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Network or parsing failures are only logged, and the lists stay as they were.
        Log.w("CountriesCallback", "kind " + kind + " failed", t);
    }
}
