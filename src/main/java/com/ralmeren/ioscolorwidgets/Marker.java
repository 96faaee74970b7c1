/*
 * Empty interface with no members, so implementing it adds no methods or behavior.
 */
package com.ralmeren.ioscolorwidgets;

public interface Marker {
}
