/*
 * Integer remainder operation whose unit is 1 for any argument.
 */
package com.ralmeren.ioscolorwidgets;

public final class IntModuloOperation extends IntBinaryOperation {
    @Override
    public final int modulo(int i, int i2) {
        return i % i2;
    }

    @Override
    public final int unit(int i) {
        return 1;
    }
}
