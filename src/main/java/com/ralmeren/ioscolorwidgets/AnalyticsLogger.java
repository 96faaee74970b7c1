package com.ralmeren.ioscolorwidgets;

import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Small static helpers: analytics events and the label texts the screens and widgets build. */
public class AnalyticsLogger extends StringUtil {
    protected AnalyticsLogger() {
    }

    public static void logEvent(FirebaseAnalytics analytics, String name) {
        analytics.logEvent(name, new Bundle());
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

    /** The three-part concat, under the name CardFragment1 calls. */
    public static String joinStrings(String first, String second, String third) {
        return concat(first, second, third);
    }
}
