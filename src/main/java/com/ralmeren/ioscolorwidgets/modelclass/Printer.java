package com.ralmeren.ioscolorwidgets.modelclass;

/** Prints a tagged log message, with or without the exception that caused it. */
public interface Printer {
    void log(String tag, String msg);

    void log(String tag, String msg, Exception e);
}
