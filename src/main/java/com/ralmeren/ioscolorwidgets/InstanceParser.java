package com.ralmeren.ioscolorwidgets;

/** The parser messages hand out; parsing itself goes through the type's MessageParseSchema. */
public final class InstanceParser extends MessageParser {
}
