/*
 * Builds one weather card, with three possible layouts, from values that other screens keep in
 * static fields. The stored "SML" preference picks a small, medium or large panel, and the outer
 * container is resized to match. The "SML_3" preference picks Celsius or a converted °F value for
 * the current, high and low temperatures, all read from Weather_Activity. The description string
 * kept in CardFragment1 picks the icon, label and background. The medium and large panels also get
 * list adapters built from Weather_Activity's arrays, so those arrays must be filled before this
 * view is created.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.TextViewUtils;
import com.ralmeren.ioscolorwidgets.WeatherAdapter;
import com.ralmeren.ioscolorwidgets.WeatherListAdapter;
import com.ralmeren.ioscolorwidgets.WidgetUtils;

/**
 * Fragment whose whole display is set once, inside onCreateView, from static state that is current
 * at that moment; nothing here refreshes the card when that state changes later.
 */
public class CardFragment3 extends Fragment {
    /**
     * Same key string as the literal used in newInstance; onCreateView does not read the arguments
     * bundle.
     */
    private static final String ARG_PLACE = "place";

    /**
     * Outer container whose width and height are rewritten for the chosen size, so the card's
     * footprint follows the preference rather than the layout file.
     */
    LinearLayout loutwether;
    ImageView img_vaider;
    TextView name_sun;
    TextView celesios;
    TextView todayh;
    TextView todaylow;
    TextView celesios_3_m;
    TextView todayh_3_m;
    TextView todaylow_3_m;
    /**
     * Three sibling panels (medium, small, large); each size branch sets exactly one of them
     * VISIBLE and the other two GONE.
     */
    LinearLayout linyemidaam;
    LinearLayout linyesmall_3;
    LinearLayout linerlong_3;
    ImageView img_vaider_2;
    ImageView img_vaider_3;
    TextView name_sun_2;
    TextView name_sun_3;

    /**
     * Temperature views of the large panel; the small panel uses celesios/todayh/todaylow and the
     * medium panel uses the _3_m views.
     */
    TextView celesios_in_4;
    TextView todayh_in_4;
    TextView todaylow_in_4;
    /**
     * Daily forecast list of the medium panel; listView_2 below plays the same role in the large
     * panel.
     */
    ListView listView;
    /**
     * Hourly strip of the large panel, laid out horizontally once its layout manager is set.
     */
    RecyclerView rcvlist_4;
    ListView listView_2;

    /**
     * Inflates the card, finds every view of all three panels, then fills only the panel chosen by
     * "SML"; if the stored size is not 0, 1 or 2, no panel is shown or hidden, nothing is resized,
     * and the view comes back exactly as inflated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // passing the container still lets the root take layout params suited to that parent.
        View view = inflater.inflate(R.layout.fragment_card3, container, false);
        this.loutwether = view.findViewById(R.id.loutwether11_3);
        this.img_vaider = view.findViewById(R.id.img_vaider);
        this.name_sun = view.findViewById(R.id.name_sun);
        this.celesios = view.findViewById(R.id.celesios_3);
        this.todayh = view.findViewById(R.id.todayh_3);
        this.todaylow = view.findViewById(R.id.todaylow_3);
        this.celesios_3_m = view.findViewById(R.id.celesios_3_m);
        this.todayh_3_m = view.findViewById(R.id.todayh_3_m);
        this.todaylow_3_m = view.findViewById(R.id.todaylow_3_m);
        this.linyemidaam = view.findViewById(R.id.linyemidaam);
        this.linyesmall_3 = view.findViewById(R.id.linyesmall_3);
        this.listView = view.findViewById(R.id.listView);
        // The medium panel uses the views with the _3 suffix and the large panel uses those with
        // the _2 suffix, so changes to a panel must follow the suffixes as they stand here.
        this.img_vaider_3 = view.findViewById(R.id.img_vaider_3);
        this.name_sun_3 = view.findViewById(R.id.name_sun_3);
        this.linerlong_3 = view.findViewById(R.id.linerlong_3);
        this.celesios_in_4 = view.findViewById(R.id.celesios_in_4);
        this.todayh_in_4 = view.findViewById(R.id.todayh_in_4);
        this.todaylow_in_4 = view.findViewById(R.id.todaylow_in_4);
        this.name_sun_2 = view.findViewById(R.id.name_sun_2);
        this.img_vaider_2 = view.findViewById(R.id.img_vaider_2);
        this.rcvlist_4 = view.findViewById(R.id.rcvlist_4);
        this.listView_2 = view.findViewById(R.id.listView_2);
        int i = Weather_Activity.currentTemp;
        // "SML": 0 = small, 1 = medium, 2 = large layout
        int size = PrefeManger.rvSp.getInt("SML", 0);
        // rvInt is a shared static that is overwritten again with the unit in every size branch,
        // so after this method it holds the unit value, or the size value if no branch ran.
        PrefeManger.rvInt = size;
        // Small case: square container of wether__150 on each side, with temperatures and
        // description written into the small panel's views.
        if (size == 0) {
            // GONE panels take no space, so only the chosen size affects how the card is measured.
            this.linyesmall_3.setVisibility(View.VISIBLE);
            this.linyemidaam.setVisibility(View.GONE);
            this.linerlong_3.setVisibility(View.GONE);
            // The params object is changed in place and then handed back through setLayoutParams,
            // which makes the view request a new layout; editing the fields alone would not
            // relayout the card.
            ViewGroup.LayoutParams params = this.loutwether.getLayoutParams();
            params.width = (int) getResources().getDimension(R.dimen.wether__150);
            params.height = (int) getResources().getDimension(R.dimen.wether__150);
            this.loutwether.setLayoutParams(params);
            // "SML_3": 0 = Celsius, 1 = Fahrenheit
            int unit = PrefeManger.rvSp.getInt("SML_3", 0);
            // Overwrites the size value stored in rvInt a few lines above.
            PrefeManger.rvInt = unit;
            // Celsius case writes the raw values; for example high 25 and low 18 give "25°~" and
            // "18°", and the two views show them side by side as a range.
            if (unit == 0) {
                this.celesios.setText(String.valueOf(Weather_Activity.currentTemp) + "°C");
                int pin = Weather_Activity.lowTemp;
                int wea = Weather_Activity.highTemp;
                this.todayh.setText(wea + "°~");
                this.todaylow.setText(pin + "°");
            } else if (unit == 1) {
                // Each of the three temperatures passes through scaleAndOffset with the same
                // arguments and is shown with a °F or ° suffix; high and low go through
                // setLabeledText with the "H:" and "L:" prefixes instead of the "~" range form. If
                // the unit is neither 0 nor 1, these views keep their layout text.
                int ccc = WidgetUtils.scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32);
                this.celesios.setText(String.valueOf(ccc) + "°F");
                int pin2 = WidgetUtils.scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                int wea2 = WidgetUtils.scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);
                // setLabeledText receives the label, the converted value, the suffix and the
                // target view, and writes the text into that view.
                TextViewUtils.setLabeledText("H:", wea2, "°", this.todayh);
                TextViewUtils.setLabeledText("L:", pin2, "°", this.todaylow);
            }
            // The description comes from a static field of another fragment; if it is still null,
            // the icon, label and background keep what the layout file defines.
            String description = CardFragment1.tDescriptionname;
            if (description != null) {
                // Matching is exact and case-sensitive, and only the first equal string applies. A
                // description that matches none of these strings, for example "Clear Sky", leaves
                // the icon, label and background unchanged.
                if (description.equals("clear sky")) {
                    this.img_vaider.setImageResource(R.drawable.ic_per_sunny);
                    this.name_sun.setText("clear sky");
                    this.linyesmall_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_clear_small);
                } else if (CardFragment1.tDescriptionname.equals("overcast clouds")) {
                    this.img_vaider.setImageResource(R.drawable.ic_per_mostcloudy);
                    this.name_sun.setText("overcast clouds");
                    this.linyesmall_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_mostcloudy_small);
                } else if (CardFragment1.tDescriptionname.equals("heavy intensity drizzle")) {
                    this.img_vaider.setImageResource(R.drawable.ic_per_rainstorm);
                    this.name_sun.setText("Rain");
                    this.linyesmall_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_rain_small);
                } else if (CardFragment1.tDescriptionname.equals("broken clouds")) {
                    this.img_vaider.setImageResource(R.drawable.ic_per_night_clear);
                    this.name_sun.setText("broken clouds");
                    this.linyesmall_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_mostcloudy_small);
                } else if (CardFragment1.tDescriptionname.equals("light intensity drizzle")) {
                    this.img_vaider.setImageResource(R.drawable.ic_per_night_clear);
                    this.name_sun.setText("light intensity ");
                    this.linyesmall_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_mostcloudy_small);
                } else if (CardFragment1.tDescriptionname.equals("fog")) {
                    this.img_vaider.setImageResource(R.drawable.ic_per_fog);
                    this.name_sun.setText("fog");
                    this.linyesmall_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_fog_small);
                } else if (CardFragment1.tDescriptionname.equals("light rain")) {
                    this.img_vaider.setImageResource(R.drawable.ic_per_rain);
                    this.name_sun.setText("light rain");
                    this.linyesmall_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_rain_small);
                } else if (CardFragment1.tDescriptionname.equals("shower rain")) {
                    this.img_vaider.setImageResource(R.drawable.ic_per_rain);
                    this.name_sun.setText("shower rain");
                    this.linyesmall_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_rain_small);
                } else if (CardFragment1.tDescriptionname.equals("mist")) {
                    this.img_vaider.setImageResource(R.drawable.ic_per_snow);
                    this.name_sun.setText("snow");
                    this.linyesmall_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_snow_small);
                } else if (CardFragment1.tDescriptionname.equals("snow")) {
                    this.img_vaider.setImageResource(R.drawable.ic_per_snow);
                    this.name_sun.setText("snow");
                    this.linyesmall_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_snow_small);
                } else if (CardFragment1.tDescriptionname.equals("light snow")) {
                    this.img_vaider.setImageResource(R.drawable.ic_per_snow);
                    this.name_sun.setText("light snow");
                    this.linyesmall_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_snow_small);
                } else if (CardFragment1.tDescriptionname.equals("scattered clouds")) {
                    this.img_vaider.setImageResource(R.drawable.ic_per_cloudy);
                    this.name_sun.setText("scattered clouds");
                    this.linyesmall_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_cloudy_small);
                } else if (CardFragment1.tDescriptionname.equals("smoke")) {
                    this.img_vaider.setImageResource(R.drawable.ic_per_fog);
                    this.name_sun.setText("smoke");
                    this.linyesmall_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_fog_small);
                } else if (CardFragment1.tDescriptionname.equals("haze")) {
                    this.img_vaider.setImageResource(R.drawable.ic_per_fog);
                    this.name_sun.setText("haze");
                    this.linyesmall_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_fog_small);
                } else if (CardFragment1.tDescriptionname.equals("few clouds")) {
                    this.img_vaider.setImageResource(R.drawable.ic_per_mostcloudy);
                    this.name_sun.setText("few clouds");
                    this.linyesmall_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_mostcloudy_small);
                }
            }
        } else if (size == 1) {
            // Medium case: only the wide panel is visible; the same description chain below
            // targets the _3 views and the medium backgrounds.
            this.linyesmall_3.setVisibility(View.GONE);
            this.linerlong_3.setVisibility(View.GONE);
            this.linyemidaam.setVisibility(View.VISIBLE);
            // Same null and no-match rules as in the small panel apply here.
            String description = CardFragment1.tDescriptionname;
            if (description != null) {
                if (description.equals("clear sky")) {
                    this.img_vaider_3.setImageResource(R.drawable.ic_per_sunny);
                    this.name_sun_3.setText("clear sky");
                    this.linyemidaam.setBackgroundResource(R.drawable.img_bg_minimalist_night_clear_medium);
                } else if (CardFragment1.tDescriptionname.equals("overcast clouds")) {
                    this.img_vaider_3.setImageResource(R.drawable.ic_per_mostcloudy);
                    this.name_sun_3.setText("overcast clouds");
                    this.linyemidaam.setBackgroundResource(R.drawable.img_bg_minimalist_night_mostcloudy_medium);
                } else if (CardFragment1.tDescriptionname.equals("heavy intensity drizzle")) {
                    this.img_vaider_3.setImageResource(R.drawable.ic_per_rainstorm);
                    this.name_sun_3.setText("Rain");
                    this.linyemidaam.setBackgroundResource(R.drawable.img_bg_minimalist_night_rain_medium);
                } else if (CardFragment1.tDescriptionname.equals("broken clouds")) {
                    this.img_vaider_3.setImageResource(R.drawable.ic_per_night_clear);
                    this.name_sun_3.setText("broken clouds");
                    this.linyemidaam.setBackgroundResource(R.drawable.img_bg_minimalist_night_mostcloudy_medium);
                } else if (CardFragment1.tDescriptionname.equals("light intensity drizzle")) {
                    this.img_vaider_3.setImageResource(R.drawable.ic_per_night_clear);
                    this.name_sun_3.setText("light intensity ");
                    this.linyemidaam.setBackgroundResource(R.drawable.img_bg_minimalist_night_mostcloudy_medium);
                } else if (CardFragment1.tDescriptionname.equals("fog")) {
                    this.img_vaider_3.setImageResource(R.drawable.ic_per_fog);
                    this.name_sun_3.setText("fog");
                    this.linyemidaam.setBackgroundResource(R.drawable.img_bg_minimalist_night_fog_medium);
                } else if (CardFragment1.tDescriptionname.equals("light rain")) {
                    this.img_vaider_3.setImageResource(R.drawable.ic_per_rain);
                    this.name_sun_3.setText("light rain");
                    this.linyemidaam.setBackgroundResource(R.drawable.img_bg_minimalist_night_rain_medium);
                } else if (CardFragment1.tDescriptionname.equals("shower rain")) {
                    this.img_vaider_3.setImageResource(R.drawable.ic_per_rain);
                    this.name_sun_3.setText("shower rain");
                    this.linyemidaam.setBackgroundResource(R.drawable.img_bg_minimalist_night_rain_medium);
                } else if (CardFragment1.tDescriptionname.equals("mist")) {
                    this.img_vaider_3.setImageResource(R.drawable.ic_per_snow);
                    this.name_sun_3.setText("snow");
                    this.linyemidaam.setBackgroundResource(R.drawable.img_bg_minimalist_night_snow_medium);
                } else if (CardFragment1.tDescriptionname.equals("snow")) {
                    this.img_vaider_3.setImageResource(R.drawable.ic_per_snow);
                    this.name_sun_3.setText("snow");
                    this.linyemidaam.setBackgroundResource(R.drawable.img_bg_minimalist_night_snow_medium);
                } else if (CardFragment1.tDescriptionname.equals("light snow")) {
                    this.img_vaider_3.setImageResource(R.drawable.ic_per_snow);
                    this.name_sun_3.setText("light snow");
                    this.linyemidaam.setBackgroundResource(R.drawable.img_bg_minimalist_night_snow_medium);
                } else if (CardFragment1.tDescriptionname.equals("scattered clouds")) {
                    this.img_vaider_3.setImageResource(R.drawable.ic_per_cloudy);
                    this.name_sun_3.setText("scattered clouds");
                    this.linyemidaam.setBackgroundResource(R.drawable.img_bg_minimalist_night_cloudy_medium);
                } else if (CardFragment1.tDescriptionname.equals("smoke")) {
                    this.img_vaider_3.setImageResource(R.drawable.ic_per_fog);
                    this.name_sun_3.setText("smoke");
                    this.linyemidaam.setBackgroundResource(R.drawable.img_bg_minimalist_night_fog_medium);
                } else if (CardFragment1.tDescriptionname.equals("haze")) {
                    this.img_vaider_3.setImageResource(R.drawable.ic_per_fog);
                    this.name_sun_3.setText("haze");
                    this.linyemidaam.setBackgroundResource(R.drawable.img_bg_minimalist_night_fog_medium);
                } else if (CardFragment1.tDescriptionname.equals("few clouds")) {
                    this.img_vaider_3.setImageResource(R.drawable.ic_per_mostcloudy);
                    this.name_sun_3.setText("few clouds");
                    this.linyemidaam.setBackgroundResource(R.drawable.img_bg_minimalist_night_mostcloudy_medium);
                }
            }
            // Medium container is wether320 wide and wether__150 tall, so it keeps the small
            // card's height at a greater width.
            ViewGroup.LayoutParams params2 = this.loutwether.getLayoutParams();
            params2.width = (int) getResources().getDimension(R.dimen.wether320);
            params2.height = (int) getResources().getDimension(R.dimen.wether__150);
            this.loutwether.setLayoutParams(params2);
            int unit = PrefeManger.rvSp.getInt("SML_3", 0);
            // As in the small branch, rvInt ends up holding the unit value.
            PrefeManger.rvInt = unit;
            if (unit == 0) {
                this.celesios_3_m.setText(String.valueOf(Weather_Activity.currentTemp) + "°C");
                int pin3 = Weather_Activity.lowTemp;
                int wea3 = Weather_Activity.highTemp;
                this.todayh_3_m.setText(wea3 + "°~");
                this.todaylow_3_m.setText(pin3 + "°");
            } else if (unit == 1) {
                int ccc2 = WidgetUtils.scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32);
                this.celesios_3_m.setText(String.valueOf(ccc2) + "°F");
                int pin4 = WidgetUtils.scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                int wea4 = WidgetUtils.scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);
                TextViewUtils.setLabeledText("H:", wea4, "°", this.todayh_3_m);
                TextViewUtils.setLabeledText("L:", pin4, "°", this.todaylow_3_m);
            }
            // The adapter receives the daily arrays from Weather_Activity as separate parallel
            // lists (names, temps, lows, conditions, feels-like, highs), so entries at the same
            // index must describe the same day. The trailing int picks a constructor overload
            // whose meaning is set inside the adapter.
            WeatherListAdapter adapter = new WeatherListAdapter(getActivity(), Weather_Activity.dayNames, Weather_Activity.dayTemps, Weather_Activity.dayLowTemps, Weather_Activity.dayConditions, Weather_Activity.dayFeelsTemps, Weather_Activity.dayHighTemps, 0);
            this.listView.setAdapter(adapter);
        } else if (size == 2) {
            // Large case: a square container of wether__250 per side, with the hourly strip and
            // the daily list both filled.
            this.linerlong_3.setVisibility(View.VISIBLE);
            this.linyesmall_3.setVisibility(View.GONE);
            this.linyemidaam.setVisibility(View.GONE);
            // Resized before the content is filled; since no measurement happens until this method
            // returns, this order does not change the result.
            ViewGroup.LayoutParams params3 = this.loutwether.getLayoutParams();
            params3.width = (int) getResources().getDimension(R.dimen.wether__250);
            params3.height = (int) getResources().getDimension(R.dimen.wether__250);
            this.loutwether.setLayoutParams(params3);
            // Large-panel chain, matching the same description strings as the other two sizes and
            // using the large backgrounds; some labels and backgrounds differ from the smaller
            // panels' choices for the same string.
            String description = CardFragment1.tDescriptionname;
            if (description != null) {
                if (description.equals("clear sky")) {
                    this.img_vaider_2.setImageResource(R.drawable.ic_per_sunny);
                    this.name_sun_2.setText("clear sky");
                    this.linerlong_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_clear_large);
                } else if (CardFragment1.tDescriptionname.equals("overcast clouds")) {
                    this.img_vaider_2.setImageResource(R.drawable.ic_per_mostcloudy);
                    this.name_sun_2.setText("overcast clouds");
                    this.linerlong_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_mostcloudy_large);
                } else if (CardFragment1.tDescriptionname.equals("heavy intensity drizzle")) {
                    this.img_vaider_2.setImageResource(R.drawable.ic_per_rainstorm);
                    this.name_sun_2.setText("Rain");
                    this.linerlong_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_rain_large);
                } else if (CardFragment1.tDescriptionname.equals("broken clouds")) {
                    this.img_vaider_2.setImageResource(R.drawable.ic_per_night_clear);
                    this.name_sun_2.setText("broken clouds");
                    this.linerlong_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_mostcloudy_large);
                } else if (CardFragment1.tDescriptionname.equals("light intensity drizzle")) {
                    this.img_vaider_2.setImageResource(R.drawable.ic_per_night_clear);
                    this.name_sun_2.setText("light intensity");
                    this.linerlong_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_mostcloudy_large);
                } else if (CardFragment1.tDescriptionname.equals("fog")) {
                    this.img_vaider_2.setImageResource(R.drawable.ic_per_fog);
                    this.name_sun_2.setText("fog");
                    this.linerlong_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_fog_large);
                } else if (CardFragment1.tDescriptionname.equals("light rain")) {
                    this.img_vaider_2.setImageResource(R.drawable.ic_per_rain);
                    this.name_sun_2.setText("light rain");
                    this.linerlong_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_rain_large);
                } else if (CardFragment1.tDescriptionname.equals("shower rain")) {
                    this.img_vaider_2.setImageResource(R.drawable.ic_per_rain);
                    this.name_sun_2.setText("shower rain");
                    this.linerlong_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_rain_large);
                } else if (CardFragment1.tDescriptionname.equals("mist")) {
                    this.img_vaider_2.setImageResource(R.drawable.ic_per_snow);
                    this.name_sun_2.setText("snow");
                    this.linerlong_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_snow_large);
                } else if (CardFragment1.tDescriptionname.equals("snow")) {
                    this.img_vaider_2.setImageResource(R.drawable.ic_per_snow);
                    this.name_sun_2.setText("snow");
                    this.linerlong_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_snow_large);
                } else if (CardFragment1.tDescriptionname.equals("light snow")) {
                    this.img_vaider_2.setImageResource(R.drawable.ic_per_snow);
                    this.name_sun_2.setText("light snow");
                    this.linerlong_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_snow_large);
                } else if (CardFragment1.tDescriptionname.equals("scattered clouds")) {
                    this.img_vaider_2.setImageResource(R.drawable.ic_per_cloudy);
                    this.name_sun_2.setText("scattered clouds");
                    this.linerlong_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_cloudy_large);
                } else if (CardFragment1.tDescriptionname.equals("smoke")) {
                    this.img_vaider_2.setImageResource(R.drawable.ic_per_fog);
                    this.name_sun_2.setText("smoke");
                    this.linerlong_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_cloudy_large);
                } else if (CardFragment1.tDescriptionname.equals("haze")) {
                    this.img_vaider_2.setImageResource(R.drawable.ic_per_fog);
                    this.name_sun_2.setText("haze");
                    this.linerlong_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_cloudy_large);
                } else if (CardFragment1.tDescriptionname.equals("few clouds")) {
                    this.img_vaider_2.setImageResource(R.drawable.ic_per_mostcloudy);
                    this.name_sun_2.setText("few clouds");
                    this.linerlong_3.setBackgroundResource(R.drawable.img_bg_minimalist_night_mostcloudy_large);
                }
            }
            int unit = PrefeManger.rvSp.getInt("SML_3", 0);
            // rvInt now holds the unit, as in the other branches.
            PrefeManger.rvInt = unit;
            if (unit == 0) {
                // In Celsius the large panel's current temperature gets only a degree sign, unlike
                // the "°C" used by the small and medium panels; high and low follow the same
                // "high°~" and "low°" pattern.
                this.celesios_in_4.setText(String.valueOf(Weather_Activity.currentTemp) + "°");
                int pin5 = Weather_Activity.lowTemp;
                int wea5 = Weather_Activity.highTemp;
                this.todayh_in_4.setText(wea5 + "°~");
                this.todaylow_in_4.setText(pin5 + "°");
            } else if (unit == 1) {
                // Same conversion and labeling path as the small and medium panels, written into
                // the _in_4 views.
                int ccc3 = WidgetUtils.scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32);
                this.celesios_in_4.setText(String.valueOf(ccc3) + "°F");
                int pin6 = WidgetUtils.scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                int wea6 = WidgetUtils.scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);
                TextViewUtils.setLabeledText("H:", wea6, "°", this.todayh_in_4);
                TextViewUtils.setLabeledText("L:", pin6, "°", this.todaylow_in_4);
            }
            // Hourly adapter built from four arrays on Weather_Activity (minTemps, hourTimes,
            // weatherConditions, maxTemps), which are read by index together and so should have
            // matching lengths.
            WeatherAdapter adapter2 = new WeatherAdapter(Weather_Activity.minTemps, Weather_Activity.hourTimes, Weather_Activity.weatherConditions, Weather_Activity.maxTemps, 0);
            this.rcvlist_4.setAdapter(adapter2);
            // Horizontal orientation with reverseLayout false places the first hourly item at the
            // start edge; the RecyclerView lays out no items until a layout manager is set.
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            this.rcvlist_4.setLayoutManager(horizontalLayoutManager);
            // Uses the eight-argument constructor overload; the two trailing ints are interpreted
            // inside WeatherListAdapter.
            WeatherListAdapter adapter3 = new WeatherListAdapter(getActivity(), Weather_Activity.dayNames, Weather_Activity.dayTemps, Weather_Activity.dayLowTemps, Weather_Activity.dayConditions, Weather_Activity.dayFeelsTemps, Weather_Activity.dayHighTemps, 2, 0);
            this.listView_2.setAdapter(adapter3);
        }
        // The same inflated view is returned for every size value, including sizes that matched no
        // branch.
        return view;
    }

    /**
     * Factory that stores the given Place under the "place" key as a Parcelable in the fragment
     * arguments, so the framework keeps it across fragment recreation.
     */
    public static CardFragment3 newInstance(Place place) {
        CardFragment3 fragment = new CardFragment3();
        Bundle arguments = new Bundle();
        // putParcelable accepts null, so a null place is stored as a null entry rather than
        // failing here.
        arguments.putParcelable("place", place);
        fragment.setArguments(arguments);
        return fragment;
    }
}
