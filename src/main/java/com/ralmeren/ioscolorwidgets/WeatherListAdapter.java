/*
 * ArrayAdapter over day names that builds one forecast row per day. For each position, getView
 * inflates a layout picked by viewType. It fills the day name and the max and min temperatures
 * from parallel lists, in Celsius or Fahrenheit according to the stored "SML_3" preference, and
 * sets a weather icon from the condition text. viewType 0 and 2 use the per icon set, 1 uses the
 * ios set and any other value the minimalist set; 0 inflates itemlist3, 1 and 2 inflate
 * itemlistin1, and others inflate itemlist4. The two constructors differ only in the layout id
 * given to ArrayAdapter, which getView does not use.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralmeren.ioscolorwidgets.All_Activity.SplashScreenActivity;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class WeatherListAdapter extends ArrayAdapter {
    /**
     * Each list that getView reads is indexed by the row position alongside days. The row count
     * comes from days, the list handed to ArrayAdapter, so these lists need at least as many
     * entries or later rows throw IndexOutOfBoundsException.
     */
    public final List celsiusMaxTemps;
    public final Context context;
    public final List celsiusMinTemps;
    public final List conditions;
    public final List days;
    /**
     * The Fahrenheit lists are typed ArrayList while the others are List; all are stored as given,
     * without copying.
     */
    public final ArrayList fahrenheitMinTemps;
    public final ArrayList fahrenheitMaxTemps;
    /**
     * Selects the layout and icon set in getView: 0, 1 and 2 have their own cases, and every other
     * value, 3 included, takes the default case.
     */
    public final int viewType;
    public WeatherListAdapter(FragmentActivity context, ArrayList dayNames, ArrayList celsiusMaxTemps, ArrayList celsiusMinTemps, ArrayList conditions, ArrayList fahrenheitMinTemps, ArrayList fahrenheitMaxTemps, int i) {
        // A viewType of 3 gives itemlist4 here and every other value gives itemlist3. getView
        // inflates its own layout for each row, so for 1 and 2 the id held here differs from the
        // layout shown.
        super(context, i != 3 ? R.layout.itemlist3 : R.layout.itemlist4, dayNames);
        this.viewType = i;
        this.context = context;
        this.days = dayNames;
        this.celsiusMaxTemps = celsiusMaxTemps;
        this.celsiusMinTemps = celsiusMinTemps;
        this.conditions = conditions;
        this.fahrenheitMinTemps = fahrenheitMinTemps;
        this.fahrenheitMaxTemps = fahrenheitMaxTemps;
    }
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Example: viewType 2 with the preference at 1 inflates itemlistin1, fills in Fahrenheit
        // values and draws an icon from the per set.
        switch (this.viewType) {
            case 0:
                View viewR = LayoutInflater.from(this.context).inflate(
                        R.layout.itemlist3,
                        viewGroup,
                        false
                );
                // The four views are looked up by the same ids in every row layout, so itemlist3,
                // itemlistin1 and itemlist4 each need textday, imgview_, textview_mex and
                // textview_min.
                TextView dayName = viewR.findViewById(R.id.textday);
                ImageView weatherImg = viewR.findViewById(R.id.imgview_);
                TextView tempMax = viewR.findViewById(R.id.textview_mex);
                TextView tempMin = viewR.findViewById(R.id.textview_min);
                // The unit preference is read for every row and mirrored into PrefeManger.rvInt. A
                // value of 0 shows the Celsius lists and 1 the Fahrenheit lists; any other value
                // sets no text at all, leaving even the day name at the layout's default.
                int tempUnit = PrefeManger.rvSp.getInt("SML_3", 0);
                PrefeManger.rvInt = tempUnit;
                if (tempUnit == 0) {
                    dayName.setText((CharSequence) days.get(i));
                    // Entries are cast to CharSequence, so the lists must hold text already
                    // formatted for display.
                    tempMax.setText((CharSequence) celsiusMaxTemps.get(i));
                    tempMin.setText((CharSequence) celsiusMinTemps.get(i));
                } else if (tempUnit == 1) {
                    dayName.setText((CharSequence) days.get(i));
                    tempMax.setText((CharSequence) fahrenheitMaxTemps.get(i));
                    tempMin.setText((CharSequence) fahrenheitMinTemps.get(i));
                }

                // A null conditions list leaves the icon at the layout's default. Matching is
                // exact and case-sensitive, and the first matching branch wins; text outside the
                // listed phrases, for example "Clear Sky" or "heavy rain", sets no icon.
                if (conditions != null) {
                    // Both wordings of a clear sky map to the sunny icon.
                    if (conditions.get(i).equals("sky is clear") || conditions.get(i).equals("clear sky")) {
                        weatherImg.setImageResource(R.drawable.ic_per_sunny);
                    } else if (conditions.get(i).equals("overcast clouds")) {
                        weatherImg.setImageResource(R.drawable.ic_per_mostcloudy);
                    } else if (conditions.get(i).equals("heavy intensity drizzle")) {
                        weatherImg.setImageResource(R.drawable.ic_per_rainstorm);
                    } else if (conditions.get(i).equals("broken clouds")) {
                        // In this set, as in the ios one, broken clouds shows the night-clear
                        // icon; the minimalist set uses mostcloudy instead.
                        weatherImg.setImageResource(R.drawable.ic_per_night_clear);
                    } else if (conditions.get(i).equals("")) {
                        weatherImg.setImageResource(R.drawable.ic_per_fog);
                    } else if (conditions.get(i).equals("light rain") || conditions.get(i).equals("rain") || conditions.get(i).equals("shower rain")) {
                        weatherImg.setImageResource(R.drawable.ic_per_rain);
                    } else if (conditions.get(i).equals("mist") || conditions.get(i).equals("snow") || conditions.get(i).equals("light snow")) {
                        weatherImg.setImageResource(R.drawable.ic_per_snow);
                    } else if (conditions.get(i).equals("scattered clouds")) {
                        weatherImg.setImageResource(R.drawable.ic_per_cloudy);
                    } else if (conditions.get(i).equals("smoke") || conditions.get(i).equals("thunderstorm")) {
                        weatherImg.setImageResource(R.drawable.ic_per_fog);
                    } else if (conditions.get(i).equals("few clouds")) {
                        weatherImg.setImageResource(R.drawable.ic_per_mostcloudy);
                    }
                }
                return viewR;

            case 1:
                // Fills the text the same way as case 0, but in the itemlistin1 layout and with
                // icons from the ios drawable set.
                View viewR2 = LayoutInflater.from(this.context).inflate(R.layout.itemlistin1, viewGroup, false);
                TextView dayName1 = viewR2.findViewById(R.id.textday);
                ImageView weatherImg1 = viewR2.findViewById(R.id.imgview_);
                TextView tempMax1 = viewR2.findViewById(R.id.textview_mex);
                TextView tempMin1 = viewR2.findViewById(R.id.textview_min);
                // Because the preference is read for each row, a unit change appears as soon as
                // rows are redrawn, without rebuilding the adapter.
                int tempUnit1 = PrefeManger.rvSp.getInt("SML_3", 0);
                PrefeManger.rvInt = tempUnit1;
                if (tempUnit1 == 0) {
                    dayName1.setText((CharSequence) days.get(i));
                    tempMax1.setText((CharSequence) celsiusMaxTemps.get(i));
                    tempMin1.setText((CharSequence) celsiusMinTemps.get(i));
                } else if (tempUnit1 == 1) {
                    dayName1.setText((CharSequence) days.get(i));
                    tempMax1.setText((CharSequence) fahrenheitMaxTemps.get(i));
                    tempMin1.setText((CharSequence) fahrenheitMinTemps.get(i));
                }

                if (conditions != null) {
                    if (conditions.get(i).equals("sky is clear") || conditions.get(i).equals("clear sky")) {
                        // Each condition maps to the ios counterpart of the icon that case 0 uses
                        // for it.
                        weatherImg1.setImageResource(R.drawable.ic_ios_sunny);
                    } else if (conditions.get(i).equals("overcast clouds")) {
                        weatherImg1.setImageResource(R.drawable.ic_ios_mostcloudy);
                    } else if (conditions.get(i).equals("heavy intensity drizzle")) {
                        weatherImg1.setImageResource(R.drawable.ic_ios_rainstorm);
                    } else if (conditions.get(i).equals("broken clouds")) {
                        weatherImg1.setImageResource(R.drawable.ic_ios_night_clear);
                    } else if (conditions.get(i).equals("")) {
                        weatherImg1.setImageResource(R.drawable.ic_ios_fog);
                    } else if (conditions.get(i).equals("light rain") || conditions.get(i).equals("rain") || conditions.get(i).equals("shower rain")) {
                        weatherImg1.setImageResource(R.drawable.ic_ios_rain);
                    } else if (conditions.get(i).equals("mist") || conditions.get(i).equals("snow") || conditions.get(i).equals("light snow")) {
                        weatherImg1.setImageResource(R.drawable.ic_ios_snow);
                    } else if (conditions.get(i).equals("scattered clouds")) {
                        weatherImg1.setImageResource(R.drawable.ic_ios_cloudy);
                    } else if (conditions.get(i).equals("smoke") || conditions.get(i).equals("thunderstorm")) {
                        weatherImg1.setImageResource(R.drawable.ic_ios_fog);
                    } else if (conditions.get(i).equals("few clouds")) {
                        weatherImg1.setImageResource(R.drawable.ic_ios_mostcloudy);
                    }
                }
                return viewR2;
            case 2:
                // Shares the itemlistin1 layout with case 1 but draws the per icon set used by
                // case 0.
                View viewR3 = LayoutInflater.from(this.context).inflate(R.layout.itemlistin1, viewGroup, false);
                TextView dayName2 = viewR3.findViewById(R.id.textday);
                ImageView weatherImg2 = viewR3.findViewById(R.id.imgview_);
                TextView tempMax2 = viewR3.findViewById(R.id.textview_mex);
                TextView tempMin2 = viewR3.findViewById(R.id.textview_min);
                // Unit handling is the same as in the other cases; with the preference at 1, row 2
                // shows fahrenheitMaxTemps.get(2) and fahrenheitMinTemps.get(2).
                int tempUnit2 = PrefeManger.rvSp.getInt("SML_3", 0);
                PrefeManger.rvInt = tempUnit2;
                if (tempUnit2 == 0) {
                    dayName2.setText((CharSequence) days.get(i));
                    tempMax2.setText((CharSequence) celsiusMaxTemps.get(i));
                    tempMin2.setText((CharSequence) celsiusMinTemps.get(i));
                } else if (tempUnit2 == 1) {
                    dayName2.setText((CharSequence) days.get(i));
                    tempMax2.setText((CharSequence) fahrenheitMaxTemps.get(i));
                    tempMin2.setText((CharSequence) fahrenheitMinTemps.get(i));
                }

                String splashName = SplashScreenActivity.appName;
                Objects.toString(conditions);
                if (conditions != null) {
                    if (conditions.get(i).equals("sky is clear") || conditions.get(i).equals("clear sky")) {
                        weatherImg2.setImageResource(R.drawable.ic_per_sunny);
                    } else if (conditions.get(i).equals("overcast clouds")) {
                        weatherImg2.setImageResource(R.drawable.ic_per_mostcloudy);
                    } else if (conditions.get(i).equals("heavy intensity drizzle")) {
                        weatherImg2.setImageResource(R.drawable.ic_per_rainstorm);
                    } else if (conditions.get(i).equals("broken clouds")) {
                        weatherImg2.setImageResource(R.drawable.ic_per_night_clear);
                    } else if (conditions.get(i).equals("")) {
                        weatherImg2.setImageResource(R.drawable.ic_per_fog);
                    } else if (conditions.get(i).equals("light rain") || conditions.get(i).equals("rain") || conditions.get(i).equals("shower rain")) {
                        weatherImg2.setImageResource(R.drawable.ic_per_rain);
                    } else if (conditions.get(i).equals("mist") || conditions.get(i).equals("snow") || conditions.get(i).equals("light snow")) {
                        weatherImg2.setImageResource(R.drawable.ic_per_snow);
                    } else if (conditions.get(i).equals("scattered clouds")) {
                        weatherImg2.setImageResource(R.drawable.ic_per_cloudy);
                    } else if (conditions.get(i).equals("smoke") || conditions.get(i).equals("thunderstorm")) {
                        weatherImg2.setImageResource(R.drawable.ic_per_fog);
                    } else if (conditions.get(i).equals("few clouds")) {
                        weatherImg2.setImageResource(R.drawable.ic_per_mostcloudy);
                    }
                }
                return viewR3;
            default:
                // Reached for any viewType outside 0 to 2; inflates itemlist4 and uses the
                // minimalist icon set.
                View viewR4 = LayoutInflater.from(this.context).inflate(
                        R.layout.itemlist4,
                        viewGroup,
                        false
                );
                TextView dayName3 = viewR4.findViewById(R.id.textday);
                ImageView weatherImg3 = viewR4.findViewById(R.id.imgview_);
                TextView tempMax3 = viewR4.findViewById(R.id.textview_mex);
                TextView tempMin3 = viewR4.findViewById(R.id.textview_min);

                int tempUnit3 = PrefeManger.rvSp.getInt("SML_3", 0);
                PrefeManger.rvInt = tempUnit3;
                if (tempUnit3 == 0) {
                    dayName3.setText((CharSequence) days.get(i));
                    tempMax3.setText((CharSequence) celsiusMaxTemps.get(i));
                    tempMin3.setText((CharSequence) celsiusMinTemps.get(i));
                } else if (tempUnit3 == 1) {
                    dayName3.setText((CharSequence) days.get(i));
                    tempMax3.setText((CharSequence) fahrenheitMaxTemps.get(i));
                    tempMin3.setText((CharSequence) fahrenheitMinTemps.get(i));
                }
                // Uses the same null guard and matching order as the other cases; only the
                // drawables differ.
                if (conditions != null) {
                    if (conditions.get(i).equals("sky is clear") || conditions.get(i).equals("clear sky")) {
                        weatherImg3.setImageResource(R.drawable.ic_minimalist_sunny);
                    } else if (conditions.get(i).equals("overcast clouds")) {
                        weatherImg3.setImageResource(R.drawable.ic_minimalist_mostcloudy);
                    } else if (conditions.get(i).equals("heavy intensity drizzle")) {
                        weatherImg3.setImageResource(R.drawable.ic_minimalist_rainstorm);
                    } else if (conditions.get(i).equals("broken clouds")) {
                        // Unlike the other three sets, broken clouds here uses mostcloudy rather
                        // than a night-clear icon.
                        weatherImg3.setImageResource(R.drawable.ic_minimalist_mostcloudy);
                    } else if (conditions.get(i).equals("")) {
                        weatherImg3.setImageResource(R.drawable.ic_minimalist_fog);
                    } else if (conditions.get(i).equals("light rain") || conditions.get(i).equals("rain") || conditions.get(i).equals("shower rain")) {
                        weatherImg3.setImageResource(R.drawable.ic_minimalist_rain);
                    } else if (conditions.get(i).equals("mist") || conditions.get(i).equals("snow") || conditions.get(i).equals("light snow")) {
                        weatherImg3.setImageResource(R.drawable.ic_minimalist_snow);
                    } else if (conditions.get(i).equals("scattered clouds")) {
                        weatherImg3.setImageResource(R.drawable.ic_minimalist_cloudy);
                    } else if (conditions.get(i).equals("smoke") || conditions.get(i).equals("thunderstorm")) {
                        weatherImg3.setImageResource(R.drawable.ic_minimalist_fog);
                    } else if (conditions.get(i).equals("few clouds")) {
                        weatherImg3.setImageResource(R.drawable.ic_minimalist_mostcloudy);
                    }
                }
                return viewR4;

        }
    }

    // Always uses the inline row layout; the last argument only selects this overload.
    public WeatherListAdapter(FragmentActivity context, ArrayList dayNames, ArrayList celsiusMaxTemps, ArrayList celsiusMinTemps, ArrayList conditions, ArrayList fahrenheitMinTemps, ArrayList fahrenheitMaxTemps, int i, int layoutFlag) {
        // getView still chooses the layout and icons from viewType i, so neither this layout id
        // nor layoutFlag changes the rows shown.
        super(context, R.layout.itemlistin1, dayNames);
        this.viewType = i;
        this.context = context;
        this.days = dayNames;
        this.celsiusMaxTemps = celsiusMaxTemps;
        this.celsiusMinTemps = celsiusMinTemps;
        this.conditions = conditions;
        this.fahrenheitMinTemps = fahrenheitMinTemps;
        this.fahrenheitMaxTemps = fahrenheitMaxTemps;
    }
}
