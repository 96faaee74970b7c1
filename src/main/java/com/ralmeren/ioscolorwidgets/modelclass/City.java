package com.ralmeren.ioscolorwidgets.modelclass;

/**
 * The "city" block of an OpenWeatherMap forecast answer.
 */
public class City {
    public int id;
    public String name;
    public String country;

    public String getName() {
        return name;
    }
}
