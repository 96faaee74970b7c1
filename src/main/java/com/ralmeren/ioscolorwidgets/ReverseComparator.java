/*
 * Orders Comparable values from largest to smallest by swapping the arguments of compareTo.
 */
package com.ralmeren.ioscolorwidgets;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

/** Natural order reversed; reversed() gives NaturalOrderComparator back. */
public final class ReverseComparator implements Comparator {
    public static final ReverseComparator INSTANCE = new ReverseComparator();

    @Override
    public int compare(Object a, Object b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // With a=1 and b=2 this returns 2.compareTo(1), which is positive, so 2 sorts first.
        return ((Comparable) b).compareTo(a);
    }

    @Override
    public Comparator reversed() {
        return NaturalOrderComparator.INSTANCE;
    }
}
