package com.ralmeren.ioscolorwidgets;

/** The result of work whose constraints were unmet when it ran: it is to be retried. */
public final class ConstraintSignal {
    @Override
    public String toString() {
        return "Retry {}";
    }
}
