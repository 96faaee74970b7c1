package com.ralmeren.ioscolorwidgets;

/** One part of a ToStringBuilder: a value, with a name or without. */
public final class ToStringEntry {
    public String name;
    public Object value;
    public ToStringEntry next;
}
