/*
 * Marker interface with no members; MediaLoaderTask reads its weak target as one.
 */
package com.ralmeren.ioscolorwidgets;

public interface PickerTarget {
}
