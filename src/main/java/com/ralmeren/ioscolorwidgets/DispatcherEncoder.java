package com.ralmeren.ioscolorwidgets;

/** Encoder of Dispatcher, which has no fields: it writes none. */
public final class DispatcherEncoder implements Encoder {
    public static final DispatcherEncoder INSTANCE = new DispatcherEncoder();

    private DispatcherEncoder() {
    }

    @Override
    public void encode(Object obj, Object context) {
        Dispatcher value = (Dispatcher) obj;
    }
}
