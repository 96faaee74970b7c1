/*
 * Declares an empty final class that has no fields, methods or behaviour.
 */
package com.ralmeren.ioscolorwidgets;

public final class ConstantsHolder {
}
