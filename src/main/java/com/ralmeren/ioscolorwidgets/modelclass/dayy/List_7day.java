/*
 * Holds one entry of a multi-day forecast as public fields: an int clouds value, an int dt, a Temp
 * and a Weather list. Getters expose all four fields.
 */
package com.ralmeren.ioscolorwidgets.modelclass.dayy;

import com.ralmeren.ioscolorwidgets.modelclass.Weather;

import java.util.ArrayList;

public class List_7day {
    public int clouds;

    public int getClouds() {
        return clouds;
    }

    public int getDt() {
        return dt;
    }

    public Temp getTemp() {
        return temp;
    }

    public ArrayList<Weather> getWeather() {
        return weather;
    }

    /**
     * Only clouds has a setter. The other fields change only by assigning their public fields
     * directly.
     */
    public void setClouds(int clouds) {
        this.clouds = clouds;
    }

    public int dt;


    public Temp temp;

    public ArrayList<Weather> weather;



}
