package com.ralmeren.ioscolorwidgets;

import java.util.AbstractList;

/** A ProtoList that refuses changes (UnsupportedOperationException) once isMutable is false. */
public abstract class AbstractProtoList extends AbstractList implements ProtoList {
    public boolean isMutable = true;

    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    protected final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
