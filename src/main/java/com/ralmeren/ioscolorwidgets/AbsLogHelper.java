package com.ralmeren.ioscolorwidgets;

/** Base type of a log helper; WidgetUtils.rejectNonNullLogHelper accepts only null for it. */
public abstract class AbsLogHelper {
}
