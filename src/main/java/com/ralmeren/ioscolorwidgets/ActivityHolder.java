package com.ralmeren.ioscolorwidgets;

import android.app.Activity;

/**
 * Holds the object a deferred piece of work reports back to (for MediaLoaderTask: the album
 * screen whose list it fills); activity is the same object when it is a screen.
 */
public final class ActivityHolder {
    public final Object owner;
    public final Activity activity;

    public ActivityHolder(Object owner) {
        this.owner = owner;
        this.activity = owner instanceof Activity ? (Activity) owner : null;
    }
}
