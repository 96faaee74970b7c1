package com.ralmeren.ioscolorwidgets;

/** An integer operation: how two values combine, and the unit value for a given value. */
public abstract class IntBinaryOperation {
    public abstract int modulo(int a, int b);

    public abstract int unit(int a);
}
