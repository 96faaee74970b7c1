/*
 * The object stores a caller object and a kind number. onSizeSelected treats value as a
 * WeatherClickListener and saves the chosen size for that listener's screen. dailogclick passes
 * the city and country to a new DataHolder built from the same value and type.
 */
package com.ralmeren.ioscolorwidgets;

import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.modelclass.Dailogclick;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;

/**
 * The weather screen's dialog callbacks: the size picked for its widgets (WeatherClickListener,
 * kind 23) and the city picked in the city dialog (ActionClickListener, kind 24), whose weather
 * DataHolder loads.
 */
public final class ActionListener implements SizeChangeListener, Dailogclick {
    public final Object value;
    public final int type;

    public ActionListener(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public void onSizeSelected(String sizeLabel) {
        Weather_Activity activity = ((WeatherClickListener) this.value).activity;
        activity.sizeLabel.setText(sizeLabel);
        // The labels map Small to 0, Medium to 1 and Long to 2. Any other label leaves rvInt
        // unchanged, but it is still saved and the pager is still rebuilt.
        if (sizeLabel.equals(activity.getResources().getString(R.string.Small_))) {
            PrefeManger.rvInt = 0;
        } else if (sizeLabel.equals(activity.getResources().getString(R.string.Medium__))) {
            PrefeManger.rvInt = 1;
        } else if (sizeLabel.equals(activity.getResources().getString(R.string.Long_))) {
            PrefeManger.rvInt = 2;
        }
        // The index is saved under "SML" before setupWeatherPager runs, so the rebuilt pager sees
        // the new choice.
        PrefeManger.rvspEditor.putInt("SML", PrefeManger.rvInt);
        PrefeManger.rvspEditor.apply();
        activity.setupWeatherPager();
    }

    @Override
    public void dailogclick(String city, String country) {
        new DataHolder(this.value, this.type).dailogclick(city, country);
    }
}
