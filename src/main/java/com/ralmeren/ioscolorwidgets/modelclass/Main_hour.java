/*
 * Holds the hourly max temperature; a plain double, so 0.0 when never set.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

public class Main_hour {

    public double temp_max;

    public double getTemp_max() {
        return temp_max;
    }
}
