/*
 * An immutable set that answers membership through a key lookup map. It iterates and copies
 * through a parallel list, so both must hold the same elements.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableCollection {
    public final transient ImmutableList asList;
    public final transient KeyLookupMap map;

    public RegularImmutableSet(KeyLookupMap map, ArrayImmutableList list) {
        this.map = map;
        this.asList = list;
    }

    @Override
    public final boolean contains(Object obj) {
        // An element counts as present when the map returns a non-null value for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        return this.asList.copyInto(objArr);
    }

    @Override
    public final Iterator iterator() {
        // Iteration follows the list's order, starting at index 0.
        return this.asList.listIterator(0);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        // The size comes from the map, not the list. The map must therefore be an
        // ArrayKeyLookupMap, and its size must match the list's length.
        return ((ArrayKeyLookupMap) this.map).size;
    }
}
