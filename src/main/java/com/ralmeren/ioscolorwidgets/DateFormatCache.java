package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.ConcurrentHashMap;

/** Formatters by pattern, and the tokenizer that reads the pattern of a date-time gap message. */
public final class DateFormatCache {
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();
    /** The pattern parseToken reads. */
    public static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    private DateFormatCache() {
    }

    /**
     * The token of PATTERN at position[0]: a run of one letter, or literal text returned with a
     * leading quote ('' stands for a quote). position[0] is left on the token's last character.
     */
    public static String parseToken(int[] position) {
        String pattern = PATTERN;
        StringBuilder buf = new StringBuilder();
        int i = position[0];
        int length = pattern.length();
        if (i >= length) {
            return "";
        }
        char c = pattern.charAt(i);
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
            buf.append(c);
            while (i + 1 < length && pattern.charAt(i + 1) == c) {
                buf.append(c);
                i++;
            }
        } else {
            buf.append('\'');
            boolean inLiteral = false;
            for (; i < length; i++) {
                c = pattern.charAt(i);
                if (c == '\'') {
                    if (i + 1 < length && pattern.charAt(i + 1) == '\'') {
                        i++;
                        buf.append(c);
                    } else {
                        inLiteral = !inLiteral;
                    }
                } else if (!inLiteral && ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))) {
                    i--;
                    break;
                } else {
                    buf.append(c);
                }
            }
        }
        position[0] = i;
        return buf.toString();
    }

    /** Whether the token prints a number (M and MM do, MMM does not). */
    public static boolean isNumericToken(String token) {
        if (token.isEmpty()) {
            return false;
        }
        switch (token.charAt(0)) {
            case 'C': case 'D': case 'F': case 'H': case 'K': case 'S': case 'W': case 'Y':
            case 'c': case 'd': case 'e': case 'h': case 'k': case 'm': case 's': case 'w': case 'x': case 'y':
                return true;
            case 'M':
                return token.length() <= 2;
            default:
                return false;
        }
    }
}
