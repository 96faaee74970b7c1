package com.ralmeren.ioscolorwidgets;

import java.nio.ByteBuffer;

/**
 * A table inside a flat buffer: the table starts at position in buffer, and a table of field
 * offsets (the vtable) sits before it at the distance stored in its first four bytes.
 */
public class BaseFragmentState {
    public ByteBuffer buffer;
    public int position;

    /**
     * Returns the offset of the field at vtableOffset from the table's start, or 0 when the table
     * does not hold that field.
     */
    public final int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
