package com.ralmeren.ioscolorwidgets;

import android.content.Context;

/** Null checks and unit conversion. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Returns value, or throws NullPointerException when it is null. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkValueNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** dp in pixels at the context's display density. */
    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
