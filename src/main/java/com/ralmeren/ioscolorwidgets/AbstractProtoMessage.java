package com.ralmeren.ioscolorwidgets;

import java.util.List;

/** Helpers shared by messages. */
public abstract class AbstractProtoMessage {
    /** Appends values to list; a null element throws NullPointerException naming its index. */
    public static void addAll(Iterable values, List list) {
        int index = 0;
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + index + " is null.");
            }
            list.add(value);
            index++;
        }
    }
}
