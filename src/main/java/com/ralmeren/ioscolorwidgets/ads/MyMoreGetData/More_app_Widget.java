/*
 * Gson model of the more-apps answer, whose data field holds the app list.
 */
package com.ralmeren.ioscolorwidgets.ads.MyMoreGetData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The more-apps answer: {"data": [app, …]}. */
public class More_app_Widget {
    @SerializedName("data")
    private List<Moreapp_data_widget> data;

    /**
     * Null when the answer has no data key.
     */
    public List<Moreapp_data_widget> getData() {
        return data;
    }
}
