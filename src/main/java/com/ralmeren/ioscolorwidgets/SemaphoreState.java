package com.ralmeren.ioscolorwidgets;

/** A named sentinel; two states are equal only if they are the same object. */
public final class SemaphoreState {
    public final String symbol;

    public SemaphoreState(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
