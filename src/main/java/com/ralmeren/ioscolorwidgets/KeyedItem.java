/*
 * Base for items identified by a numeric id and an ItemKey. Ordering uses the id alone, while
 * equality and hashing use both the id and the key.
 */
package com.ralmeren.ioscolorwidgets;

public abstract class KeyedItem implements Comparable {
    public abstract long getId();

    public abstract ItemKey getKey();

    @Override
    public final int compareTo(Object obj) {
        KeyedItem keyedItem = (KeyedItem) obj;
        if (this == keyedItem) {
            return 0;
        }
        long otherId = keyedItem.getId();
        long id = getId();
        if (id != otherId) {
            // Only ids are compared: ids 3 and 7 give -1, 7 and 3 give 1, and equal ids give 0
            // whatever the keys.
            return id < otherId ? -1 : 1;
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyedItem)) {
            return false;
        }
        KeyedItem keyedItem = (KeyedItem) obj;
        if (getId() != keyedItem.getId()) {
            return false;
        }
        ItemKey key = getKey();
        ItemKey otherKey = keyedItem.getKey();
        // Two null keys count as equal, a single null key never matches, and otherwise
        // ItemKey.equals decides.
        if (key != otherKey) {
            return key != null && otherKey != null && key.equals(otherKey);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ItemKey key = getKey();
        // The 64-bit id is folded into 32 bits by XORing its high and low halves, then added to
        // the key's hash, or to 0 for a null key.
        return (key == null ? 0 : key.hashCode()) + ((int) (getId() ^ (getId() >>> 32)));
    }

    @Override
    public String toString() {
        return ReflectionStyle.DEFAULT.describe(this);
    }
}
