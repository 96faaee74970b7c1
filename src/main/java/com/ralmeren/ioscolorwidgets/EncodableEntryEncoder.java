package com.ralmeren.ioscolorwidgets;

/** Encoder of EncodableEntry, which has no fields: it writes none. */
public final class EncodableEntryEncoder implements Encoder {
    public static final EncodableEntryEncoder INSTANCE = new EncodableEntryEncoder();

    private EncodableEntryEncoder() {
    }

    @Override
    public void encode(Object obj, Object context) {
        EncodableEntry value = (EncodableEntry) obj;
    }
}
