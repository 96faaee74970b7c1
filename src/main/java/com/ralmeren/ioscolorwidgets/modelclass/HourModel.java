/*
 * Pairs a City with its list of hourly List_Hour entries; the fields are public, so the getters
 * and setters are not the only access.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import java.util.ArrayList;

public class HourModel {

    public City city;
    public ArrayList<List_Hour> list;


    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }
    public ArrayList<List_Hour> getList() {
        return list;
    }
    public void setList(ArrayList<List_Hour> list) {
        this.list = list;
    }
}
