package com.ralmeren.ioscolorwidgets;

import com.ralmeren.ioscolorwidgets.All_Activity.SplashScreenActivity;
import com.ralmeren.ioscolorwidgets.ads.SplashOpen_widget;

/**
 * The splash screen's two timed steps. Mode 0 (3.5 s): shows the app-open ad if one is ready
 * (its dismissal then leaves the splash). Mode 1 (10 s): the splash time is over, leave the splash
 * for the next screen.
 */
public final class SplashTask implements Runnable {
    public final SplashScreenActivity activity;
    public final int mode;

    public SplashTask(SplashScreenActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (SplashScreenActivity.splashFinished || activity.isFinishing()) {
            return;
        }
        if (mode == 0) {
            if (SplashOpen_widget.isAdAvailable()) {
                SplashOpen_widget.showAdIfAvailable1(activity, () -> { });
            }
            return;
        }
        SplashScreenActivity.splashFinished = true;
        SplashOpen_widget.intentact(activity);
        activity.finish();
    }
}
