/*
 * Turns activity callbacks into lifecycle events through SwitchingProvider.dispatchLifecycleEvent.
 * The post hooks fire after the activity's own onCreate, onStart and onResume, and the pre hooks
 * fire before its onPause, onStop and onDestroy. As a result, observers see the activity already
 * up when told it is up, and still up when told it is going down.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * On API 29 and above, turns an activity's callbacks into lifecycle events: create, start and resume
 * after the activity's own callback, pause, stop and destroy before it.
 */
public class LifecycleCallbacksReporter implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        SwitchingProvider.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        SwitchingProvider.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        SwitchingProvider.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        SwitchingProvider.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        SwitchingProvider.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        SwitchingProvider.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Left empty because the pre and post hooks already send every event; sending from here as
     * well would deliver each event twice.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Saving instance state has no matching lifecycle event, so nothing is sent.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
