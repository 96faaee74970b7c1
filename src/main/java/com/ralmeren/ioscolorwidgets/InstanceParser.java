package com.ralmeren.ioscolorwidgets;

/** The parser messages hand out; parsing itself goes through the type's MessageParseSchema. */
public class InstanceParser extends MessageParser {
}
