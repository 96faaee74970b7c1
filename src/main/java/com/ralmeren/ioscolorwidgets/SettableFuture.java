/*
 * Future completed from outside through set, setException or setFuture. Each one compare-and-swaps
 * value from null, so only the first completion takes effect and the others return false.
 * setFuture copies the result of a future that is already done. Otherwise it installs a SetFuture
 * placeholder that listens to the other future. If this future was already cancelled, setFuture
 * cancels the argument with the same interrupt flag.
 */
package com.ralmeren.ioscolorwidgets;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

public final class SettableFuture extends AbstractFuture {
    public final boolean setException(Throwable th) {
        Failure failure = new Failure(Objects.requireNonNull(th));
        if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, failure)) {
            AbstractFuture.complete(this);
            return true;
        }
        return false;
    }

    public final boolean set(Object obj) {
        // A null result is stored as the NULL sentinel because a null value means not yet
        // complete.
        Object newValue = obj == null ? AbstractFuture.NULL : obj;
        if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, newValue)) {
            AbstractFuture.complete(this);
            return true;
        }
        return false;
    }

    public final boolean setFuture(ListenableFuture listenableFuture) {
        Objects.requireNonNull(listenableFuture);
        // Read once into a local so the checks below all see the same value.
        Object localValue = value;
        if (localValue == null) {
            if (listenableFuture.isDone()) {
                Object futureValue = AbstractFuture.getFutureValue(listenableFuture);
                if (!AbstractFuture.ATOMIC_HELPER.casValue(this, null, futureValue)) {
                    return false;
                }
                AbstractFuture.complete(this);
                return true;
            }
            // Installing the placeholder counts as setting this future, so later set or
            // setException calls fail.
            SetFuture setFuture = new SetFuture(this, listenableFuture);
            if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, setFuture)) {
                try {
                    listenableFuture.addListener(setFuture, DirectExecutor2.INSTANCE);
                } catch (Throwable th) {
                    Failure failure;
                    try {
                        failure = new Failure(th);
                    } catch (Throwable th2) {
                        failure = Failure.FALLBACK_INSTANCE;
                    }
                    // Swaps only from the placeholder, so a result that arrived in the meantime is
                    // not overwritten; the method still returns true.
                    AbstractFuture.ATOMIC_HELPER.casValue(this, setFuture, failure);
                }
                return true;
            }
            // Another thread set the value first; re-read it
            localValue = value;
        }
        if (localValue instanceof Cancellation) {
            listenableFuture.cancel(((Cancellation) localValue).wasInterrupted);
        }
        return false;
    }
}
