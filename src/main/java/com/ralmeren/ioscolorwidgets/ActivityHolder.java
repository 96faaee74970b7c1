package com.ralmeren.ioscolorwidgets;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;

/**
 * Holds the object a deferred piece of work reports back to (for MediaLoaderTask: the album
 * screen whose list it fills; for the weather screen's launcher: that screen); activity is the
 * same object when it is a screen.
 */
public final class ActivityHolder implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final Activity activity;

    public ActivityHolder(Object owner) {
        this.owner = owner;
        this.activity = owner instanceof Activity ? (Activity) owner : null;
    }

    /**
     * The weather screen's launcher result, handed to its onActivityResult with the pending
     * request code.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        Weather_Activity screen = (Weather_Activity) owner;
        screen.onActivityResult(screen.pendingRequestCode, result.getResultCode(),
                result.getData());
    }
}
