package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored configuration, in preferences named after its persistence key. */
public final class ConfigStorage {
    public static final String PREFS_PREFIX = "com.google.firebase.common.prefs:";
    public final SharedPreferences preferences;

    public ConfigStorage(Context context, String persistenceKey) {
        this.preferences = context.getSharedPreferences(PREFS_PREFIX + persistenceKey, Context.MODE_PRIVATE);
    }
}
