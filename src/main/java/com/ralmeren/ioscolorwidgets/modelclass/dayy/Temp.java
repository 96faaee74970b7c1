package com.ralmeren.ioscolorwidgets.modelclass.dayy;

/**
 * The "temp" block of one day of the daily forecast, in kelvin (no units parameter is sent).
 */
public class Temp {
    public double day;
    public double min;
    public double max;
    public double night;

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }
}
