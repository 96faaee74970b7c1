/*
 * An annotation with no members. With the default CLASS retention it cannot be seen through
 * runtime reflection.
 */
package com.ralmeren.ioscolorwidgets;

public @interface Injectable {
}
