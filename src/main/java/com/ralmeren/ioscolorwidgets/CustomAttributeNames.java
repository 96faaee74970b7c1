package com.ralmeren.ioscolorwidgets;

/** Entries of NetworkRequestMetric's custom attributes map: string to string. */
public final class CustomAttributeNames {
    public static final MapEntryMetadata ATTRIBUTE_NAME_CONVERTER =
            new MapEntryMetadata(FieldType.STRING, "", FieldType.STRING, "");

    private CustomAttributeNames() {
    }
}
