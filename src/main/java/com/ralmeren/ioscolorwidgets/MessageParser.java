package com.ralmeren.ioscolorwidgets;

/** Parses messages of one type (a message's GET_PARSER answer). */
public abstract class MessageParser {
}
