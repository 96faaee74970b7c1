/*
 * Base class giving default behavior for a mix of listener callbacks and compare-and-set hooks;
 * subclasses override only what they need. Each secondary method routes through a primary one.
 * casStateValue calls casValue, casStateRef calls casNodeRef, casStateCounter calls casNodeState,
 * and the lazySetCounter methods call lazySetNext and lazySetThread. Overriding a primary
 * therefore changes both names. Primaries that are not overridden throw
 * UnsupportedOperationException, and the callbacks do nothing.
 */
package com.ralmeren.ioscolorwidgets;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class AbstractStateBase implements FutureListener
{
    public String getTag() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getName() {
        return null;
    }

    public final void postTypefaceToMainThread(final Typeface typeface) {
        // Builds a new Handler on the main Looper on each call, so the DispatchRunnable runs later
        // on the UI thread whatever thread calls this. The constant 2 is passed to
        // DispatchRunnable unchanged.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(2, this, typeface));
    }



    @Override
    public void onStartCallback() {
    }

    @Override
    public void onEndCallback() {
    }

    public AbstractStateBase() {
    }

    public AbstractStateBase(final AnalyticsLogger analyticsLogger) {
    }

    public AbstractStateBase(final Object o) {
    }

    /**
     * Succeeds only where a subclass overrides casValue; otherwise the delegated call throws.
     */
    public boolean casStateValue(final AbstractFuture p0, final Object p1, final Object p2) { return casValue(p0, p1, p2); }

    public boolean casNodeRef(final AbstractFuture p0, final TaskNode p1, final TaskNode p2) { throw new UnsupportedOperationException(); }

    public boolean casStateRef(final AbstractFuture p0, final TaskNode p1, final TaskNode p2) { return casNodeRef(p0, p1, p2); }

    public boolean casValue(final AbstractFuture p0, final Object p1, final Object p2) { throw new UnsupportedOperationException(); }

    public boolean casNodeState(final AbstractFuture p0, final WaiterNode p1, final WaiterNode p2) { throw new UnsupportedOperationException(); }

    public boolean casStateCounter(final AbstractFuture p0, final WaiterNode p1, final WaiterNode p2) { return casNodeState(p0, p1, p2); }

    public void onFrame(final float p0, final float p1, final FrameCallback p2) {}

    public void onFontRetrievalFailed(final int p0) {}

    public void onFontRetrieved(final Typeface p0, final boolean p1) {}

    public void onFontRetrieved(final Typeface p0) {}

    public void lazySetNext(final WaiterNode p0, final WaiterNode p1) { throw new UnsupportedOperationException(); }

    public void lazySetThread(final WaiterNode p0, final Thread p1) { throw new UnsupportedOperationException(); }

    public void lazySetCounterNext(final WaiterNode p0, final WaiterNode p1) { lazySetNext(p0, p1); }

    public void lazySetCounterThread(final WaiterNode p0, final Thread p1) { lazySetThread(p0, p1); }

    public final void postIntToMainThread(final int n) {
        // Uses the same main-thread posting as postTypefaceToMainThread, handing n and 0 to
        // IntDispatchRunnable.
        new Handler(Looper.getMainLooper()).post(new IntDispatchRunnable(n, 0, this));
    }
}
