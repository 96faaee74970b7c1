/*
 * Empty marker interface; implementing it adds only a type.
 */
package com.ralmeren.ioscolorwidgets;

public interface OpaqueMarker
{

}
