/*
 * Settings provider whose base class is seeded with SettingsDefaults2.createDefaults() on
 * construction.
 */
package com.ralmeren.ioscolorwidgets;

public final class DefaultSettingsProvider extends BaseSettingsProvider {
    public DefaultSettingsProvider() {
        super(SettingsDefaults2.createDefaults());
    }
}
