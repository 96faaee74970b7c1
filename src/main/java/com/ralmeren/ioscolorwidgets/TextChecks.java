/*
 * Compares characters in place, without copying a substring.
 */
package com.ralmeren.ioscolorwidgets;

/** Text tests. */
public final class TextChecks {
    private TextChecks() {
    }

    /** True when text holds search at position (case-sensitive). */
    public static boolean startsWithAt(CharSequence text, int position, String search) {
        int length = search.length();
        // Rejects a negative position or text too short for search, using a subtraction so
        // position plus length cannot overflow. For example, text of length 5 at position 3 fails
        // against "abc".
        if (position < 0 || text.length() - position < length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (text.charAt(position + i) != search.charAt(i)) {
                return false;
            }
        }
        return true;
    }
}
