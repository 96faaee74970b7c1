package com.ralmeren.ioscolorwidgets;

/**
 * A month picker's grid of years: a tap on the year at position moves the picker's calendar to
 * that year (ItemClickListener kind 0).
 */
public abstract class YearGridAdapter extends BaseAdapter2 {
    public CalendarFragment calendarFragment;
}
