package com.ralmeren.ioscolorwidgets;

import android.widget.TextView;

/** Label texts of the weather cards. */
public final class TextViewUtils {
    private TextViewUtils() {
    }

    /** e.g. ("H:", 36, "°", view) shows "H:36°" (AnalyticsLogger.setLabelValue). */
    public static void setLabeledText(String prefix, int value, String suffix, TextView view) {
        AnalyticsLogger.setLabelValue(prefix, value, suffix, view);
    }
}
