package com.ralmeren.ioscolorwidgets;

/**
 * A step of a suspending function. resumeWith runs invokeSuspend with the result; unless the step
 * suspends again (returns SUSPENDED), its return value or thrown exception goes to completion.
 */
public abstract class ContinuationBase implements Continuation {
    public static final Object SUSPENDED = new Object() {
        @Override
        public String toString() {
            return "COROUTINE_SUSPENDED";
        }
    };
    public final Continuation completion;

    public ContinuationBase(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == SUSPENDED) {
                return;
            }
        } catch (Throwable t) {
            outcome = t;
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
