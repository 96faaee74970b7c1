/*
 * Declares a final class with no members, fields or behavior.
 */
package com.ralmeren.ioscolorwidgets;

public final class EmptyMarker {}
