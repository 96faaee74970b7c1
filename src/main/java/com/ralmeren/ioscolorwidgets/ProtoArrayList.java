/*
 * A proto list backed by an ArrayList, with a shared EMPTY instance. Every mutating method checks
 * mutability first. add and remove bump modCount because they change the size, while set, which
 * keeps the size, does not.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.ArrayList;

/** An array-backed ProtoList. EMPTY is shared and immutable. */
public final class ProtoArrayList extends AbstractProtoList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(0);

    static {
        // EMPTY is frozen once at class load, so ensureIsMutable rejects any add, set or remove on
        // it.
        EMPTY.makeImmutable();
    }

    private final ArrayList elements;

    public ProtoArrayList(int capacity) {
        elements = new ArrayList(capacity);
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        return elements.set(index, element);
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        modCount++;
        return elements.remove(index);
    }
}
