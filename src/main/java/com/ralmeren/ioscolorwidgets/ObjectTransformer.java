/*
 * Single-method contract that takes an object and a SuspendCallback continuation and returns an
 * object.
 */
package com.ralmeren.ioscolorwidgets;

public interface ObjectTransformer {
    Object apply(Object obj, SuspendCallback continuation);
}
