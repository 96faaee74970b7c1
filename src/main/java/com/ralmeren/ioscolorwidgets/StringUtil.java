/*
 * Joins two or three strings with +, so a null argument shows up as the text "null".
 */
package com.ralmeren.ioscolorwidgets;

/** String joins. */
public class StringUtil {
    protected StringUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
