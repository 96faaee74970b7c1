package com.ralmeren.ioscolorwidgets;

import java.util.Calendar;

/** One month of one year; calendar is its first day at midnight. */
public final class MonthInfo {
    public final Calendar calendar;
    public final int month;

    private MonthInfo(Calendar calendar) {
        this.calendar = calendar;
        this.month = calendar.get(Calendar.MONTH);
    }

    /** month as Calendar.MONTH counts it (0 = January). */
    public static MonthInfo of(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return new MonthInfo(calendar);
    }
}
