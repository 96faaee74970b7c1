package com.ralmeren.ioscolorwidgets;

/** The location object a PositionedRecord carries. */
public final class Direction {
}
