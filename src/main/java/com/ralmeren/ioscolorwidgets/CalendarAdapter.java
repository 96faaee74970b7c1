/*
 * Builds a month's day grid as a list of yyyy-MM-dd strings and renders one cell per string. The
 * constructor fills whole weeks, starting with the last days of the previous month and running
 * into the next. getView then colors each day by whether it lies in the shown month, highlights
 * the stored today date, and shows an icon for dates in eventDates. The grid state lives in static
 * fields, so building a new adapter replaces what every instance reads.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class CalendarAdapter extends BaseAdapter {
    public static ArrayList<String> dates;
    public static int firstWeekday;
    public static int leadingDayCount;
    public Calendar cellCalendar;
    public final Context context;
    public static String currentDateString;
    public final ArrayList eventDates;
    public final SimpleDateFormat dateFormat;
    public final Calendar monthCalendar;
    public static String todayDate;
    public static int totalCells;
    public View selectedView;

    /**
     * The passed calendar is changed in place to the 1st of its month, and monthCalendar refers to
     * that same object. todayDate comes from a copy made before that change, so it is the date the
     * calendar held on entry.
     */
    public CalendarAdapter(Context context, Calendar calendar) {
        dates = new ArrayList();
        monthCalendar = calendar;
        Calendar calendar2 = (Calendar) calendar.clone();
        Calendar calendar3 = (Calendar) calendar.clone();
        this.context = context;
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        eventDates = new ArrayList();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        todayDate = dateFormat.format(calendar3.getTime());
        eventDates.clear();
        dates.clear();
        firstWeekday = calendar.get(Calendar.DAY_OF_WEEK);
        // Whole weeks only: a month spanning 5 weeks gives 35 cells. The week count depends on the
        // calendar's first day of the week.
        totalCells = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH) * 7;
        // January has no earlier month in its year, so the previous month becomes the last month
        // of the year before.
        if (calendar.get(Calendar.MONTH) == calendar.getActualMinimum(Calendar.MONTH)) {
            calendar2.set(calendar.get(Calendar.YEAR) - 1,
                    calendar.getActualMaximum(Calendar.MONTH), 1);
        } else {
            calendar2.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 1, 1);
        }
        // The grid starts with the last days of the previous month that fill the first week
        leadingDayCount = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH) - (firstWeekday - 1);
        cellCalendar = (Calendar) calendar2.clone();
        // Example: a previous month of 30 days and a 1st on Wednesday (4) give 30 - 3 = 27, so the
        // grid starts on day 28. A 1st on Sunday gives day 31, which a lenient calendar rolls over
        // to the 1st of the shown month.
        cellCalendar.set(Calendar.DAY_OF_MONTH, 1 + leadingDayCount);
        for (int i = 0; i < totalCells; i++) {
            currentDateString = dateFormat.format(cellCalendar.getTime());
            cellCalendar.add(Calendar.DATE, 1);
            dates.add(currentDateString);
        }
    }

    @Override
    public final int getCount() {
        return dates.size();
    }

    @Override
    public final Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View cellView = view;
        // Recycled views are reused; a new cell is inflated only when none is passed in.
        if (cellView == null) {
            cellView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item, null);
        }
        TextView textView = cellView.findViewById(R.id.date);
        String[] split = dates
                .get(position).split("-");
        // Only the day part is kept, with leading zeros stripped, so "07" shows as "7".
        String replaceFirst = split[2]
                .replaceFirst("^0*", "");
        // Days of the previous or next month
        if (Integer.parseInt(replaceFirst) > 1
                && position < firstWeekday
                || Integer.parseInt(replaceFirst) < 7
                && position > 28) {
            // A day above 1 in a cell before firstWeekday can only come from the previous month,
            // and a day below 7 after cell 28 from the next; such cells are also made neither
            // clickable nor focusable.
            textView.setTextColor(Color.WHITE);
            textView.setClickable(false);
            textView.setFocusable(false);
        } else {
            textView.setTextColor(Color.BLUE);
        }
        if (dates.get(position).equals(todayDate)) {
            selectedView = cellView;
            selectedView.setBackgroundResource(R.drawable.app_widget_background);
            selectedView = cellView;
        } else {
            // Recycled cells can still carry the highlight from an earlier position, so every
            // non-matching cell clears its background with resource 0.
            cellView.setBackgroundResource(0);
        }
        textView.setText(replaceFirst);
        String replace = dates.get(position);
        if (replace.length() == 1) {
            replace = "0".concat(replace);
        }
        new StringBuilder().append(monthCalendar.get(Calendar.MONTH) + 1).getClass();
        ImageView imageView = cellView.findViewById(R.id.date_icon);
        // The icon shows only when eventDates holds this cell's full date string; otherwise it is
        // invisible but keeps its space.
        if (replace.length() <= 0 || eventDates == null ||
                !eventDates.contains(replace)) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        return cellView;
    }
}
