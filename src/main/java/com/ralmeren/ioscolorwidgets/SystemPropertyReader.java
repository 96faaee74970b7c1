package com.ralmeren.ioscolorwidgets;

/** Reads int settings from system properties. */
public final class SystemPropertyReader {
    private SystemPropertyReader() {
    }

    /**
     * Gives the property as an int, or defaultValue when it is unset. Bit 4 of defaultsMask makes
     * the minimum 1 and bit 8 the maximum Integer.MAX_VALUE instead of the values passed. A value
     * that is not an int, or out of range, throws IllegalStateException.
     */
    public static int systemProp(String name, int defaultValue, int minValue, int maxValue, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            minValue = 1;
        }
        if ((defaultsMask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        String text;
        try {
            text = System.getProperty(name);
        } catch (SecurityException e) {
            text = null;
        }
        if (text == null) {
            return defaultValue;
        }
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + text + '\'');
        }
        if (value < minValue || value > maxValue) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + '\'');
        }
        return value;
    }
}
