package com.ralmeren.ioscolorwidgets;

import java.util.List;

/** A repeated field's list; it can be made immutable once parsing or building is done. */
public interface ProtoList extends List {
    void makeImmutable();
}
