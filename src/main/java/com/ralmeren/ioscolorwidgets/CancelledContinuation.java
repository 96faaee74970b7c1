/*
 * Records a cancelled continuation as an exceptional completion, using a CancellationException
 * that names the continuation when no cause is given.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends ExceptionalCompletion {
  public static final AtomicIntegerFieldUpdater RESUMED_UPDATER =
          AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed");
  /**
   * Must remain a volatile int named _resumed, because RESUMED_UPDATER finds it by that name
   * through reflection.
   */
  private volatile int _resumed = 0;

  public CancelledContinuation(Continuation continuation, Throwable cause, boolean handled) {
    super(
            handled,
            cause != null
                    ? cause
                    : new CancellationException(
                    "Continuation " + continuation + " was cancelled normally"));
  }
}
