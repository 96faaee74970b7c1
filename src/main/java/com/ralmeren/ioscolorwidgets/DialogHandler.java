/*
 * Message handler with two modes fixed by the constructor. Mode 0 runs on the current thread's
 * looper, holds a dialog weakly, and either delivers a button click to the listener carried in the
 * message or dismisses the dialog carried in it. Mode 1 runs on the main looper and turns session
 * update messages into a background task on the given dispatcher.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class DialogHandler extends Handler {
    public final int kind;
    public final Object target;

    public DialogHandler(DialogInterface dialog) {
        super();
        this.kind = 0;
        // The weak reference lets the dialog be collected while messages are still pending; once
        // it is cleared, listeners receive null as the dialog.
        this.target = new WeakReference(dialog);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.kind) {
            case 0:
                switch (msg.what) {
                    // These are the neutral, negative and positive button codes of
                    // DialogInterface.
                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), msg.what);
                        return;
                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                        return;
                    default:
                        return;
                }
            default:
                Intrinsics.checkNotNull(msg, "msg");
                if (msg.what == 3) {
                    Bundle extras = msg.getData();
                    String update;
                    // A missing bundle and a missing extra both fall back to an empty update
                    // string.
                    if (extras == null || (update = extras.getString("SessionUpdateExtra")) == null) {
                        update = "";
                    }
                    Checks.launch(Checks.createScope((BackgroundDispatcher) this.target), null, new SessionUpdateAction(update, null), 3);
                    return;
                }
                msg.toString();
                super.handleMessage(msg);
                return;
        }
    }

    public DialogHandler(BackgroundDispatcher backgroundDispatcher) {
        super(Looper.getMainLooper());
        this.kind = 1;
        Intrinsics.checkNotNull(backgroundDispatcher, "backgroundDispatcher");
        this.target = backgroundDispatcher;
    }
}
