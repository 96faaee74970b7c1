package com.ralmeren.ioscolorwidgets;

import android.util.Log;

/**
 * Work launched when the session service reports a new session id: makes it the current session.
 */
public final class SessionUpdateAction implements Runnable {
    /** The session the service reported last, or null before the first report. */
    public static volatile SessionDetails current;

    public final String sessionId;
    public final Object continuation;

    public SessionUpdateAction(String sessionId, Object continuation) {
        this.sessionId = sessionId;
        this.continuation = continuation;
    }

    @Override
    public void run() {
        Log.d("SessionLifecycleClient", "Session update received: " + sessionId);
        current = new SessionDetails(sessionId);
    }
}
