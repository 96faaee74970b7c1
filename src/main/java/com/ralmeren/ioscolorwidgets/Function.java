package com.ralmeren.ioscolorwidgets;

/** A function from one object to another. */
public interface Function {
    Object apply(Object input);

    @Override
    boolean equals(Object other);
}
