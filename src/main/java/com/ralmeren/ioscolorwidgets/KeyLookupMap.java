package com.ralmeren.ioscolorwidgets;

/** A read-only key to value lookup; get gives null for an absent key. */
public abstract class KeyLookupMap {
    public abstract Object get(Object key);
}
