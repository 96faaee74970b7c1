/*
 * Shared comparator that orders two Comparable values by their own compareTo and rejects null
 * arguments through Kotlin's parameter checks. Its reversed view is a shared reverse comparator.
 */
package com.ralmeren.ioscolorwidgets;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public final int compare(Object a, Object b) {
        // A value that is not Comparable throws ClassCastException here, before the null checks
        // run.
        Comparable obj1 = (Comparable) a;
        Comparable obj2 = (Comparable) b;
        Intrinsics.checkNotNullParameter(obj1, "a");
        Intrinsics.checkNotNullParameter(obj2, "b");
        return obj1.compareTo(obj2);
    }

    @Override
    public final Comparator reversed() {
        return ReverseComparator.INSTANCE;
    }

}
