package com.ralmeren.ioscolorwidgets;

/** Extensions known while parsing (the empty registry: ProtoExtensionRegistry.getEmpty). */
public abstract class ExtensionProvider {
}
