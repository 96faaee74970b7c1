/*
 * Sets the stored language as the default locale and in the resources' configuration before the
 * screen's own creation runs.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.res.Configuration;
import android.os.Bundle;

import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

import java.util.Locale;

/** Base of the app's screens: applies the language the user stored before the screen is built. */
public class BaseActivity extends BaseActivity3 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String language = MainApplication.getPrefManager().getLanguageDefault();
        // An empty stored value leaves the system locale in place.
        if (language.length() != 0) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        // Called last so the locale is set before super and any subclass code after it load
        // resources.
        super.onCreate(savedInstanceState);
    }
}
