package com.ralmeren.ioscolorwidgets;

/** AnalyticsLogger under the name the ad listeners (ActivityAdListener) log their events by. */
public final class EventLogger extends AnalyticsLogger {
    private EventLogger() {
    }
}
