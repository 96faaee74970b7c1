/*
 * An empty interface that types can implement as a marker.
 */
package com.ralmeren.ioscolorwidgets;

public interface Marker2 {
}
