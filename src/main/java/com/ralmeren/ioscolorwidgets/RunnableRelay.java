package com.ralmeren.ioscolorwidgets;

/** Posted by a clear-text icon to bring it up to date with its field's text and focus. */
public final class RunnableRelay implements Runnable {
    public final Object owner;
    public final int kind;

    public RunnableRelay(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) owner;
        delegate.animateIcon(delegate.shouldShowClearIcon());
    }
}
