package com.ralmeren.ioscolorwidgets;

import android.content.Intent;

/** Handles the intents a receiver is given. */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
