/*
 * Read-only random-access list whose queries, equality, hashing and iteration are all built on
 * get(i) and size(). Views come from SubImmutableList and ReversedImmutableList wrapping this
 * list, and iterators from IndexedListIterator over it. Empty results share
 * ArrayImmutableList.EMPTY and EMPTY_ITERATOR instead of new objects. The indexed mutators here
 * all throw UnsupportedOperationException.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList extends ReadOnlyCollection implements List, RandomAccess {
    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(ArrayImmutableList.EMPTY, 0);

    /**
     * A count of zero returns the shared empty list whatever the array holds; otherwise the array
     * and the count are wrapped.
     */
    public static ArrayImmutableList fromArray(int i, Object[] objArr) {
        if (i == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new ArrayImmutableList(objArr, i);
    }

    @Override
    public int copyInto(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[0 + i] = get(i);
        }
        return size + 0;
    }

    public ImmutableList reverse() {
        // A list of zero or one element reads the same reversed, so it is returned as is.
        if (size() <= 1) {
            return this;
        }
        return new ReversedImmutableList(this);
    }

    @Override // java.util.List
    public final IndexedListIterator listIterator(int i) {
        ChronologyUtils.
                checkPositionIndex(i, size());
        // On an empty list the only valid index is 0, so one shared iterator can serve every such
        // call.
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new IndexedListIterator(this, i);
    }

    @Override // java.util.List
    public ImmutableList subList(int fromIndex, int toIndex) {
        ChronologyUtils.
                checkPositionIndexes(fromIndex, toIndex, size());
        // Example: on a list of 5, subList(1, 3) gives a view of length 2 at offset 1. A full
        // range returns this list, and an empty range returns the shared empty list.
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new SubImmutableList(this, fromIndex, length);
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public boolean contains(Object obj) {
        // Null is never found, because indexOf returns -1 for it without scanning.
        return indexOf(obj) >= 0;
    }

    @Override // java.util.Collection
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared by index. Other lists are compared by walking both
        // iterators, which end together because the sizes already match.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Objects.equals(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator thisIterator = iterator();
        Iterator otherIterator = list.iterator();
        // The loop returns false at the first unequal pair, and true only when both iterators run
        // out together.
        do {
            if (!thisIterator.hasNext()) {
                return !otherIterator.hasNext();
            }
        } while (otherIterator.hasNext() && Objects.equals(thisIterator.next(), otherIterator.next()));
        return false;
    }

    @Override // java.util.Collection
    public final int hashCode() {
        int size = size();
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            // The double complement leaves the value unchanged, so this is the usual List hash.
            // Start at 1, then multiply by 31 and add each element's hash; one element a gives 31
            // + a.hashCode().
            hashCode = ~(~((hashCode * 31) + get(i).hashCode()));
        }
        return hashCode;
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scanning from the end returns the highest matching index.
        for (int i = size() - 1; i >= 0; i--) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
