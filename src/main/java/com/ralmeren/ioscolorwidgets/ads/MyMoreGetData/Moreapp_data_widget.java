/*
 * Gson model of one promoted app; each private field is filled from the JSON key named in its
 * annotation, and the getters only read them.
 */
package com.ralmeren.ioscolorwidgets.ads.MyMoreGetData;

import com.google.gson.annotations.SerializedName;

/** One promoted app of the more-apps list: name, icon and banner URLs, description, store link. */
public class Moreapp_data_widget {
    /**
     * The annotations tie field names to JSON keys, so renaming a field keeps the mapping, but
     * changing a key string breaks it.
     */
    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_icon")
    private String appIcon;
    @SerializedName("app_description")
    private String appDescription;
    @SerializedName("app_banner")
    private String appBanner;
    @SerializedName("app_link")
    private String appLink;

    /**
     * Any getter returns null when its key is missing from the JSON.
     */
    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppBanner() {
        return appBanner;
    }

    public String getAppLink() {
        return appLink;
    }
}
