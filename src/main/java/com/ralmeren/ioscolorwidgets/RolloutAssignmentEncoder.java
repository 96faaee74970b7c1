package com.ralmeren.ioscolorwidgets;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements Encoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final EncoderField rolloutVariantKey = EncoderField.of("rolloutVariant");
    public static final EncoderField parameterKeyField = EncoderField.of("parameterKey");
    public static final EncoderField parameterValueField = EncoderField.of("parameterValue");
    public static final EncoderField templateVersionField = EncoderField.of("templateVersion");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RolloutEntry rolloutAssignment = (RolloutEntry) obj;
        EncoderContext context = (EncoderContext) obj2;
        // Casts to the concrete class, so any other RolloutEntry implementation throws
        // ClassCastException.
        RolloutEntryData data = (RolloutEntryData) rolloutAssignment;
        context.add(rolloutVariantKey, data.rolloutVariant);
        context.add(parameterKeyField, data.parameterKey);
        context.add(parameterValueField, data.parameterValue);
        // templateVersion is written with addNumber and the three other fields with add, each
        // under the key declared above.
        context.addNumber(templateVersionField, data.templateVersion);
    }
}
