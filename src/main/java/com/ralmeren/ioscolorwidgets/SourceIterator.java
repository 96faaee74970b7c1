/*
 * Read-only iterator over one of three sources picked by the constructor: an indexed collection
 * read through getSize and get, an array, or another iterator whose first elements are skipped.
 * Position is an index for the first two sources and a count still to skip for the third, and that
 * skipping happens lazily on the first hasNext or next. Remove always throws.
 */
package com.ralmeren.ioscolorwidgets;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class SourceIterator implements Iterator, ReadOnlyMarker {
    public final int kind;
    public final Object source;
    public int position;

    public SourceIterator(IndexedCollection collection) {
        this.kind = 0;
        this.source = collection;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position < ((IndexedCollection) this.source).getSize();
            case 1:
                return this.position < ((Object[]) this.source).length;
            default:
                while (this.position > 0) {
                    if (!((Iterator) this.source).hasNext()) {
                        break;
                    }
                    ((Iterator) this.source).next();
                    this.position--;
                }
                return ((Iterator) this.source).hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                // Checking first turns an index past the end into NoSuchElementException instead
                // of whatever get would throw.
                if (hasNext()) {
                    IndexedCollection indexedCollection = (IndexedCollection) this.source;
                    int temp = this.position;
                    this.position = temp + 1;
                    return indexedCollection.get(temp);
                }
                throw new NoSuchElementException();
            case 1:
                try {
                    Object[] objArr = (Object[]) this.source;
                    int temp2 = this.position;
                    this.position = temp2 + 1;
                    return objArr[temp2];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // The increment is undone so position stays at the array length and hasNext
                    // keeps returning false.
                    this.position--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                // Example: an offset of 2 over a, b, c skips a and b, so the first call returns c;
                // a shorter source leaves the loop early, and the call then defers to the wrapped
                // iterator's own next.
                while (this.position > 0) {
                    if (!((Iterator) this.source).hasNext()) {
                        break;
                    }
                    ((Iterator) this.source).next();
                    this.position--;
                }
                return ((Iterator) this.source).next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public SourceIterator(Object[] objArr) {
        this.kind = 1;
        Intrinsics.checkNotNull(objArr, "array");
        this.source = objArr;
    }

    public SourceIterator(OffsetCollection offsetCollection) {
        this.kind = 2;
        this.source = offsetCollection.items.iterator();
        // A zero or negative offset skips nothing, since the skip loop runs only while position is
        // above 0.
        this.position = offsetCollection.offset;
    }
}
