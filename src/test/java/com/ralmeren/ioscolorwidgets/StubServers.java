package com.ralmeren.ioscolorwidgets;

/** Starts the stand-in servers of stubs/ on 127.0.0.1 and points the app's URL settings at them. */
public final class StubServers {
    private StubServers() {
    }

    public static void startAll() {
        standin.weather.WeatherStandIns.start();
        stubservers.AdConfigServer.startDefault();
        stubservers.MoreAppsServer.startDefault();
    }
}
