/*
 * Abstract subtype of BaseHolder that adds no members of its own.
 */
package com.ralmeren.ioscolorwidgets;

public abstract class CacheHolderBase extends BaseHolder {
}
