package com.ralmeren.ioscolorwidgets;

/** SettingsRepository's shared part: the property its DataStore is delegated from. */
public final class SettingsCompanion {
    public static final PropertyRef[] PROPERTIES = {new PropertyRef("dataStore")};
}
