package com.ralmeren.ioscolorwidgets;

/** A Function that extracts the key an ordering compares. */
public interface KeyExtractor extends Function {
}
