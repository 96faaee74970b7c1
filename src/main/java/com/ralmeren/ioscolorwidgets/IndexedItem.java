/*
 * Abstract IndexedSource base holding an int value and a boolean flag.
 */
package com.ralmeren.ioscolorwidgets;

public abstract class IndexedItem implements IndexedSource {
    public int value;
    public boolean flagged;

    public IndexedItem(int i) {
        this.value = i;
    }
}
