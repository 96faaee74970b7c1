package com.ralmeren.ioscolorwidgets;

import java.util.Map;

/** Turns stored preferences into settings: the map of preference name to value. */
public final class DefaultSettingsMapper {
    public final Object continuation;

    public DefaultSettingsMapper(Object continuation) {
        this.continuation = continuation;
    }

    public Map map(PreferencesMessage preferences) {
        return preferences.getPreferencesMap();
    }
}
