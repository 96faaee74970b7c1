package com.ralmeren.ioscolorwidgets.modelclass;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the ids of the pinned X-panel widgets, one JSON list per design and size ("555", "555_1" …). */
public class PrefeManger_2 {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor rvspEditor1;

    public static void getpregreshclickl(Context context) {
        prefs = context.getSharedPreferences("xpanel_widgets", Context.MODE_PRIVATE);
        rvspEditor1 = prefs.edit();
    }
}
