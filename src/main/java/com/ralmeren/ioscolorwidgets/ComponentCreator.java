package com.ralmeren.ioscolorwidgets;

/** Creates a component from the dependencies the container resolves. */
public interface ComponentCreator {
    Object provide(DependencyContainer container);
}
