package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.CancellationException;

/** The context background work runs in; once cancelled it keeps the first cause. */
public class BackgroundDispatcher {
    public volatile CancellationException cancellation;

    public final boolean isCancelled() {
        return cancellation != null;
    }
}
