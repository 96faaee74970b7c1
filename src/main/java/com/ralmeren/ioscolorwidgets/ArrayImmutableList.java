/*
 * Serves indexed reads from an array that may be longer than the list it represents.
 */
package com.ralmeren.ioscolorwidgets;

/** An immutable list of the first size entries of array. */
public final class ArrayImmutableList extends ImmutableList {
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0], 0);
    public final transient Object[] array;
    public final transient int size;

    public ArrayImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // Bounds come from size, not array.length: an array of 5 with size 3 rejects index 3, and
        // EMPTY rejects every index.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
