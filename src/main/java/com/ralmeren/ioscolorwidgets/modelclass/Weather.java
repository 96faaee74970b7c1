package com.ralmeren.ioscolorwidgets.modelclass;

/**
 * One "weather" entry of an OpenWeatherMap answer (current, daily and hourly alike).
 */
public class Weather {
    public int id;
    public String main;
    public String description;
    public String icon;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
