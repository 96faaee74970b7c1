/*
 * Resumption frame for SuspendTarget.execute: invokeSuspend saves the resumed value in result,
 * sets the sign bit of label, and calls execute again with this frame.
 */
package com.ralmeren.ioscolorwidgets;

public final class SuspendContinuation extends ContinuationBase {
  public SuspendTarget target;
  public Object result;
  public int label;
  public final SuspendTarget owner;

  public SuspendContinuation(SuspendTarget owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.execute(this);
  }
}
