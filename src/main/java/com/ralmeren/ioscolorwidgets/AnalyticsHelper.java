package com.ralmeren.ioscolorwidgets;

/** AnalyticsLogger under the name the splash, language and weather screens call. */
public final class AnalyticsHelper extends AnalyticsLogger {
    private AnalyticsHelper() {
    }

    /** Appends value and then suffix to sb and returns the whole text. */
    public static String appendAndClose(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
