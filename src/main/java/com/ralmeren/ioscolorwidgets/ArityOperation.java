/*
 * Adds to BaseCallback a query for how many arguments the operation takes.
 */
package com.ralmeren.ioscolorwidgets;

public interface ArityOperation extends BaseCallback {
    int getArity();
}
