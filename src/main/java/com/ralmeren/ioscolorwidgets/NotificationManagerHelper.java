/*
 * Static helpers that forward to a NotificationManager, reporting whether the app may post
 * notifications and the manager's importance value.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.NotificationManager;

public abstract class NotificationManagerHelper {
    public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static int getImportance(NotificationManager notificationManager) {
        return notificationManager.getImportance();
    }
}
