/*
 * Marker interface with no members; implementing it only tags a type.
 */
package com.ralmeren.ioscolorwidgets;

public interface ObservableTag {
}
