package com.ralmeren.ioscolorwidgets;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map field. EMPTY is shared and immutable; a map refuses changes once isMutable is false. */
public final class ProtoMapField extends LinkedHashMap {
    public static final ProtoMapField EMPTY = new ProtoMapField();

    static {
        EMPTY.makeImmutable();
    }

    public boolean isMutable = true;

    public ProtoMapField() {
    }

    private ProtoMapField(Map source) {
        super(source);
    }

    /** A mutable map with the same entries (an empty one for an empty map). */
    public ProtoMapField mutableCopy() {
        return isEmpty() ? new ProtoMapField() : new ProtoMapField(this);
    }

    public void makeImmutable() {
        isMutable = false;
    }

    private void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        ensureMutable();
        if (key == null || value == null) {
            throw new NullPointerException("map keys and values must not be null");
        }
        return super.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }
}
