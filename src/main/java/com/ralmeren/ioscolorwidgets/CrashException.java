package com.ralmeren.ioscolorwidgets;

/** An exception in a crash report (its data is CrashExceptionData). */
public abstract class CrashException {
}
