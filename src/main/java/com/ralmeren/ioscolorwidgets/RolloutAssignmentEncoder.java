/*
 * Stateless singleton encoder that writes a rollout assignment as four named fields.
 * rolloutVariant, parameterKey and parameterValue go through add, and templateVersion goes through
 * addNumber. The field keys are built once as static constants and are shared by every encode
 * call.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectFieldEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldKey rolloutVariantKey = FieldKey.of("rolloutVariant");
    public static final FieldKey parameterKeyField = FieldKey.of("parameterKey");
    public static final FieldKey parameterValueField = FieldKey.of("parameterValue");
    public static final FieldKey templateVersionField = FieldKey.of("templateVersion");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RolloutEntry rolloutAssignment = (RolloutEntry) obj;
        EncodingContext context = (EncodingContext) obj2;
        // obj is cast to RolloutEntry and then to RolloutEntryData, so only RolloutEntryData
        // instances encode, and any other type throws ClassCastException.
        RolloutEntryData data = (RolloutEntryData) rolloutAssignment;
        context.add(rolloutVariantKey, data.rolloutVariant);
        context.add(parameterKeyField, data.parameterKey);
        context.add(parameterValueField, data.parameterValue);
        // templateVersion is written with addNumber, unlike the other three fields, which use add.
        context.addNumber(templateVersionField, data.templateVersion);
    }
}
