/*
 * Marker interface that declares no methods, so implementing it adds no obligations.
 */
package com.ralmeren.ioscolorwidgets;

public interface EmptyMarker2 {
}
