package com.ralmeren.ioscolorwidgets.modelclass;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The widget settings store: "SML" holds the chosen size (0 small, 1 medium, 2 long) and "SML_3"
 * the temperature unit (0 °C, 1 °F). rvInt is the scratch value the screens read and write.
 */
public class PrefeManger {
    public static SharedPreferences rvSp;
    public static SharedPreferences.Editor rvspEditor;
    public static int rvInt;

    public static void getpos(Context context) {
        rvSp = context.getSharedPreferences("widget_settings", Context.MODE_PRIVATE);
        rvspEditor = rvSp.edit();
    }
}
