/*
 * Subtype of BaseCallback that adds no methods of its own.
 */
package com.ralmeren.ioscolorwidgets;

public interface ExtendedCallback extends BaseCallback {
}
