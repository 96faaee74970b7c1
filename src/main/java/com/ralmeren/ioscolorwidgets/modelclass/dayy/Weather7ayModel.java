/*
 * Wraps a list of List_7day entries. getList returns the stored list itself, so changes callers
 * make show up in this model, and it is null until set.
 */
package com.ralmeren.ioscolorwidgets.modelclass.dayy;

import java.util.ArrayList;

public class Weather7ayModel  {


    public ArrayList<List_7day> list;

    public ArrayList<List_7day> getList()
    {
        return list;
    }

    public void setList(ArrayList<List_7day> list)
    {
        this.list = list;
    }

}
