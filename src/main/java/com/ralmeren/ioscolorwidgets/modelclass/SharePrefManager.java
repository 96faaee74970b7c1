/*
 * Wraps a single string preference, the key "language" in the private file "language_prefs",
 * opened on the application context. getInstance builds a new wrapper on each call, so wrappers
 * share only the stored value.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import android.content.Context;
import android.content.SharedPreferences;

/** Stores the user's interface language (a language code such as "en"; "" until one is chosen). */
public class SharePrefManager {
    private static final String PREFS = "language_prefs";
    private static final String KEY_LANGUAGE = "language";
    private final SharedPreferences prefs;

    private SharePrefManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static SharePrefManager getInstance(Context context) {
        return new SharePrefManager(context);
    }

    public String getLanguageDefault() {
        return prefs.getString(KEY_LANGUAGE, "");
    }

    public void setLanguage(String code) {
        // apply saves in the background, but reads through SharedPreferences see the new code at
        // once.
        prefs.edit().putString(KEY_LANGUAGE, code).apply();
    }
}
