/*
 * Looks up ZoneInfo entries by string key and exposes the set of keys.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.Set;

public interface KeyedRegistry {
    ZoneInfo findEntry(String key);

    Set getKeys();
}
