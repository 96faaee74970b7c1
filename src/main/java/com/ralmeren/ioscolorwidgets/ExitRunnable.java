package com.ralmeren.ioscolorwidgets;

import android.os.Process;

/**
 * Posted after finishAffinity() when the user leaves from home: ends the app's process. The mode
 * only tells which exit path posted it.
 */
public final class ExitRunnable implements Runnable {
    public final int mode;

    public ExitRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        Process.killProcess(Process.myPid());
    }
}
