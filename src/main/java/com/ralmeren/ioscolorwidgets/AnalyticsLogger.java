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

    public static String concat(String first, String second) {
        return first + second;
    }

    /** e.g. ("H:", 36, "°") gives "H:36°". */
    public static String formatWithUnit(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static void setLabelValue(String prefix, int value, String suffix, TextView view) {
        view.setText(formatWithUnit(prefix, value, suffix));
    }

    /** setLabelValue, under the name CardFragment2 calls. */
    public static void setLabelText(String prefix, int value, String suffix, TextView view) {
        setLabelValue(prefix, value, suffix, view);
    }

    /** The values of an int-coded enum of the given size: 1, 2, … size. */
    public static int[] ordinals(int size) {
        int[] values = new int[size];
        for (int i = 0; i < size; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The three-part concat, under the name CardFragment1 calls. */
    public static String joinStrings(String first, String second, String third) {
        return concat(first, second, third);
    }

    /** Appends value and then suffix to sb and returns the whole text. */
    public static String appendAndClose(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
