/*
 * Immutable numerator and denominator pair that prints as "n/d". The pair is never reduced or
 * sign-normalized, so 2/4 prints "2/4" and 1/-2 prints "1/-2".
 */
package com.ralmeren.ioscolorwidgets;

public final class Fraction {
    public final long denominator;
    public final long numerator;

    // A zero denominator yields 0/1.
    public Fraction(long numerator, long denominator) {
        if (denominator == 0) {
            this.numerator = 0L;
            this.denominator = 1L;
            return;
        }
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public final String toString() {
        return this.numerator + "/" + this.denominator;
    }
}
