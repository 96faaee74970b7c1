/*
 * Immutable position-and-length pair, with EMPTY as the zero range at 0. toString builds text such
 * as "TextRange[position = 3, length = " and hands the length and "]" to
 * AnalyticsHelper.appendAndClose.
 */
package com.ralmeren.ioscolorwidgets;

public final class TextRange {
    public static final TextRange EMPTY = new TextRange(0, 0);
    public final int position;
    public final int length;

    public TextRange(int i, int i2) {
        this.position = i;
        this.length = i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(TextRange.class.getSimpleName());
        sb.append("[position = ");
        sb.append(position);
        sb.append(", length = ");
        return AnalyticsHelper.appendAndClose(sb, length, "]");
    }
}
