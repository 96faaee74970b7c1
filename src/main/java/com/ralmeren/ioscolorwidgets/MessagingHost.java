package com.ralmeren.ioscolorwidgets;

import android.content.Context;

/** The context messaging work runs for. */
public final class MessagingHost {
    public final Context context;

    public MessagingHost(Context context) {
        this.context = context;
    }
}
