package com.ralmeren.ioscolorwidgets;

import android.net.ConnectivityManager;
import android.net.Network;

import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;

/**
 * Watches the network the weather screen asked for: when one comes up the no-internet dialog goes
 * and the city list is loaded (if it is not yet); when it is lost the dialog comes back.
 */
public final class WeatherNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final Weather_Activity activity;
    public final int mode;

    public WeatherNetworkCallback(Weather_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onAvailable(Network network) {
        activity.runOnUiThread(() -> {
            activity.dismissNoInternetDialog();
            if (activity.pendingItems == null) {
                activity.fetchCountryData();
            }
        });
    }

    @Override
    public void onLost(Network network) {
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing() && !activity.noInternetDialog.isShowing()) {
                activity.noInternetDialog.show();
            }
        });
    }
}
