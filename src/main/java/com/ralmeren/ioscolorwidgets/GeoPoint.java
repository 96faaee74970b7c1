package com.ralmeren.ioscolorwidgets;

/** The payload a PositionedRecord carries. */
public final class GeoPoint {
}
