/*
 * Mutable holder grouping a count, a ratio and an index, with no behavior.
 */
package com.ralmeren.ioscolorwidgets;

public final class ChannelSample {
    public int count;
    public float ratio;
    public int index;
}
