/*
 * Each static method forwards directly to one newer platform call, so the newer classes are
 * referenced only here: building inset animations and their bounds, reading an SDK extension
 * level, and fetching process exit history.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

// Thin wrappers around newer platform APIs, kept apart from their callers.
public abstract class ApiCompat {

    public static WindowInsetsAnimation.Bounds newBounds(final Insets lowerBound, final Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static int sdkExtensionVersion() {
        // Returns the extension level of the ad services module, not the device API level.
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static WindowInsetsAnimation newWindowInsetsAnimation(final int typeMask, final Interpolator interpolator, final long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and limit 0 ask for every recorded exit of this app's own
        // processes.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void logExitInfo(ApplicationExitInfo exitInfo) {
        exitInfo.toString();
    }

    public static void noOp() {
    }
}
