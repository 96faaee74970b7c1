package com.ralmeren.ioscolorwidgets;

import java.util.Comparator;

/** A Comparator that can be combined with key functions (see ResultOrdering). */
public abstract class Ordering implements Comparator {
    @Override
    public abstract int compare(Object left, Object right);
}
