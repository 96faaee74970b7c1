package com.ralmeren.ioscolorwidgets;

/** Provides an instance (DataHolder's provider role: the package name of a provided context). */
public interface InstanceFactory {
    Object get();
}
