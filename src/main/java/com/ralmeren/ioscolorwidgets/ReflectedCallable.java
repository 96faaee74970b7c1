package com.ralmeren.ioscolorwidgets;

/** A callable (function or property) described by reflection. */
public interface ReflectedCallable {
    String getName();
}
