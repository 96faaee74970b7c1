package com.ralmeren.ioscolorwidgets;

import java.util.Collections;
import java.util.List;

/** List factories. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** An immutable list of the one element. */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
