/*
 * Immutable record for one color entry. It holds the entry's position, width and height, a label
 * and a subtitle, and a selected flag. Every field is final and is set once by the constructor.
 */
package com.ralmeren.ioscolorwidgets;

public final class ColorItem {
    public final int height;
    public final String label;
    public final int position;
    public final boolean selected;
    public final String subtitle;
    public final int width;

    public ColorItem(int position, int width, int height, String label, String subtitle, boolean selected) {
        this.label = label;
        this.position = position;
        this.selected = selected;
        this.subtitle = subtitle;
        this.width = width;
        this.height = height;
    }
}
