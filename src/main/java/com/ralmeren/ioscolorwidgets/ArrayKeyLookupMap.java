/*
 * Maps keys[i] to values[i] by scanning the arrays in order, so each lookup takes time linear in
 * size.
 */
package com.ralmeren.ioscolorwidgets;

/** Keys and values in two parallel arrays of length size; lookup compares keys with equals. */
public final class ArrayKeyLookupMap extends KeyLookupMap {
    public final Object[] keys;
    public final Object[] values;
    public final int size;

    public ArrayKeyLookupMap(Object[] keys, Object[] values) {
        // Equal lengths let get use the index found in keys to read values.
        if (keys.length != values.length) {
            throw new IllegalArgumentException("keys and values differ in length");
        }
        this.keys = keys;
        this.values = values;
        this.size = keys.length;
    }

    @Override
    public Object get(Object key) {
        if (key == null) {
            return null;
        }
        // The scan returns at the first equal key, so a duplicate key later in keys is never
        // reached.
        for (int i = 0; i < size; i++) {
            if (key.equals(keys[i])) {
                return values[i];
            }
        }
        return null;
    }
}
