package com.ralmeren.ioscolorwidgets.modelclass;

import java.util.List;

/**
 * The current-weather answer: "main" (temperatures in kelvin) and the "weather" descriptions.
 */
public class WeatherModel {
    public Main main;
    public List<Weather> weather;
    public String name;

    public Main getMain() {
        return main;
    }

    public List<Weather> getWeather() {
        return weather;
    }
}
