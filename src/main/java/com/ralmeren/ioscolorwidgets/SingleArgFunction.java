package com.ralmeren.ioscolorwidgets;

/** A function of one argument. */
public interface SingleArgFunction {
    Object invoke(Object argument);
}
