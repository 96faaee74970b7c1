package com.ralmeren.ioscolorwidgets;

/** A month picker's state: the month shown, the months it may show, and its selector mode. */
public class CalendarFragment {
    public MonthInfo currentMonth;
    public CalendarBounds bounds;
    public int selector;

    public void setCurrentMonth(MonthInfo month) {
        currentMonth = month;
    }

    public void setSelector(int selector) {
        this.selector = selector;
    }
}
