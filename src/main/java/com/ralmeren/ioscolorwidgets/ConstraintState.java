package com.ralmeren.ioscolorwidgets;

/** The current state of a tracked constraint (battery, network, storage...). */
public final class ConstraintState {
    public volatile Object value;
}
