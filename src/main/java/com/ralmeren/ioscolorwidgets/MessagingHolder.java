package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Messaging work that waits for the network: isReady tells whether the device is online, run does the work. */
public final class MessagingHolder implements Runnable {
    public final MessagingHost host;
    public final Runnable work;

    public MessagingHolder(MessagingHost host, Runnable work) {
        this.host = host;
        this.work = work;
    }

    public boolean isReady() {
        ConnectivityManager manager = (ConnectivityManager) host.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
        work.run();
    }
}
