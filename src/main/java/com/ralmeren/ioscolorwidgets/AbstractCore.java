/*
 * Declares an empty abstract class that has no fields, methods or behaviour.
 */
package com.ralmeren.ioscolorwidgets;

public abstract class AbstractCore {
}
