/*
 * Declares a final BaseFragmentState subclass that adds no members or behaviour.
 */
package com.ralmeren.ioscolorwidgets;

public final class PlaceholderState extends BaseFragmentState {
}
