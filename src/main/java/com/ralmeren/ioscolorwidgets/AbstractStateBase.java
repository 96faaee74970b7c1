package com.ralmeren.ioscolorwidgets;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

/**
 * The name getters return null and the callbacks do nothing by default. Subclasses supply the CAS
 * and lazy-write operations.
 */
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

    /**
     * Delivery always happens on the main looper, whatever thread calls this. A new Handler is
     * created on each call.
     */
    public final void postTypefaceToMainThread(final Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(2, this, typeface));
    }



    @Override
    public void onStartCallback() {
    }

    @Override
    public void onEndCallback() {
    }

    /**
     * The argument is ignored.
     */
    public AbstractStateBase(final AnalyticsLogger analyticsLogger) {
    }

    /**
     * The argument is ignored. super(null) in subclasses resolves to the AnalyticsLogger overload.
     */
    public AbstractStateBase(final Object o) {
    }

    public abstract boolean casStateValue(final StateHolder p0, final Object p1, final Object p2);

    public abstract boolean casNodeRef(final AbstractFuture p0, final TaskNode p1, final TaskNode p2);

    public abstract boolean casStateRef(final StateHolder p0, final RefHolder p1, final RefHolder p2);

    public abstract boolean casValue(final AbstractFuture p0, final Object p1, final Object p2);

    public abstract boolean casNodeState(final AbstractFuture p0, final WaiterNode p1, final WaiterNode p2);

    public abstract boolean casStateCounter(final StateHolder p0, final CounterHolder p1, final CounterHolder p2);

    public abstract void onFrame(final float p0, final float p1, final FrameCallback p2);

    public abstract void onIntChanged(final int p0);

    public abstract void onTypefaceStyle(final Typeface p0, final boolean p1);

    public abstract void onTypeface(final Typeface p0);

    public abstract void lazySetNext(final WaiterNode p0, final WaiterNode p1);

    public abstract void lazySetThread(final WaiterNode p0, final Thread p1);

    public abstract void lazySetCounterNext(final CounterHolder p0, final CounterHolder p1);

    public abstract void lazySetCounterThread(final CounterHolder p0, final Thread p1);

    /**
     * Returns before the runnable runs, so the value arrives on the main thread later.
     */
    public final void postIntToMainThread(final int n) {
        new Handler(Looper.getMainLooper()).post(new IntDispatchRunnable(n, 0, this));
    }
}
