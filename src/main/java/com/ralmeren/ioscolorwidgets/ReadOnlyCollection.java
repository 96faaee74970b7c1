/*
 * Base for collections that can be read but never changed: every mutating method is final and
 * throws UnsupportedOperationException. Subclasses supply only iteration, size and copyInto.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.AbstractCollection;
import java.util.Collection;

/** A collection that refuses every change; copyInto writes the elements into an array. */
public abstract class ReadOnlyCollection extends AbstractCollection {
    public abstract int copyInto(Object[] array);

    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Sizes the array from size() and lets copyInto fill it, so the two must agree on the element
     * count. The count copyInto returns is not used here.
     */
    @Override
    public Object[] toArray() {
        Object[] array = new Object[size()];
        copyInto(array);
        return array;
    }
}
