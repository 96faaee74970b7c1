/*
 * Holds an iterable and a count of leading elements to skip. The constructor rejects a negative
 * count with an IllegalArgumentException.
 */
package com.ralmeren.ioscolorwidgets;

/** items with the first offset elements skipped. */
public final class OffsetCollection {
    public final Iterable items;
    public final int offset;

    public OffsetCollection(Iterable items, int offset) {
        if (offset < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + offset + '.');
        }
        this.items = items;
        this.offset = offset;
    }
}
