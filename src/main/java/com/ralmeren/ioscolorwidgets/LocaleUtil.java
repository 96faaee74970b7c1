package com.ralmeren.ioscolorwidgets;

import android.content.Context;

import java.util.Locale;

/** The locale a context's resources are configured with. */
public final class LocaleUtil {
    private LocaleUtil() {
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
