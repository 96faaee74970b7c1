package com.ralmeren.ioscolorwidgets;

/** The extensions PreferencesMessage parses with; the empty registry knows none. */
public final class ProtoExtensionRegistry extends ExtensionProvider {
    private static final ProtoExtensionRegistry EMPTY = new ProtoExtensionRegistry();

    private ProtoExtensionRegistry() {
    }

    public static ProtoExtensionRegistry getEmpty() {
        return EMPTY;
    }
}
