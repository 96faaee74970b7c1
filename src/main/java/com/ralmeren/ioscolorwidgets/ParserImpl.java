package com.ralmeren.ioscolorwidgets;

/** InstanceParser under the name NetworkRequestMetric hands out. */
public final class ParserImpl extends InstanceParser {
}
