package com.ralmeren.ioscolorwidgets.modelclass;

/**
 * One city of the countries server's city list.
 */
public class Datum {
    public String city;
    public String country;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }
}
