package com.ralmeren.ioscolorwidgets;

/**
 * Delayed actions, chosen by mode. 16 and 17: the app's exit (after finishAffinity from the exit
 * dialog or its "tap to exit"): ends the process.
 */
public final class ActionRunnable implements Runnable {
    public final Object owner;
    public final int mode;

    public ActionRunnable(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 16:
            case 17:
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            default:
                break;
        }
    }
}
