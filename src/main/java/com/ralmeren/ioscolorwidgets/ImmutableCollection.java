package com.ralmeren.ioscolorwidgets;

import java.util.AbstractCollection;
import java.util.Collection;

/**
 * A collection that refuses every change. copyIntoArray writes the elements into an array;
 * isPartialView tells whether it is a view over another structure's storage.
 */
public abstract class ImmutableCollection extends AbstractCollection {
    public abstract int copyIntoArray(Object[] array);

    public abstract boolean isPartialView();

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
}
