/*
 * Shows a weather card in one of three layouts and fetches current conditions in the background.
 * onCreateView reads a layout choice and a unit choice through PrefeManger, makes one panel
 * visible, and fills it from static fields of Weather_Activity together with the static
 * tDescriptionname, which picks the icon, label and background. getCourse_Current starts a
 * WeatherAsyncTask, which requests current data through Retrofit off the main thread and then, on
 * the main thread, writes the rounded Celsius temperature to Weather_Activity.currentTemp and the
 * icon address and description to the static fields here. The task touches no views, so a card
 * shows fetched values only if it is created after the task has finished. newInstance builds the
 * fragment with a Place stored in its arguments.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.WeatherAdapter;
import com.ralmeren.ioscolorwidgets.WeatherListAdapter;
import com.ralmeren.ioscolorwidgets.WidgetUtils;
import com.ralmeren.ioscolorwidgets.AnalyticsLogger;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CardFragment1 extends Fragment {
    /**
     * The view fields form three sets, one per layout choice. The unsuffixed ones and name_sun
     * belong to the small panel (choice 0). The _in ones, name_sun_1 and img_vaider_1 belong to
     * liner_hours (choice 1). The _in_2 ones, name_sun_2 and img_vaider_2 belong to liner_hours_2
     * (choice 2).
     */
    TextView city_text, celesios, todayh,  todaylow, city_in, celesios_in, todaylow_in, todayh_in, name_sun, name_sun_1, celesios_in_2, todayh_in_2, todaylow_in_2, name_sun_2, city_in_2;
    ImageView img_vaider, img_vaider_1, img_vaider_2;
    /**
     * loutwether is the outer container, and each layout choice resizes it. linyesmall,
     * liner_hours and liner_hours_2 are the three panels, and onCreateView makes exactly one of
     * them visible.
     */
    LinearLayout liner_hours, linyesmall,liner_hours_2, loutwether;
    private static final String BASE_URL = "https://api.openweathermap.org/data/2.5/";
    private static final String API_KEY = "YOUR_OPENWEATHERMAP_API_KEY";
    private static final String ARG_PLACE = "place";
    /**
     * These are static, so they are shared by every instance and written by
     * WeatherAsyncTask.onPostExecute. Until a fetch succeeds, the "clear sky" default decides the
     * look of every card.
     */
    public static String iconUrl,tDescriptionname="clear sky";
    RecyclerView rcvlist, rcvlist_1;
    ListView listview, listView_inn;

    /**
     * Builds the icon address by passing a fixed prefix, the icon code from the weather response
     * and a ".png" suffix to joinStrings, in that order.
     */
    private static String getIconUrl(String iconName) {
        return AnalyticsLogger.joinStrings("https://example.com/icons/", iconName, ".png");
    }
    /**
     * Inflates the card and binds every view from all three panels, whichever one will be shown,
     * so each branch below can use its own set. It then reads the layout choice and fills only the
     * chosen panel. Every value comes from static state, so nothing here waits for the network.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card1, container, false);

        city_text = view.findViewById(R.id.city);
        img_vaider = view.findViewById(R.id.img_vaider);
        img_vaider_1 = view.findViewById(R.id.img_vaider_1);
        name_sun = view.findViewById(R.id.name_sun);
        name_sun_1 = view.findViewById(R.id.name_sun_1);

        loutwether = view.findViewById(R.id.loutwether);

        celesios = view.findViewById(R.id.celesios);
        todayh = view.findViewById(R.id.todayh);
        todaylow = view.findViewById(R.id.todaylow);

        city_in = view.findViewById(R.id.city_in_1);
        celesios_in = view.findViewById(R.id.celesios_in_1);
        todaylow_in = view.findViewById(R.id.todaylow_in_1);
        todayh_in = view.findViewById(R.id.todayh_in_1);
        liner_hours = view.findViewById(R.id.liner_hours_1);
        linyesmall = view.findViewById(R.id.linyesmall_1);
        rcvlist = view.findViewById(R.id.rcvlist);

        liner_hours_2 = view.findViewById(R.id.liner_hours_2);

        city_in_2 =view.findViewById(R.id.city_in_2);
        celesios_in_2=view.findViewById(R.id.celesios_in_2);
        todayh_in_2=view.findViewById(R.id.todayh_in_2);
        todaylow_in_2=view.findViewById(R.id.todaylow_in_2);
        name_sun_2=view.findViewById(R.id.name_sun_2);
        img_vaider_2=view.findViewById(R.id.img_vaider_2);
        rcvlist_1=view.findViewById(R.id.rcvlist_1);

        listView_inn=view.findViewById(R.id.listView_inn);

        // The layout choice is read under key "SML" with default 0. Values 0, 1 and 2 each select
        // a branch. Any other value matches no branch, so every panel keeps the visibility set in
        // the layout file and no text is filled.
        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML",0);
        if (PrefeManger.rvInt == 0) {
            liner_hours_2.setVisibility(View.GONE);
            linyesmall.setVisibility(View.VISIBLE);
            liner_hours.setVisibility(View.GONE);

            // The small layout makes the outer container a square, using the wether__150 dimension
            // for both width and height. getDimension returns pixels as a float, which the cast
            // truncates.
            ViewGroup.LayoutParams layoutParams = loutwether.getLayoutParams();
            layoutParams.width = (int) getResources().getDimension(R.dimen.wether__150);
            layoutParams.height = (int) getResources().getDimension(R.dimen.wether__150);
            loutwether.setLayoutParams(layoutParams);

            // The city name is whatever Weather_Activity holds in its static field when this runs.
            // If that field is null, the TextView simply shows no text.
            city_text.setText(Weather_Activity.cityName);

            // rvInt is reused here for the unit setting (key "SML_3", default 0). This is safe
            // because the branch is already chosen. It does mean the shared static holds the unit
            // value, not the layout choice, once onCreateView returns.
            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3",0);

            // Unit 0 shows the stored Celsius values unchanged. Unit 1 converts each value, and
            // any other value leaves all three temperature views as inflated.
            if (PrefeManger.rvInt == 0) {
                celesios.setText(String.valueOf(Weather_Activity.currentTemp) + "°C");
                AnalyticsLogger.setLabelValue("H:", Weather_Activity.highTemp, "°", todayh);
                AnalyticsLogger.setLabelValue("L:", Weather_Activity.lowTemp, "°", todaylow);
            } else if (PrefeManger.rvInt == 1) {
                // The arguments 9, 5 and 32 match the Celsius-to-Fahrenheit formula written out in
                // onPostExecute. The result is appended with a °F suffix, while the high and low
                // labels keep a bare degree sign.
                int resultB = WidgetUtils.scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32);
                celesios.setText(String.valueOf(resultB)+ "°F");
                int resultS = WidgetUtils.scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);
                int resultA = WidgetUtils.scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                AnalyticsLogger.setLabelValue("H:", resultS, "°", todayh);
                AnalyticsLogger.setLabelValue("L:", resultA, "°", todaylow);
            }

            // The null check is required because a switch on a null String throws
            // NullPointerException. Matching is exact and case-sensitive against the description
            // text from the response. A description not listed leaves the icon, label and
            // background as inflated.
            if (tDescriptionname != null) {
                switch (tDescriptionname) {
                    case "clear sky":
                        img_vaider.setImageResource(R.drawable.ic_ios_sunny);
                        name_sun.setText("clear sky");
                        linyesmall.setBackgroundResource(R.drawable.weather_bg_ios_sunny);
                        break;
                    case "overcast clouds":
                        img_vaider.setImageResource(R.drawable.ic_ios_mostcloudy);
                        name_sun.setText("overcast clouds");
                        linyesmall.setBackgroundResource(R.drawable.weather_bg_ios_mostcloudy);
                        break;
                    // Several cases share drawables, and some labels differ from the description
                    // matched, such as "Rain" here. Whatever label is set is what the card shows.
                    case "heavy intensity drizzle":
                        img_vaider.setImageResource(R.drawable.ic_ios_rainstorm);
                        name_sun.setText("Rain");
                        linyesmall.setBackgroundResource(R.drawable.weather_bg_ios_rain);
                        break;
                    case "broken clouds":
                        img_vaider.setImageResource(R.drawable.ic_ios_night_clear);
                        name_sun.setText("broken clouds");
                        linyesmall.setBackgroundResource(R.drawable.weather_bg_ios_night);
                        break;
                    case "light intensity drizzle":
                        img_vaider.setImageResource(R.drawable.ic_ios_night_clear);
                        name_sun.setText("light intensity");
                        linyesmall.setBackgroundResource(R.drawable.weather_bg_ios_night);
                        break;
                    case "fog":
                        img_vaider.setImageResource(R.drawable.ic_ios_fog);
                        name_sun.setText("fog");
                        linyesmall.setBackgroundResource(R.drawable.weather_bg_ios_fog);
                        break;
                    case "light rain":
                        img_vaider.setImageResource(R.drawable.ic_ios_rain);
                        name_sun.setText("light rain");
                        linyesmall.setBackgroundResource(R.drawable.weather_bg_ios_rain);
                        break;
                    case "shower rain":
                        img_vaider.setImageResource(R.drawable.ic_ios_rain);
                        name_sun.setText("shower rain");
                        linyesmall.setBackgroundResource(R.drawable.weather_bg_ios_rain);
                        break;
                    case "mist":
                        img_vaider.setImageResource(R.drawable.ic_ios_snow);
                        name_sun.setText("snow");
                        linyesmall.setBackgroundResource(R.drawable.weather_bg_ios_snow);
                        break;
                    case "snow":
                        img_vaider.setImageResource(R.drawable.ic_ios_snow);
                        name_sun.setText("snow");
                        linyesmall.setBackgroundResource(R.drawable.weather_bg_ios_snow);
                        break;
                    case "light snow":
                        img_vaider.setImageResource(R.drawable.ic_ios_snow);
                        name_sun.setText("light snow");
                        linyesmall.setBackgroundResource(R.drawable.weather_bg_ios_snow);
                        break;
                    case "scattered clouds":
                        img_vaider.setImageResource(R.drawable.ic_ios_cloudy);
                        name_sun.setText("scattered clouds");
                        linyesmall.setBackgroundResource(R.drawable.weather_bg_ios_cloudy);
                        break;
                    case "smoke":
                        img_vaider.setImageResource(R.drawable.ic_ios_fog);
                        name_sun.setText("smoke");
                        linyesmall.setBackgroundResource(R.drawable.weather_bg_ios_fog);
                        break;
                    case "haze":
                        img_vaider.setImageResource(R.drawable.ic_ios_fog);
                        name_sun.setText("haze");
                        linyesmall.setBackgroundResource(R.drawable.weather_bg_ios_fog);
                        break;
                    case "few clouds":
                        img_vaider.setImageResource(R.drawable.ic_ios_mostcloudy);
                        name_sun.setText("few clouds");
                        linyesmall.setBackgroundResource(R.drawable.weather_bg_ios_mostcloudy);
                        break;
                }

            }

        } else if (PrefeManger.rvInt == 1) {
            // The wide layout hides the other two panels and shows liner_hours. It then applies
            // the same description-to-look mapping to the _1 views, with liner_hours taking the
            // background.
            liner_hours_2.setVisibility(View.GONE);
            linyesmall.setVisibility(View.GONE);
            liner_hours.setVisibility(View.VISIBLE);

            if (tDescriptionname != null) {
                switch (tDescriptionname) {
                    case "clear sky":
                        img_vaider_1.setImageResource(R.drawable.ic_ios_sunny);
                        name_sun_1.setText("clear sky");
                        liner_hours.setBackgroundResource(R.drawable.weather_bg_ios_sunny);
                        break;
                    case "overcast clouds":
                        img_vaider_1.setImageResource(R.drawable.ic_ios_mostcloudy);
                        name_sun_1.setText("overcast clouds");
                        liner_hours.setBackgroundResource(R.drawable.weather_bg_ios_mostcloudy);
                        break;
                    case "heavy intensity drizzle":
                        img_vaider_1.setImageResource(R.drawable.ic_ios_rainstorm);
                        name_sun_1.setText("Rain");
                        liner_hours.setBackgroundResource(R.drawable.weather_bg_ios_rain);
                        break;
                    case "broken clouds":
                        img_vaider_1.setImageResource(R.drawable.ic_ios_night_clear);
                        name_sun_1.setText("broken clouds");
                        liner_hours.setBackgroundResource(R.drawable.weather_bg_ios_night);
                        break;
                    case "light intensity drizzle":
                        img_vaider_1.setImageResource(R.drawable.ic_ios_night_clear);
                        name_sun_1.setText("light intensity ");
                        liner_hours.setBackgroundResource(R.drawable.weather_bg_ios_night);
                        break;
                    case "fog":
                        img_vaider_1.setImageResource(R.drawable.ic_ios_fog);
                        name_sun_1.setText("fog");
                        liner_hours.setBackgroundResource(R.drawable.weather_bg_ios_fog);
                        break;
                    case "light rain":
                        img_vaider_1.setImageResource(R.drawable.ic_ios_rain);
                        name_sun_1.setText("light rain");
                        liner_hours.setBackgroundResource(R.drawable.weather_bg_ios_rain);
                        break;
                    case "shower rain":
                        img_vaider_1.setImageResource(R.drawable.ic_ios_rain);
                        name_sun_1.setText("shower rain");
                        liner_hours.setBackgroundResource(R.drawable.weather_bg_ios_rain);
                        break;
                    case "mist":
                        img_vaider_1.setImageResource(R.drawable.ic_ios_snow);
                        name_sun_1.setText("snow");
                        liner_hours.setBackgroundResource(R.drawable.weather_bg_ios_snow);
                        break;
                    case "snow":
                        img_vaider_1.setImageResource(R.drawable.ic_ios_snow);
                        name_sun_1.setText("snow");
                        liner_hours.setBackgroundResource(R.drawable.weather_bg_ios_snow);
                        break;
                    case "light snow":
                        img_vaider_1.setImageResource(R.drawable.ic_ios_snow);
                        name_sun_1.setText("light snow");
                        liner_hours.setBackgroundResource(R.drawable.weather_bg_ios_snow);
                        break;
                    case "scattered clouds":
                        img_vaider_1.setImageResource(R.drawable.ic_ios_cloudy);
                        name_sun_1.setText("scattered clouds");
                        liner_hours.setBackgroundResource(R.drawable.weather_bg_ios_cloudy);
                        break;
                    case "smoke":
                        img_vaider_1.setImageResource(R.drawable.ic_ios_fog);
                        name_sun_1.setText("smoke");
                        liner_hours.setBackgroundResource(R.drawable.weather_bg_ios_fog);
                        break;
                    case "haze":
                        img_vaider_1.setImageResource(R.drawable.ic_ios_fog);
                        name_sun_1.setText("haze");
                        liner_hours.setBackgroundResource(R.drawable.weather_bg_ios_fog);
                        break;
                    case "few clouds":
                        img_vaider_1.setImageResource(R.drawable.ic_ios_mostcloudy);
                        name_sun_1.setText("few clouds");
                        liner_hours.setBackgroundResource(R.drawable.weather_bg_ios_mostcloudy);
                        break;
                }

            }

            // Width and height come from different dimensions here (wether320 and wether__150),
            // unlike the square sizes in the other two branches.
            ViewGroup.LayoutParams layoutParams = loutwether.getLayoutParams();
            layoutParams.width = (int) getResources().getDimension(R.dimen.wether320);
            layoutParams.height = (int) getResources().getDimension(R.dimen.wether__150);
            city_in.setText(Weather_Activity.cityName);

            // Same unit handling as the small layout: the unit setting again overwrites rvInt, and
            // 0 means Celsius and 1 means Fahrenheit. The _in views receive the results.
            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3",0);

            if (PrefeManger.rvInt == 0) {
                celesios_in.setText(String.valueOf(Weather_Activity.currentTemp) + "°C");
                AnalyticsLogger.setLabelValue("H:", Weather_Activity.highTemp, "°", todayh_in);
                AnalyticsLogger.setLabelValue("L:", Weather_Activity.lowTemp, "°", todaylow_in);
            } else if (PrefeManger.rvInt == 1) {
                int resultB = WidgetUtils.scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32);
                celesios_in.setText(String.valueOf(resultB)+ "°F");
                int resultS = WidgetUtils.scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);
                int resultA = WidgetUtils.scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                AnalyticsLogger.setLabelValue("H:", resultS, "°", todayh_in);
                AnalyticsLogger.setLabelValue("L:", resultA, "°", todaylow_in);
            }

            WeatherAdapter adapter_in;
            // The hourly row is built from four parallel static lists in Weather_Activity. The
            // adapter receives them as they are at this moment, so later changes to those fields
            // only reach the card if the adapter is rebuilt.
            adapter_in = new WeatherAdapter(Weather_Activity.minTemps, Weather_Activity.hourTimes, Weather_Activity.weatherConditions, Weather_Activity.maxTemps, 0);
            rcvlist.setAdapter(adapter_in);
            // The horizontal orientation makes the hourly entries scroll sideways. The final false
            // keeps them in normal left-to-right order instead of reversed.
            LinearLayoutManager layoutManager_in = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rcvlist.setLayoutManager(layoutManager_in);

        } else if (PrefeManger.rvInt == 2) {
            // The large layout shows liner_hours_2. It repeats the description mapping for the _2
            // views and then adds both an hourly row and a daily list.
            linyesmall.setVisibility(View.GONE);
            liner_hours.setVisibility(View.GONE);
            liner_hours_2.setVisibility(View.VISIBLE);

            if (tDescriptionname != null) {
                switch (tDescriptionname) {
                    case "clear sky":
                        img_vaider_2.setImageResource(R.drawable.ic_ios_sunny);
                        name_sun_2.setText("clear sky");
                        liner_hours_2.setBackgroundResource(R.drawable.weather_bg_ios_sunny);
                        break;
                    case "overcast clouds":
                        img_vaider_2.setImageResource(R.drawable.ic_ios_mostcloudy);
                        name_sun_2.setText("overcast clouds");
                        liner_hours_2.setBackgroundResource(R.drawable.weather_bg_ios_mostcloudy);
                        break;
                    case "heavy intensity drizzle":
                        img_vaider_2.setImageResource(R.drawable.ic_ios_rainstorm);
                        name_sun_2.setText("Rain");
                        liner_hours_2.setBackgroundResource(R.drawable.weather_bg_ios_rain);
                        break;
                    case "broken clouds":
                        img_vaider_2.setImageResource(R.drawable.ic_ios_night_clear);
                        name_sun_2.setText("broken clouds");
                        liner_hours_2.setBackgroundResource(R.drawable.weather_bg_ios_night);
                        break;
                    case "light intensity drizzle":
                        img_vaider_2.setImageResource(R.drawable.ic_ios_night_clear);
                        name_sun_2.setText("light intensity drizzle");
                        liner_hours_2.setBackgroundResource(R.drawable.weather_bg_ios_night);
                        break;
                    case "fog":
                        img_vaider_2.setImageResource(R.drawable.ic_ios_fog);
                        name_sun_2.setText("fog");
                        liner_hours_2.setBackgroundResource(R.drawable.weather_bg_ios_fog);
                        break;
                    case "light rain":
                        img_vaider_2.setImageResource(R.drawable.ic_ios_rain);
                        name_sun_2.setText("light rain");
                        liner_hours_2.setBackgroundResource(R.drawable.weather_bg_ios_rain);
                        break;
                    case "shower rain":
                        img_vaider_2.setImageResource(R.drawable.ic_ios_rain);
                        name_sun_2.setText("shower rain");
                        liner_hours_2.setBackgroundResource(R.drawable.weather_bg_ios_rain);
                        break;
                    case "mist":
                        img_vaider_2.setImageResource(R.drawable.ic_ios_snow);
                        name_sun_2.setText("snow");
                        liner_hours_2.setBackgroundResource(R.drawable.weather_bg_ios_snow);
                        break;
                    case "snow":
                        img_vaider_2.setImageResource(R.drawable.ic_ios_snow);
                        name_sun_2.setText("snow");
                        liner_hours_2.setBackgroundResource(R.drawable.weather_bg_ios_snow);
                        break;
                    case "light snow":
                        img_vaider_2.setImageResource(R.drawable.ic_ios_snow);
                        name_sun_2.setText("light snow");
                        liner_hours_2.setBackgroundResource(R.drawable.weather_bg_ios_snow);
                        break;
                    case "scattered clouds":
                        img_vaider_2.setImageResource(R.drawable.ic_ios_cloudy);
                        name_sun_2.setText("scattered clouds");
                        liner_hours_2.setBackgroundResource(R.drawable.weather_bg_ios_cloudy);
                        break;
                    case "smoke":
                        img_vaider_2.setImageResource(R.drawable.ic_ios_fog);
                        name_sun_2.setText("smoke");
                        liner_hours_2.setBackgroundResource(R.drawable.weather_bg_ios_fog);
                        break;
                    case "haze":
                        img_vaider_2.setImageResource(R.drawable.ic_ios_fog);
                        name_sun_2.setText("haze");
                        liner_hours_2.setBackgroundResource(R.drawable.weather_bg_ios_fog);
                        break;
                    case "few clouds":
                        img_vaider_2.setImageResource(R.drawable.ic_ios_mostcloudy);
                        name_sun_2.setText("few clouds");
                        liner_hours_2.setBackgroundResource(R.drawable.weather_bg_ios_mostcloudy);
                        break;
                }


            }

            city_in_2.setText(Weather_Activity.cityName);

            // Both sides use the wether__250 dimension, so the large card is a square.
            // setLayoutParams applies the new size to loutwether.
            ViewGroup.LayoutParams layoutParams = loutwether.getLayoutParams();
            layoutParams.width = (int) getResources().getDimension(R.dimen.wether__250);
            layoutParams.height = (int) getResources().getDimension(R.dimen.wether__250);
            loutwether.setLayoutParams(layoutParams);

            // The unit setting is read a third time, with the same meaning as in the other
            // branches. Here the low label is built by string concatenation rather than through
            // setLabelValue.
            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3", 0);

            if (PrefeManger.rvInt == 0) {
                celesios_in_2.setText(String.valueOf(Weather_Activity.currentTemp) + "°C");
                AnalyticsLogger.setLabelValue("H:", Weather_Activity.highTemp, "°", todayh_in_2);
                todaylow_in_2.setText("L:" + (Weather_Activity.lowTemp) + "°");
            } else if (PrefeManger.rvInt == 1) {
                int resultB = WidgetUtils.scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32);
                celesios_in_2.setText(String.valueOf(resultB) + "°F");
                int resultS = WidgetUtils.scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);
                int resultA = WidgetUtils.scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                AnalyticsLogger.setLabelValue("H:", resultS, "°", todayh_in_2);
                todaylow_in_2.setText("L:" + resultA + "°");
            }

            WeatherAdapter adapter_in_2;
            // This builds a second hourly adapter over the same Weather_Activity lists as the wide
            // layout, attached to rcvlist_1, which belongs to the large panel.
            adapter_in_2 = new WeatherAdapter(Weather_Activity.minTemps, Weather_Activity.hourTimes, Weather_Activity.weatherConditions, Weather_Activity.maxTemps, 0);
            rcvlist_1.setAdapter(adapter_in_2);
            LinearLayoutManager layoutManager_in_2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rcvlist_1.setLayoutManager(layoutManager_in_2);

            WeatherListAdapter weatherListAdapter;
            // The daily list takes six parallel static arrays from Weather_Activity (names,
            // temperatures, lows, conditions, feels-like and highs) and the activity as its
            // context.
            weatherListAdapter = new WeatherListAdapter(getActivity(), Weather_Activity.dayNames, Weather_Activity.dayTemps, Weather_Activity.dayLowTemps, Weather_Activity.dayConditions,
                    Weather_Activity.dayFeelsTemps,
                    Weather_Activity.dayHighTemps, 1, 0);
            listView_inn.setAdapter(weatherListAdapter);

        }


        return view;
    }

    /**
     * Starts a fetch and returns at once. The string is forwarded as the first argument of the
     * current-weather request. A new task is created on each call because an AsyncTask instance
     * can be executed only once.
     */
    public static void getCourse_Current(String result) {
        new WeatherAsyncTask().execute(result);
    }



    /**
     * Being a static nested class, the task holds no reference to any fragment. Its results reach
     * the UI only through static fields that onCreateView reads later.
     */
    public static class WeatherAsyncTask extends AsyncTask<String, Void, WeatherModel> {

        /**
         * Runs on a background thread, so the blocking call.execute() here does not freeze the UI.
         * It returns the parsed body on a successful HTTP status, and null for an unsuccessful
         * status or an IOException.
         */
        @Override
        public WeatherModel doInBackground(String... strings) {
            // A new Retrofit client is built on every fetch. The Gson converter turns the JSON
            // response into a WeatherModel.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(RetrofitAPI.url(BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
            // Only strings[0] is used, so any further arguments are ignored, and calling execute()
            // with no arguments would throw ArrayIndexOutOfBoundsException.
            Call<WeatherModel> call = retrofitAPI.getCourse_Current_Data(strings[0], API_KEY);
            try {
                Response<WeatherModel> response = call.execute();
                // isSuccessful covers 2xx statuses. Any other status falls through to the null
                // return, so the static fields keep their previous values.
                if (response.isSuccessful()) {
                    return response.body();
                }
            } catch (IOException e) {
                // A network failure is only printed. The method then returns null, which
                // onPostExecute treats the same as an unsuccessful status.
                e.printStackTrace();

            }

            return null;
        }

        /**
         * Runs on the main thread with the result of doInBackground. A null result changes
         * nothing, so the defaults or the values from the last successful fetch stay in place.
         */
        @Override
        public void onPostExecute(WeatherModel response) {
            if (response != null) {
                // Kelvin to Celsius
                double temperatureInCelsius = response.getMain().getTemp() - 273.15;
                // The value is first rounded to seven decimals, which removes tiny binary
                // subtraction error, and then rounded to a whole degree. For example, 293.15 K
                // minus 273.15 lands within a hair of 20.0, becomes 20.0 after the first step, and
                // is stored as 20.
                Weather_Activity.currentTemp = (int) Math.round(Math.round(temperatureInCelsius * 10000000) / 10000000.0);

                temperatureInCelsius = response.getMain().getTemp() - 273.15;
                // This is the standard formula: 20 °C gives 20 * 9 / 5 + 32 = 68.0. Math.round
                // then yields 68 as a long.
                double fahrenheit = ((temperatureInCelsius * 9) / 5) + 32;
                long resultB = (long) Math.round(fahrenheit);

                // get(0) requires at least one weather entry. An empty list throws here, after
                // currentTemp has already been updated but before iconUrl and tDescriptionname
                // are.
                iconUrl = getIconUrl(response.getWeather().get(0).getIcon());

                // Only the first weather entry is used. Its description must match one of the
                // switch cases in onCreateView exactly to change the card's icon and background
                // the next time a card is created.
                tDescriptionname = response.getWeather().get(0).getDescription();

            }
        }
    }


    /**
     * Wraps the Place as a Parcelable under the "place" key in the argument Bundle. Arguments set
     * this way are kept by the fragment manager when the fragment is recreated.
     */
    public static CardFragment1 newInstance(Place place) {
        CardFragment1 fragment = new CardFragment1();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PLACE, place);
        fragment.setArguments(args);
        return fragment;
    }

}
