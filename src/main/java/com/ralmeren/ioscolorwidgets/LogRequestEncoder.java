package com.ralmeren.ioscolorwidgets;

import java.io.IOException;

public final class LogRequestEncoder implements Encoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final EncoderField logRequestKey = EncoderField.of("logRequest");

    /**
     * obj must be a LogRequestBatchImpl and obj2 an EncoderContext, or the casts throw
     * ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((EncoderContext) obj2).add(logRequestKey, ((LogRequestBatchImpl) ((LogRequestBatch) obj)).logRequests);
    }
}
