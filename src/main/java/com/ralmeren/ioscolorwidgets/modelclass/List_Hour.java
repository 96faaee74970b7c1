/*
 * One hourly forecast entry: a dt int, its Main_hour block, a list of Weather entries and a
 * visibility int; only visibility has a setter.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import java.util.ArrayList;

public class List_Hour
{
    public int dt;

    public Main_hour main;

    public ArrayList<Weather> weather;

    public int visibility;

    public int getDt() {
        return dt;
    }

    public Main_hour getMain() {
        return main;
    }

    public ArrayList<Weather> getWeather() {
        return weather;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
