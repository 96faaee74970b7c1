/*
 * Stateless singleton encoder that writes a log request batch as a single logRequest field
 * containing the batch's logRequests collection.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectFieldEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldKey logRequestKey = FieldKey.of("logRequest");

    /**
     * obj must be a LogRequestBatchImpl and obj2 an EncodingContext, otherwise the casts throw
     * ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((EncodingContext) obj2).add(logRequestKey, ((LogRequestBatchImpl) ((LogRequestBatch) obj)).logRequests);
    }
}
