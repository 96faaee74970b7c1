package com.ralmeren.ioscolorwidgets;

/** Encoder of EncodableRecord, which has no fields: it writes none. */
public final class EncodableRecordEncoder implements Encoder {
    public static final EncodableRecordEncoder INSTANCE = new EncodableRecordEncoder();

    private EncodableRecordEncoder() {
    }

    @Override
    public void encode(Object obj, Object context) {
        EncodableRecord value = (EncodableRecord) obj;
    }
}
