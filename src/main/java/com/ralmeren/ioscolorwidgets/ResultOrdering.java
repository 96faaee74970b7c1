package com.ralmeren.ioscolorwidgets;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Orders objects by comparing the keys keyFunction extracts, using the wrapped ordering.
 */
public final class ResultOrdering extends Ordering implements Serializable {
    public final Function keyFunction;
    public final Ordering ordering;

    public ResultOrdering(KeyExtractor keyExtractor, Ordering ordering2) {
        keyFunction = keyExtractor;
        ordering = ordering2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Function function = keyFunction;
        // The key function runs once per argument on every compare call.
        return ordering.compare(function.apply(obj), function.apply(obj2));
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResultOrdering)) {
            return false;
        }
        ResultOrdering resultordering = (ResultOrdering) obj;
        Function function = keyFunction;
        Function function1 = resultordering.keyFunction;
        // Both the key function and the ordering must be equal, matching the two fields hashCode
        // combines.
        if (!function.equals(function1) || !ordering.equals(resultordering.ordering)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{keyFunction, ordering});
    }

    @Override
    public final String toString() {
        String s = String.valueOf(ordering);
        String s1 = String.valueOf(keyFunction);
        // The extra 13 is ".onResultOf(" (12 chars) plus ")" (1), so the builder never grows.
        StringBuilder stringbuilder = new StringBuilder(s.length() + 13 + s1.length());
        stringbuilder.append(s);
        stringbuilder.append(".onResultOf(");
        stringbuilder.append(s1);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
