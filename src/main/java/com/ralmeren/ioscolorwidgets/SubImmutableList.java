/*
 * Shows a window of an existing ImmutableList by shifting each index by offset, without copying
 * elements.
 */
package com.ralmeren.ioscolorwidgets;

/** A view of length elements of parent starting at offset. */
public final class SubImmutableList extends ImmutableList {
    public final transient ImmutableList parent;
    public final transient int offset;
    public final transient int length;

    public SubImmutableList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        // Checks the index against length, not the parent's size, so index 2 of a view of length 2
        // throws even when the parent holds more.
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + length + ")");
        }
        return parent.get(index + offset);
    }

    @Override
    public int size() {
        return length;
    }
}
