/*
 * Keeps at most one broadcast receiver registered on the host's context. register always drops any
 * earlier receiver, picks an intent filter from the mode, and registers a fresh kind-0
 * MultiReceiver, which refreshes the screen state when a matching broadcast arrives. Mode 0
 * listens for power-save changes; any other mode listens for time, time-zone and per-minute tick
 * broadcasts.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.IntentFilter;

public abstract class BroadcastRegistration {
    public MultiReceiver receiver;
    public final ScreenHost host;

    public BroadcastRegistration(ScreenHost screenHost) {
        this.host = screenHost;
    }

    public abstract int getMode();

    /**
     * Does nothing when no receiver is held, so it may be called more than once.
     */
    public final void unregister() {
        MultiReceiver multiReceiver = this.receiver;
        if (multiReceiver != null) {
            try {
                this.host.context.unregisterReceiver(multiReceiver);
            } catch (IllegalArgumentException unused) {
            }
            this.receiver = null;
        }
    }

    public final void register() {
        IntentFilter intentFilter;
        // Unregistering first prevents repeated register calls from leaving two registrations
        // live.
        unregister();
        switch (((ModeReceiverRegistration) this).mode) {
            case 0:
                intentFilter = new IntentFilter();
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                break;
            default:
                intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.TIME_SET");
                intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
                intentFilter.addAction("android.intent.action.TIME_TICK");
                break;
        }
        if (intentFilter.countActions() != 0) {
            if (this.receiver == null) {
                // Because unregister nulls the field, each register call creates a new kind-0
                // receiver bound to this object.
                this.receiver = new MultiReceiver(this, 0);
            }
            this.host.context.registerReceiver(this.receiver, intentFilter);
        }
    }
}
