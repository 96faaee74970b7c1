package com.ralmeren.ioscolorwidgets;

/** Where an encoder writes its fields (EncoderContext), as the log and rollout encoders see it. */
public interface EncodingContext {
    EncodingContext add(EncoderField field, Object value);

    EncodingContext addNumber(EncoderField field, long value);
}
