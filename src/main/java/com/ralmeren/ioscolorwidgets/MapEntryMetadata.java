package com.ralmeren.ioscolorwidgets;

/** The key and value types of a map field's entries, with the defaults of an entry's absent parts. */
public final class MapEntryMetadata {
    public final FieldType keyType;
    public final Object defaultKey;
    public final FieldType valueType;
    public final Object defaultValue;

    public MapEntryMetadata(FieldType keyType, Object defaultKey, FieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
