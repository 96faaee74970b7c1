package com.ralmeren.ioscolorwidgets.modelclass;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

/** Keeps the ids of the pinned X-panel widgets, one JSON list per design and size ("555", "555_1" …). */
public class PrefeManger_2 {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor rvspEditor1;

    public static void getpregreshclickl(Context context) {
        prefs = context.getSharedPreferences("xpanel_widgets", Context.MODE_PRIVATE);
        rvspEditor1 = prefs.edit();
    }

    /** Removes the given widget ids from every id list. */
    public static void removeIds(Context context, int[] appWidgetIds) {
        getpregreshclickl(context);
        Gson gson = new Gson();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!entry.getKey().startsWith("555") || !(entry.getValue() instanceof String)) continue;
            ArrayList<Integer> ids = gson.fromJson((String) entry.getValue(), new TypeToken<ArrayList<Integer>>() {}.getType());
            if (ids == null) continue;
            for (int id : appWidgetIds) {
                ids.remove(Integer.valueOf(id));
            }
            // An emptied list goes, so torch taps find no panel of that kind (as before any pin).
            if (ids.isEmpty()) rvspEditor1.remove(entry.getKey());
            else rvspEditor1.putString(entry.getKey(), gson.toJson(ids));
        }
        rvspEditor1.apply();
    }
}
