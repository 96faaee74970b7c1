package com.ralmeren.ioscolorwidgets;

/** Delivers value to target.onFontRetrievalFailed when run (kind 0 is the only kind). */
public final class IntDispatchRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final AbstractStateBase target;

    public IntDispatchRunnable(int value, int kind, AbstractStateBase target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        target.onFontRetrievalFailed(value);
    }
}
