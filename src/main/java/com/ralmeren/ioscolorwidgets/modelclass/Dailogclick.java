/*
 * Callback Citydialog fires with the tapped city's two strings before closing.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

public interface Dailogclick {
    void dailogclick(String str,String str2);
}
