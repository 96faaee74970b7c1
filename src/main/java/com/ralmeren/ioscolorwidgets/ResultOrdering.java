/*
 * Orders objects by first mapping each through a key function and then comparing the two keys with
 * a wrapped ordering. Equality, hashing and the text form all depend only on that function and
 * that ordering. Two instances built from equal parts therefore compare, hash and print alike.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.Serializable;
import java.util.Arrays;

public final class ResultOrdering extends Ordering implements Serializable {
    public final Function keyFunction;
    public final Ordering ordering;

    public ResultOrdering(KeyExtractor keyExtractor, Ordering ordering) {
        keyFunction = keyExtractor;
        this.ordering = ordering;
    }

    @Override
    public final int compare(Object left, Object right) {
        Function function = keyFunction;
        // The function runs once per argument on every comparison; with a length key, "ab" against
        // "c" returns the wrapped ordering's result for 2 against 1.
        return ordering.compare(function.apply(left), function.apply(right));
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResultOrdering)) {
            return false;
        }
        ResultOrdering resultordering = (ResultOrdering) obj;
        Function function = keyFunction;
        Function function1 = resultordering.keyFunction;
        // Both parts must match; an equal function with a different ordering gives false.
        if (!function.equals(function1) || !ordering.equals(resultordering.ordering)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances get equal hashes.
        return Arrays.hashCode(new Object[]{keyFunction, ordering});
    }

    @Override
    public final String toString() {
        String orderingText = String.valueOf(ordering);
        String functionText = String.valueOf(keyFunction);
        // The extra 13 is ".onResultOf(" (12 chars) plus ")" (1), so the builder never needs to
        // grow.
        StringBuilder stringbuilder = new StringBuilder(orderingText.length() + 13 + functionText.length());
        stringbuilder.append(orderingText);
        stringbuilder.append(".onResultOf(");
        stringbuilder.append(functionText);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
