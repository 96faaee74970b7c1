/*
 * Row-tap callback; Citydialog's handler forwards both strings to Dailogclick.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

public interface Cityclick {
    void clickcity(String str,String str2);
}
