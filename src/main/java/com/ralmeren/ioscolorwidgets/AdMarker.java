/*
 * Declares no members, so implementing it just tags a type.
 */
package com.ralmeren.ioscolorwidgets;

public interface AdMarker {
}
