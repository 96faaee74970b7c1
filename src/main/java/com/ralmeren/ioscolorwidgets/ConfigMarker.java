/*
 * Empty marker interface with no members; implementing it adds no behavior.
 */
package com.ralmeren.ioscolorwidgets;

public interface ConfigMarker {
}
