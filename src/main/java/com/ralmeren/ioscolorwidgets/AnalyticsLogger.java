package com.ralmeren.ioscolorwidgets;

import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Small static helpers: analytics events and the label texts the screens and widgets build. */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(FirebaseAnalytics analytics, String name) {
        analytics.logEvent(name, new Bundle());
    }

    public static String joinStrings(String first, String second, String third) {
        return first + second + third;
    }

    /** e.g. ("H:", 36, "°") gives "H:36°". */
    public static String formatWithUnit(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static void setLabelValue(String prefix, int value, String suffix, TextView view) {
        view.setText(formatWithUnit(prefix, value, suffix));
    }
}
