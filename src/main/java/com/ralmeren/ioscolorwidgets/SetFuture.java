package com.ralmeren.ioscolorwidgets;

import com.google.common.util.concurrent.ListenableFuture;

/** Placeholder value of owner while it follows future; when future finishes it copies the outcome across. */
public final class SetFuture implements Runnable {
    public final AbstractFuture owner;
    public final ListenableFuture future;

    public SetFuture(AbstractFuture owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        if (owner.value != this) {
            return;
        }
        Object value = AbstractFuture.getFutureValue(future);
        if (AbstractFuture.ATOMIC_HELPER.casValue(owner, this, value)) {
            AbstractFuture.complete(owner);
        }
    }
}
