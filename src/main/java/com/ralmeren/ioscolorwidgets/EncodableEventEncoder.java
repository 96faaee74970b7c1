package com.ralmeren.ioscolorwidgets;

/** Encoder of EncodableEvent, which has no fields: it writes none. */
public final class EncodableEventEncoder implements Encoder {
    public static final EncodableEventEncoder INSTANCE = new EncodableEventEncoder();

    private EncodableEventEncoder() {
    }

    @Override
    public void encode(Object obj, Object context) {
        EncodableEvent value = (EncodableEvent) obj;
    }
}
