package com.ralmeren.ioscolorwidgets;

/** The first and last month a month picker may show. */
public class CalendarBounds {
    public MonthInfo start;
    public MonthInfo end;
}
