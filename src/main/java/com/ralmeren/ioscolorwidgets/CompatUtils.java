/*
 * Static wrappers that each make one newer-platform call, taking the receiver as the first
 * parameter. They cover the notification delegate, saving styleable attribute data on a
 * RecyclerView or CoordinatorLayout, session tickets on an SSL socket, and binding a service with
 * an Executor.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class CompatUtils {
    public static void setGmsNotificationDelegate(final NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void saveRecyclerAttributes(final RecyclerView $this$saveRecyclerAttributes, final Context context, final int[] set, final AttributeSet attributeSet, final TypedArray typedArray, final int n) {
        // n is the default style attribute, and the trailing 0 is the default style resource.
        $this$saveRecyclerAttributes.saveAttributeDataForStyleable(context, set, attributeSet, typedArray, n, 0);
    }

    public static void saveCoordinatorAttributes(final CoordinatorLayout $this$saveCoordinatorAttributes, final Context context, final int[] set, final AttributeSet attributeSet, final TypedArray typedArray) {
        // Uses R.attr.coordinatorLayoutStyle as the default style attribute and 0 as the default
        // style resource.
        $this$saveCoordinatorAttributes.saveAttributeDataForStyleable(context, set, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void enableSessionTickets(final SSLSocket sslSocket) {
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }

    public static boolean bindServiceWithExecutor(final Context $this$bindServiceWithExecutor, final Intent intent, final ServiceConnection serviceConnection, final int n, final Executor executor) {
        // The platform method takes the flags n and the executor before the connection, and the
        // connection's callbacks are delivered on that executor.
        return $this$bindServiceWithExecutor.bindService(intent, n, executor, serviceConnection);
    }

    public static void clearNotificationDelegate(final NotificationManager notificationManager) {
        // Passing null removes any delegate set by setGmsNotificationDelegate.
        notificationManager.setNotificationDelegate(null);
    }
}
