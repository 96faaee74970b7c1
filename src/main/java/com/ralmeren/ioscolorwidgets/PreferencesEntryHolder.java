package com.ralmeren.ioscolorwidgets;

/** Entries of PreferencesMessage's map: string key, ValueMessage value. */
public final class PreferencesEntryHolder {
    public static final MapEntryMetadata defaultEntry =
            new MapEntryMetadata(FieldType.STRING, "", FieldType.MESSAGE, ValueMessage.getDefaultInstance());

    private PreferencesEntryHolder() {
    }
}
