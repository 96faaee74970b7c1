package com.ralmeren.ioscolorwidgets;

/** The key a KeyedItem carries besides its id. */
public final class ItemKey {
}
