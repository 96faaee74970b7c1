package com.ralmeren.ioscolorwidgets;

import java.util.ListIterator;

/**
 * Callback handed a raw ListIterator, which it may move or use to modify the list.
 */
public interface ListIteratorAction {
    void iterate(ListIterator listIterator);
}
