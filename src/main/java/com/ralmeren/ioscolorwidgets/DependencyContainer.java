package com.ralmeren.ioscolorwidgets;

/** Resolves a dependency by its qualified type; null when it has none. */
public interface DependencyContainer {
    Object get(QualifiedType type);
}
