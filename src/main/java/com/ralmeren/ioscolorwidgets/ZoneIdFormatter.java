package com.ralmeren.ioscolorwidgets;

/**
 * Parses one element of a date-time. parseInto returns the position after the element, or the
 * complement (~) of the failing position.
 */
public interface ZoneIdFormatter {
    int getEstimatedParsedLength();

    int parseInto(ParseBucket bucket, CharSequence text, int position);
}
