package com.ralmeren.ioscolorwidgets;

/** A property read as a no-argument function. */
public interface PropertyAccessor {
    Object invoke();
}
