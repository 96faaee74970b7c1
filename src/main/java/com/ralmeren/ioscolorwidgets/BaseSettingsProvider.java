package com.ralmeren.ioscolorwidgets;

import java.util.Map;

/** Settings by name, starting from the values given at construction. */
public abstract class BaseSettingsProvider {
    public final Map settings;

    public BaseSettingsProvider(Map settings) {
        this.settings = settings;
    }
}
