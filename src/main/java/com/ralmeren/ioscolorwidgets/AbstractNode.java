package com.ralmeren.ioscolorwidgets;

/** Common base of the Subtype node kinds. */
public abstract class AbstractNode {
}
