/*
 * Builds one card of a weather widget preview, with its size and temperature unit taken from saved
 * preferences. onCreateView inflates fragment_card2 and looks up three sets of views: plain names
 * for the small card, the _in and _1 set for medium, and the _in_3 and _2 set for large. It then
 * reads "SML" and, for 0, 1 or 2, shows one matching container and fills it. The data comes from
 * static fields of Weather_Activity and from CardFragment1.tDescriptionname, read once when the
 * view is created, so the card shows them only as they were at that moment. The medium and large
 * cards also bind a horizontal hourly list, and the large card adds a daily ListView.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.WeatherAdapter;
import com.ralmeren.ioscolorwidgets.WeatherListAdapter;

import java.util.ArrayList;

import static com.ralmeren.ioscolorwidgets.AnalyticsLogger.setLabelText;
import static com.ralmeren.ioscolorwidgets.WidgetUtils.scaleAndOffset;
import static com.ralmeren.ioscolorwidgets.modelclass.CardFragment1.tDescriptionname;

/**
 * Apart from the arguments bundle set in newInstance, the fragment keeps only view references, and
 * it renders from shared static state each time its view is created.
 */
public class CardFragment2 extends Fragment {
    /**
     * Bundle key under which newInstance stores the Place, so any code reading it from
     * getArguments() must use this same key.
     */
    private static final String ARG_PLACE = "place";

    /**
     * Temperature, city and high/low labels: no suffix for the small card, _in for medium, _in_3
     * for large; city_text on the next line is the small card's city label.
     */
    TextView celesios_in, city_in, todayh_in, todaylow_in, celesios_in_3, city_in_3, todayh_in_3, todaylow_in_3, todayh, todaylow, celesios;
    TextView city_text, name_sun, name_sun_1, name_sun_2;
    /**
     * linyesmall, liner_hours and linerlong are the small, medium and large card containers, of
     * which onCreateView makes one visible; loutwether is the outer box whose size each branch
     * sets.
     */
    LinearLayout linyesmall, loutwether, liner_hours, linerlong;
    /**
     * Hourly lists for the medium (rcvlist) and large (rcvlist_2) cards; each gets a horizontal
     * LinearLayoutManager when its card is shown.
     */
    RecyclerView rcvlist, rcvlist_2;
    /**
     * Condition icons for the small, medium and large cards; name_sun, name_sun_1 and name_sun_2
     * are their matching text labels.
     */
    ImageView img_vaider, img_vaider_1, img_vaider_2;
    /**
     * Daily forecast list, filled only on the large card.
     */
    ListView listView_2;

    /**
     * Inflates the layout, looks up the views for all three card sizes, then fills only the card
     * chosen by "SML". Every value is read from static fields at this moment, so a change in
     * weather data or preferences appears only after the view is recreated. If "SML" holds a value
     * outside 0 to 2, no branch runs and the layout's default visibility and text stay as
     * inflated.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing container still lets the root's layout params be resolved.
        View rootView = inflater.inflate(R.layout.fragment_card2, container, false);
        // All lookups run before the branch so each branch can use its own set; an id missing from
        // the layout would return null and fail only where that view is used.
        city_text = rootView.findViewById(R.id.city);
        img_vaider = rootView.findViewById(R.id.img_vaider);
        name_sun = rootView.findViewById(R.id.name_sun);
        loutwether = rootView.findViewById(R.id.loutwether11);
        celesios = rootView.findViewById(R.id.celesios);
        todayh = rootView.findViewById(R.id.todayh);
        todaylow = rootView.findViewById(R.id.todaylow);
        city_in = rootView.findViewById(R.id.city_in);
        celesios_in = rootView.findViewById(R.id.celesios_in);
        todaylow_in = rootView.findViewById(R.id.todaylow_in);
        todayh_in = rootView.findViewById(R.id.todayh_in);
        liner_hours = rootView.findViewById(R.id.liner_hours);
        linyesmall = rootView.findViewById(R.id.linyesmall);

        rcvlist = rootView.findViewById(R.id.rcvlist);

        img_vaider_1 = rootView.findViewById(R.id.img_vaider_1);
        name_sun_1 = rootView.findViewById(R.id.name_sun_1);
        linerlong = rootView.findViewById(R.id.linerlong);

        celesios_in_3 = rootView.findViewById(R.id.celesios_in_3);
        todayh_in_3 = rootView.findViewById(R.id.todayh_in_3);
        city_in_3 = rootView.findViewById(R.id.city_in_3);
        todaylow_in_3 = rootView.findViewById(R.id.todaylow_in_3);
        img_vaider_2 = rootView.findViewById(R.id.img_vaider_2);
        name_sun_2 = rootView.findViewById(R.id.name_sun_2);
        rcvlist_2 = rootView.findViewById(R.id.rcvlist_2);
        listView_2 = rootView.findViewById(R.id.listView_2);

        int index;
        int defaultSize = Weather_Activity.currentTemp;
        // "SML" picks the widget layout: 0 small, 1 medium, 2 large
        index = PrefeManger.rvSp.getInt("SML", 0);
        // rvInt is shared through PrefeManger; every card branch below overwrites it with the
        // "SML_3" unit, so after this method it holds the unit, not the size, whenever the size is
        // 0, 1 or 2.
        PrefeManger.rvInt = index;
        // Small card: a square outer box with city, temperature, high/low and condition.
        if (index == 0) {

            // GONE rather than INVISIBLE also removes the hidden containers' space from the
            // layout, so only the chosen card takes room.
            linyesmall.setVisibility(View.VISIBLE);
            liner_hours.setVisibility(View.GONE);
            linerlong.setVisibility(View.GONE);
            // The params object is edited and handed back through setLayoutParams to apply the new
            // size. getDimension returns pixels as a float and the int cast drops the fraction, so
            // 150.7 would become 150.
            ViewGroup.LayoutParams params = loutwether.getLayoutParams();
            params.width = (int) getResources().getDimension(R.dimen.wether__150);
            params.height = (int) getResources().getDimension(R.dimen.wether__150);
            loutwether.setLayoutParams(params);
            city_text.setText(Weather_Activity.cityName);

            // "SML_3" picks the unit: 0 Celsius, 1 Fahrenheit
            int index_3 = PrefeManger.rvSp.getInt("SML_3", 0);
            // Replaces the size value stored in rvInt a few lines above.
            PrefeManger.rvInt = index_3;
            if (index_3 == 0) {
                // The Celsius path shows the stored value unchanged, so currentTemp 21 gives
                // "21°C"; the high and low labels get only the degree sign, with no unit letter.
                String celesisTempValue = String.valueOf(Weather_Activity.currentTemp) + "\u00B0C";
                celesios.setText(celesisTempValue);
                setLabelText("H:", Weather_Activity.highTemp, "\u00B0", todayh);
                setLabelText("L:", Weather_Activity.lowTemp, "\u00B0", todaylow);
            } else if (index_3 == 1) {
                // Each reading is passed through scaleAndOffset with 9, 5 and 32, and only the
                // main label carries "°F". tempFminCurd holds the converted high and feeds the H:
                // label, while tempFmaxCurd holds the converted low and feeds L:.
                int tempFbscurd = scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32);
                int tempFminCurd = scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);
                int tempFmaxCurd = scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                String celesisTempValue = String.valueOf(tempFbscurd) + "\u00B0F";
                celesios.setText(celesisTempValue);
                setLabelText("H:", tempFminCurd, "\u00B0", todayh);
                setLabelText("L:", tempFmaxCurd, "\u00B0", todaylow);
            }

            // The description is a static field shared from CardFragment1; the null check guards
            // the equals calls below, and a null value leaves the layout's default icon, label and
            // background.
            String weatherDescriptionWeekToDay = tDescriptionname;
            if (weatherDescriptionWeekToDay != null) {
                // Matching is exact and case-sensitive, so any text not listed, such as "Clear
                // sky", falls through every branch and leaves the defaults. Each case sets an
                // icon, a label and a _small background; the medium and large branches repeat the
                // same table with _medium and _large drawables, so a new condition has to be added
                // in all three.
                if (tDescriptionname.equals("clear sky")) {
                    img_vaider.setImageResource(R.drawable.ic_minimalist_sunny);
                    name_sun.setText("clear sky");
                    linyesmall.setBackgroundResource(R.drawable.img_bg_minimalist_sunny_small);
                } else if (tDescriptionname.equals("overcast clouds")) {
                    img_vaider.setImageResource(R.drawable.ic_minimalist_mostcloudy);

                    name_sun.setText("overcast clouds");
                    linyesmall.setBackgroundResource(R.drawable.img_bg_minimalist_mostcloudy_small);
                } else if (tDescriptionname.equals("heavy intensity drizzle")) {
                    // Heavy drizzle uses the rainstorm icon but the short label "Rain".
                    img_vaider.setImageResource(R.drawable.ic_minimalist_rainstorm);
                    name_sun.setText("Rain");
                    linyesmall.setBackgroundResource(R.drawable.img_bg_minimalist_rain_small);

                } else if (tDescriptionname.equals("broken clouds")) {
                    img_vaider.setImageResource(R.drawable.ic_minimalist_mostcloudy);
                    name_sun.setText("broken clouds");
                    linyesmall.setBackgroundResource(R.drawable.img_bg_minimalist_mostcloudy_small);
                } else if (tDescriptionname.equals("light intensity drizzle")) {
                    img_vaider.setImageResource(R.drawable.ic_minimalist_mostcloudy);
                    // This label keeps a trailing space and drops "drizzle"; the large card writes
                    // it without the space.
                    name_sun.setText("light intensity ");
                    linyesmall.setBackgroundResource(R.drawable.img_bg_minimalist_mostcloudy_small);
                } else if (tDescriptionname.equals("fog")) {
                    img_vaider.setImageResource(R.drawable.ic_minimalist_fog);
                    name_sun.setText("fog");
                    linyesmall.setBackgroundResource(R.drawable.img_bg_minimalist_fog_small);
                } else if (tDescriptionname.equals("light rain")) {
                    img_vaider.setImageResource(R.drawable.ic_minimalist_rain);
                    name_sun.setText("light rain");
                    linyesmall.setBackgroundResource(R.drawable.img_bg_minimalist_rain_small);
                } else if (tDescriptionname.equals("shower rain")) {
                    img_vaider.setImageResource(R.drawable.ic_minimalist_rain);
                    name_sun.setText("shower rain");
                    linyesmall.setBackgroundResource(R.drawable.img_bg_minimalist_rain_small);
                } else if (tDescriptionname.equals("mist") || tDescriptionname.equals("snow")) {
                    // Both "mist" and "snow" end up here and get the snow icon, the snow
                    // background and the label "snow".
                    img_vaider.setImageResource(R.drawable.ic_minimalist_snow);
                    name_sun.setText("snow");
                    linyesmall.setBackgroundResource(R.drawable.img_bg_minimalist_snow_small);
                } else if (tDescriptionname.equals("light snow")) {
                    img_vaider.setImageResource(R.drawable.ic_minimalist_snow);
                    name_sun.setText("light snow");
                    linyesmall.setBackgroundResource(R.drawable.img_bg_minimalist_snow_small);
                } else if (tDescriptionname.equals("scattered clouds")) {
                    img_vaider.setImageResource(R.drawable.ic_minimalist_cloudy);
                    name_sun.setText("scattered clouds");
                    linyesmall.setBackgroundResource(R.drawable.img_bg_minimalist_cloudy_small);
                } else if (tDescriptionname.equals("smoke")) {
                    img_vaider.setImageResource(R.drawable.ic_minimalist_fog);
                    name_sun.setText("smoke");
                    linyesmall.setBackgroundResource(R.drawable.img_bg_minimalist_fog_small);
                } else if (tDescriptionname.equals("haze")) {
                    img_vaider.setImageResource(R.drawable.ic_minimalist_fog);
                    name_sun.setText("haze");
                    linyesmall.setBackgroundResource(R.drawable.img_bg_minimalist_fog_small);
                } else if (tDescriptionname.equals("few clouds")) {
                    img_vaider.setImageResource(R.drawable.ic_minimalist_mostcloudy);
                    name_sun.setText("few clouds");
                    linyesmall.setBackgroundResource(R.drawable.img_bg_minimalist_mostcloudy_small);
                }
            }

        } else if (index == 1) {

            // Medium card: shows the current reading together with the horizontal hourly list.
            linyesmall.setVisibility(View.GONE);
            liner_hours.setVisibility(View.VISIBLE);
            linerlong.setVisibility(View.GONE);
            String weatherDescriptionWeekToDay = tDescriptionname;
            if (weatherDescriptionWeekToDay != null) {
                // Same description table as the small card, written to the _1 views with _medium
                // backgrounds.
                if (tDescriptionname.equals("clear sky")) {
                    img_vaider_1.setImageResource(R.drawable.ic_minimalist_sunny);
                    name_sun_1.setText("clear sky");
                    liner_hours.setBackgroundResource(R.drawable.img_bg_minimalist_sunny_medium);
                } else if (tDescriptionname.equals("overcast clouds")) {
                    img_vaider_1.setImageResource(R.drawable.ic_minimalist_mostcloudy);

                    name_sun_1.setText("overcast clouds");
                    liner_hours.setBackgroundResource(R.drawable.img_bg_minimalist_mostcloudy_medium);
                } else if (tDescriptionname.equals("heavy intensity drizzle")) {
                    img_vaider_1.setImageResource(R.drawable.ic_minimalist_rainstorm);
                    name_sun_1.setText("Rain");
                    liner_hours.setBackgroundResource(R.drawable.img_bg_minimalist_rain_medium);

                } else if (tDescriptionname.equals("broken clouds")) {
                    img_vaider_1.setImageResource(R.drawable.ic_minimalist_mostcloudy);
                    name_sun_1.setText("broken clouds");
                    liner_hours.setBackgroundResource(R.drawable.img_bg_minimalist_mostcloudy_medium);
                } else if (tDescriptionname.equals("light intensity drizzle")) {
                    img_vaider_1.setImageResource(R.drawable.ic_minimalist_mostcloudy);
                    name_sun_1.setText("light intensity ");
                    liner_hours.setBackgroundResource(R.drawable.img_bg_minimalist_mostcloudy_medium);
                } else if (tDescriptionname.equals("fog")) {
                    img_vaider_1.setImageResource(R.drawable.ic_minimalist_fog);
                    name_sun_1.setText("fog");
                    liner_hours.setBackgroundResource(R.drawable.img_bg_minimalist_fog_medium);
                } else if (tDescriptionname.equals("light rain")) {
                    img_vaider_1.setImageResource(R.drawable.ic_minimalist_rain);
                    name_sun_1.setText("light rain");
                    liner_hours.setBackgroundResource(R.drawable.img_bg_minimalist_rain_medium);
                } else if (tDescriptionname.equals("shower rain")) {
                    img_vaider_1.setImageResource(R.drawable.ic_minimalist_rain);
                    name_sun_1.setText("shower rain");
                    liner_hours.setBackgroundResource(R.drawable.img_bg_minimalist_rain_medium);
                } else if (tDescriptionname.equals("mist") || tDescriptionname.equals("snow")) {
                    img_vaider_1.setImageResource(R.drawable.ic_minimalist_snow);
                    name_sun_1.setText("snow");
                    liner_hours.setBackgroundResource(R.drawable.img_bg_minimalist_snow_medium);
                } else if (tDescriptionname.equals("light snow")) {
                    img_vaider_1.setImageResource(R.drawable.ic_minimalist_snow);
                    name_sun_1.setText("light snow");
                    liner_hours.setBackgroundResource(R.drawable.img_bg_minimalist_snow_medium);
                } else if (tDescriptionname.equals("scattered clouds")) {
                    img_vaider_1.setImageResource(R.drawable.ic_minimalist_cloudy);
                    name_sun_1.setText("scattered clouds");
                    liner_hours.setBackgroundResource(R.drawable.img_bg_minimalist_cloudy_medium);
                } else if (tDescriptionname.equals("smoke")) {
                    img_vaider_1.setImageResource(R.drawable.ic_minimalist_fog);
                    name_sun_1.setText("smoke");
                    liner_hours.setBackgroundResource(R.drawable.img_bg_minimalist_fog_medium);
                } else if (tDescriptionname.equals("haze")) {
                    img_vaider_1.setImageResource(R.drawable.ic_minimalist_fog);
                    name_sun_1.setText("haze");
                    liner_hours.setBackgroundResource(R.drawable.img_bg_minimalist_fog_medium);
                } else if (tDescriptionname.equals("few clouds")) {
                    img_vaider_1.setImageResource(R.drawable.ic_minimalist_mostcloudy);
                    name_sun_1.setText("few clouds");
                    liner_hours.setBackgroundResource(R.drawable.img_bg_minimalist_mostcloudy_medium);
                }
            }

            ViewGroup.LayoutParams params = loutwether.getLayoutParams();
            params.width = (int) getResources().getDimension(R.dimen.wether320);
            params.height = (int) getResources().getDimension(R.dimen.wether__150);
            city_in.setText(Weather_Activity.cityName);


            int index_3 = PrefeManger.rvSp.getInt("SML_3", 0);
            PrefeManger.rvInt = index_3;
            if (index_3 == 0) {
                String celesisTempValue = String.valueOf(Weather_Activity.currentTemp) + "\u00B0C";
                celesios_in.setText(celesisTempValue);
                setLabelText("H:", Weather_Activity.highTemp, "\u00B0", todayh_in);
                // The low label is built by concatenation instead of setLabelText, so lowTemp 12
                // gives "L:12°".
                todaylow_in.setText("L:" + Weather_Activity.lowTemp + "\u00B0");
            } else if (index_3 == 1) {

                int tempFbscurd = scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32);
                int tempFminCurd = scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);
                int tempFmaxCurd = scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);

                String celesisTempValue = String.valueOf(tempFbscurd) + "\u00B0F";
                celesios_in.setText(celesisTempValue);
                setLabelText("H:", tempFminCurd, "\u00B0", todayh_in);
                // Same concatenation as the Celsius path, but with the converted low value.
                todaylow_in.setText("L:" + tempFmaxCurd + "\u00B0");
            }


            // These raw ArrayLists are taken straight from Weather_Activity and passed on without
            // copying here, so whatever they hold at this moment is what the list shows first.
            ArrayList minTemp = Weather_Activity.minTemps;
            ArrayList timeName = Weather_Activity.hourTimes;
            ArrayList icons = Weather_Activity.weatherConditions;
            ArrayList tempF = Weather_Activity.maxTemps;
            // Arguments go in the order min temps, hour times, conditions, max temps, then 1;
            // swapping two lists would show one field's values in place of another's.
            WeatherAdapter weatherAdapter = new WeatherAdapter(minTemp, timeName, icons, tempF, 1);
            rcvlist.setAdapter(weatherAdapter);
            // A RecyclerView lays out nothing without a layout manager; HORIZONTAL with
            // reverseLayout false places the hours in list order from the start edge.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rcvlist.setLayoutManager(linearLayoutManager);
        } else if (index == 2) {
            // Large card: a bigger square box holding the current reading, the hourly list and the
            // daily list.
            linerlong.setVisibility(View.VISIBLE);
            linyesmall.setVisibility(View.GONE);
            liner_hours.setVisibility(View.GONE);

            ViewGroup.LayoutParams params = loutwether.getLayoutParams();
            // Sized square like the small card, but from the wether__250 dimension.
            params.width = (int) getResources().getDimension(R.dimen.wether__250);
            params.height = (int) getResources().getDimension(R.dimen.wether__250);
            loutwether.setLayoutParams(params);
            String weatherDescriptionWeekToDay = tDescriptionname;

            if (weatherDescriptionWeekToDay != null) {

                // Same description table again, written to the _2 views with _large backgrounds.
                if (tDescriptionname.equals("clear sky")) {
                    img_vaider_2.setImageResource(R.drawable.ic_minimalist_sunny);
                    name_sun_2.setText("clear sky");
                    linerlong.setBackgroundResource(R.drawable.img_bg_minimalist_sunny_large);
                } else if (tDescriptionname.equals("overcast clouds")) {
                    img_vaider_2.setImageResource(R.drawable.ic_minimalist_mostcloudy);

                    name_sun_2.setText("overcast clouds");
                    linerlong.setBackgroundResource(R.drawable.img_bg_minimalist_mostcloudy_large);
                } else if (tDescriptionname.equals("heavy intensity drizzle")) {
                    img_vaider_2.setImageResource(R.drawable.ic_minimalist_rainstorm);
                    name_sun_2.setText("Rain");
                    linerlong.setBackgroundResource(R.drawable.img_bg_minimalist_rain_large);

                } else if (tDescriptionname.equals("broken clouds")) {
                    img_vaider_2.setImageResource(R.drawable.ic_minimalist_mostcloudy);
                    name_sun_2.setText("broken clouds");
                    linerlong.setBackgroundResource(R.drawable.img_bg_minimalist_mostcloudy_large);
                } else if (tDescriptionname.equals("light intensity drizzle")) {
                    img_vaider_2.setImageResource(R.drawable.ic_minimalist_mostcloudy);
                    // Unlike the small and medium cards, this label has no trailing space.
                    name_sun_2.setText("light intensity");
                    linerlong.setBackgroundResource(R.drawable.img_bg_minimalist_mostcloudy_large);
                } else if (tDescriptionname.equals("fog")) {
                    img_vaider_2.setImageResource(R.drawable.ic_minimalist_fog);
                    name_sun_2.setText("fog");
                    linerlong.setBackgroundResource(R.drawable.img_bg_minimalist_fog_large);
                } else if (tDescriptionname.equals("light rain")) {
                    img_vaider_2.setImageResource(R.drawable.ic_minimalist_rain);
                    name_sun_2.setText("light rain");
                    linerlong.setBackgroundResource(R.drawable.img_bg_minimalist_rain_large);
                } else if (tDescriptionname.equals("shower rain")) {
                    img_vaider_2.setImageResource(R.drawable.ic_minimalist_rain);
                    name_sun_2.setText("shower rain");
                    linerlong.setBackgroundResource(R.drawable.img_bg_minimalist_rain_large);
                } else if (tDescriptionname.equals("mist") || tDescriptionname.equals("snow")) {
                    img_vaider_2.setImageResource(R.drawable.ic_minimalist_snow);
                    name_sun_2.setText("snow");
                    linerlong.setBackgroundResource(R.drawable.img_bg_minimalist_snow_large);
                } else if (tDescriptionname.equals("light snow")) {
                    img_vaider_2.setImageResource(R.drawable.ic_minimalist_snow);
                    name_sun_2.setText("light snow");
                    linerlong.setBackgroundResource(R.drawable.img_bg_minimalist_snow_large);
                } else if (tDescriptionname.equals("scattered clouds")) {
                    img_vaider_2.setImageResource(R.drawable.ic_minimalist_cloudy);
                    name_sun_2.setText("scattered clouds");
                    linerlong.setBackgroundResource(R.drawable.img_bg_minimalist_cloudy_large);
                } else if (tDescriptionname.equals("smoke")) {
                    img_vaider_2.setImageResource(R.drawable.ic_minimalist_fog);
                    name_sun_2.setText("smoke");
                    linerlong.setBackgroundResource(R.drawable.img_bg_minimalist_fog_large);
                } else if (tDescriptionname.equals("haze")) {
                    img_vaider_2.setImageResource(R.drawable.ic_minimalist_fog);
                    name_sun_2.setText("haze");
                    linerlong.setBackgroundResource(R.drawable.img_bg_minimalist_fog_large);
                } else if (tDescriptionname.equals("few clouds")) {
                    img_vaider_2.setImageResource(R.drawable.ic_minimalist_mostcloudy);
                    name_sun_2.setText("few clouds");
                    linerlong.setBackgroundResource(R.drawable.img_bg_minimalist_mostcloudy_large);
                }
            }
            // Here city and unit are set after the description, the reverse of the small card; the
            // order has no effect because they touch different views.
            city_in_3.setText(Weather_Activity.cityName);
            int index_3 = PrefeManger.rvSp.getInt("SML_3", 0);
            PrefeManger.rvInt = index_3;
            if (index_3 == 0) {
                String celesisTempValue = String.valueOf(Weather_Activity.currentTemp) + "\u00B0C";
                celesios_in_3.setText(celesisTempValue);
                setLabelText("H:", Weather_Activity.highTemp, "\u00B0", todayh_in_3);
                setLabelText("L:", Weather_Activity.lowTemp, "\u00B0", todaylow_in_3);
            } else if (index_3 == 1) {

                int tempFbscurd = scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32);
                int tempFminCurd = scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);
                int tempFmaxCurd = scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);

                String celesisTempValue = String.valueOf(tempFbscurd) + "\u00B0F";
                celesios_in_3.setText(celesisTempValue);
                setLabelText("H:", tempFminCurd, "\u00B0", todayh_in_3);
                setLabelText("L:", tempFmaxCurd, "\u00B0", todaylow_in_3);
            }

            ArrayList minTemp = Weather_Activity.minTemps;
            ArrayList timeName = Weather_Activity.hourTimes;
            ArrayList icons = Weather_Activity.weatherConditions;
            ArrayList tempF = Weather_Activity.maxTemps;
            // A separate adapter instance from the medium card's, built from the same static
            // lists, since only one branch runs per call.
            WeatherAdapter weatherAdapter = new WeatherAdapter(minTemp, timeName, icons, tempF, 1);
            rcvlist_2.setAdapter(weatherAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rcvlist_2.setLayoutManager(linearLayoutManager);

            // The six day lists go in the order names, temps, low temps, conditions, feels-like
            // temps, high temps, then 3; swapping two of them would show one field's values as
            // another's.
            WeatherListAdapter adapterI = new WeatherListAdapter(getActivity(), Weather_Activity.dayNames, Weather_Activity.dayTemps, Weather_Activity.dayLowTemps, Weather_Activity.dayConditions, Weather_Activity.dayFeelsTemps, Weather_Activity.dayHighTemps, 3);
            listView_2.setAdapter(adapterI);
        }


        // The root view is returned even when "SML" matched no branch.
        return rootView;
    }

    /**
     * Wraps place in an arguments bundle under ARG_PLACE; because it uses setArguments, the
     * fragment manager can restore the bundle when it recreates the fragment, which a constructor
     * argument would not survive.
     */
    public static CardFragment2 newInstance(Place place) {
        CardFragment2 fragment = new CardFragment2();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PLACE, place);
        fragment.setArguments(args);
        return fragment;
    }
}
