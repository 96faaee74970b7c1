package com.ralmeren.ioscolorwidgets;

/** Encoder of EncodableExtension, which has no fields: it writes none. */
public final class EncodableExtensionEncoder implements Encoder {
    public static final EncodableExtensionEncoder INSTANCE = new EncodableExtensionEncoder();

    private EncodableExtensionEncoder() {
    }

    @Override
    public void encode(Object obj, Object context) {
        EncodableExtension value = (EncodableExtension) obj;
    }
}
