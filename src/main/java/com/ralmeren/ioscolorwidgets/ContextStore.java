package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.content.SharedPreferences;

/** Values stored for a context under a name (its own preferences file). */
public final class ContextStore {
    public final SharedPreferences preferences;

    public ContextStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
