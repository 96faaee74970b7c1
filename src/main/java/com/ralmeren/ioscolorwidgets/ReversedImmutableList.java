/*
 * Presents an ImmutableList backwards without copying it, mapping each index onto forward.
 */
package com.ralmeren.ioscolorwidgets;

/** A view of forward in reverse order. */
public final class ReversedImmutableList extends ImmutableList {
    public final transient ImmutableList forward;

    public ReversedImmutableList(ImmutableList forward) {
        this.forward = forward;
    }

    @Override
    public Object get(int index) {
        int size = size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        // Index i maps to size-1-i: with size 3, index 0 reads forward's element 2.
        return forward.get(size - 1 - index);
    }

    @Override
    public int size() {
        return forward.size();
    }

    @Override
    public ImmutableList reverse() {
        // Reversing twice hands back the original list instead of a new view.
        return forward;
    }
}
