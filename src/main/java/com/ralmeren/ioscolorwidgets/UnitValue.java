/*
 * Serializable type with one shared INSTANCE and no state.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.Serializable;

public final class UnitValue implements Serializable {
    public static final UnitValue INSTANCE = new UnitValue();
}
