package com.ralmeren.ioscolorwidgets.modelclass;

/** A request that opens a settings page where the user can grant the app a permission. */
public interface SettingRequest {
    void start();
}
