package com.ralmeren.ioscolorwidgets;

/** InstanceParser under the name ValueMessage hands out. */
public final class DefaultParser extends InstanceParser {
}
