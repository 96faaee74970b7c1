package com.ralmeren.ioscolorwidgets;

import java.util.ArrayList;

/** A list to be filled, sized for capacity elements (map entries are added as Map.Entry). */
public final class ListHolder {
    public final ArrayList list;

    public ListHolder(int capacity) {
        this.list = new ArrayList(capacity);
    }
}
