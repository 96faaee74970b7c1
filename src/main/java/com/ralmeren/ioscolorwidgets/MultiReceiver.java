/*
 * Receives broadcasts and branches on the kind fixed at construction. Kind 0 asks its
 * ModeReceiverRegistration's screen to refresh its state. Kind 1 forwards each non-null intent to
 * an IntentHandler. Any other kind, such as the 3 set by the MessagingHolder constructor, works
 * with registerNetworkReceiver: once the holder is ready after a connectivity change, it enqueues
 * a Firebase Messaging task with no delay, unregisters itself and drops the holder. After that,
 * later broadcasts are ignored.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MultiReceiver extends BroadcastReceiver {
    public final int kind;
    public Object target;

    public MultiReceiver(MessagingHolder holder) {
        this.kind = 3;
        this.target = holder;
    }

    /**
     * Requires a MessagingHolder target, and registers on that holder's host context rather than
     * on the context passed to onReceive.
     */
    public final void registerNetworkReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        MessagingHolder msgHolder = (MessagingHolder) this.target;
        msgHolder.host.context.registerReceiver(this, intentFilter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                ModeReceiverRegistration modeReceiverRegistration = (ModeReceiverRegistration) this.target;
                switch (modeReceiverRegistration.mode) {
                    case 0:
                        modeReceiverRegistration.screen.refreshState(true, true);
                        return;
                    default:
                        modeReceiverRegistration.screen.refreshState(true, true);
                        return;
                }
            case 1:
                if (intent != null) {
                    ((IntentHandler) this.target).handleIntent(intent);
                    return;
                }
                return;
            default:
                Object obj = this.target;
                // A cleared target means the one-shot work has already run, so further broadcasts
                // fall through.
                if (obj != null && ((MessagingHolder) obj).isReady()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    }
                    MessagingHolder msgHolder = (MessagingHolder) this.target;
                    msgHolder.host.getClass();
                    FirebaseMessaging.enqueueTaskWithDelaySeconds(msgHolder, 0L);
                    MessagingHolder msgHolder2 = (MessagingHolder) this.target;
                    // Unregistering before clearing the target ensures the holder is still
                    // reachable for the lookup of its context.
                    msgHolder2.host.context.unregisterReceiver(this);
                    this.target = null;
                    return;
                }
                return;
        }
    }

    /**
     * Used for kinds 0 and 1, where the target is a ModeReceiverRegistration or an IntentHandler
     * respectively.
     */
    public MultiReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
