/*
 * Empty final class with no fields or methods; it can only be instantiated or named as a type.
 */
package com.ralmeren.ioscolorwidgets;

public final class ReservedPlaceholder {
}
