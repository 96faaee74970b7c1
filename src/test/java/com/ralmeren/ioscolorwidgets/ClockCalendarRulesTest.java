/*
 * Pins down the month-grid rules and the widget redraw rules under Robolectric. CalendarAdapter
 * keeps its results in static fields (dates, firstWeekday, todayDate), so each test builds an
 * adapter first. It then reads those fields, or renders WidgetService's cells and compares them
 * against the fields. The widget tests bind ids on the shadow AppWidgetManager and set the static
 * Weather_Activity.widgetSize to a design code. They then deliver update or date-change broadcasts
 * straight to a provider and inspect the view the shadow holds for each id.
 */
package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.Widgets.LongWidget;
import com.ralmeren.ioscolorwidgets.Widgets.Small_Widget;
import com.ralmeren.ioscolorwidgets.Widgets.mediumWidget;
import com.ralmeren.ioscolorwidgets.modelclass.WidgetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PinShadow.class)
public class ClockCalendarRulesTest {
    /**
     * Clearing first zeroes every time field, so the result is midnight of that date. Locale.US
     * makes Sunday the first day of the week, which the expected grids assume.
     */
    private static Calendar day(int year, int month, int day) {
        Calendar c = Calendar.getInstance(Locale.US);
        c.clear();
        c.set(year, month, day);
        return c;
    }

    @Test
    public void monthGridRunsInWholeWeeksFromTheFirstWeekday() {
        Context ctx = AppDriver.context();
        // September 2024 starts on a Sunday: no leading days, five weeks.
        new CalendarAdapter(ctx, day(2024, Calendar.SEPTEMBER, 15));
        // Sunday is 1 in Calendar, so there are no leading cells. The 30 September days plus 5
        // October days fill 5 rows of 7, so index 34 is October 5.
        assertEquals(Calendar.SUNDAY, CalendarAdapter.firstWeekday);
        assertEquals(35, CalendarAdapter.dates.size());
        assertEquals("2024-09-01", CalendarAdapter.dates.get(0));
        assertEquals("2024-10-05", CalendarAdapter.dates.get(34));
        assertEquals("2024-09-15", CalendarAdapter.todayDate);
        // January 2025 starts on a Wednesday: the grid opens with the end of December 2024.
        new CalendarAdapter(ctx, day(2025, Calendar.JANUARY, 2));
        // Wednesday is 4, giving three leading cells: indexes 0 to 2 are December 29 to 31, and
        // index 3 is the 1st.
        assertEquals(Calendar.WEDNESDAY, CalendarAdapter.firstWeekday);
        assertEquals("2024-12-29", CalendarAdapter.dates.get(0));
        assertEquals("2025-01-01", CalendarAdapter.dates.get(3));
        // March 2025 starts on a Saturday, so on its 31st the grid opens with February's last six days.
        new CalendarAdapter(ctx, day(2025, Calendar.MARCH, 31));
        // Saturday is 7, so there are six leading cells, and February 2025 has 28 days: 28 - 6 + 1
        // = 23.
        assertEquals("2025-02-23", CalendarAdapter.dates.get(0));
    }

    @Test
    public void gridCellsHideOtherMonthsAndColourSundaysAndToday() {
        Context ctx = AppDriver.context();
        Calendar now = Calendar.getInstance();
        // Builds the grid for today, so the static fields match the month the factory renders.
        new CalendarAdapter(ctx, Calendar.getInstance());
        Intent intent = new Intent(ctx, WidgetService.class);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(WidgetService.class, intent).create().get().onGetViewFactory(intent);
        factory.onCreate();
        // The number of cells before the 1st is firstWeekday minus one, because Calendar counts
        // Sunday as 1.
        int lead = CalendarAdapter.firstWeekday - 1;
        for (int i = 0; i < factory.getCount(); i++) {
            TextView cell = factory.getViewAt(i).apply(ctx, null).findViewById(R.id.date11);
            // With lead 3, cell 0 gives day -2 and cell 3 gives day 1. Any day below 1 or past the
            // month's last day must be drawn transparent.
            int dayOfMonth = i - lead + 1;
            // Cloned so that setting the day to find its weekday leaves now untouched for later
            // cells.
            Calendar c = (Calendar) now.clone();
            int expected;
            if (dayOfMonth < 1 || dayOfMonth > now.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                expected = Color.TRANSPARENT;
            } else {
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Today is tested before the weekday, so a Sunday that is today is expected white,
                // not red.
                expected = dayOfMonth == now.get(Calendar.DAY_OF_MONTH) ? Color.WHITE
                        : c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? Color.RED : Color.GRAY;
                assertEquals(String.valueOf(dayOfMonth), cell.getText().toString());
            }
            assertEquals("cell " + i, expected, cell.getCurrentTextColor());
        }
    }

    @Test
    public void eachWidgetKeepsTheDesignItWasPlacedWith() {
        Context ctx = AppDriver.context();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(ctx));
        // Provider, a first design and a view only its layout has, then a second design and its
        // view: the second id is new in an update that redraws the first one too.
        Object[][] cases = {
                {mediumWidget.class, 31, R.id.iv_background_4, 55, R.id.gridviewclander_m22}, // clock 4, calendar 2
                {Small_Widget.class, 21, R.id.analog_clock, 11, R.id.imgview}, // clock 1, photo
                {LongWidget.class, 23, R.id.analog_clock, 13, R.id.imgview}, // clock 1, photo
        };
        // Ids keep rising across cases, so each case binds two fresh ids: 1 and 2, then 3 and 4,
        // then 5 and 6.
        int id = 0;
        for (Object[] c : cases) {
            ComponentName provider = new ComponentName(ctx, (Class<?>) c[0]);
            // widgetSize is static, so it is set just before the update that should place that
            // design.
            Weather_Activity.widgetSize = (int) c[1];
            host.bindAppWidgetId(++id, provider);
            update(ctx, provider, id);
            Weather_Activity.widgetSize = (int) c[3];
            host.bindAppWidgetId(++id, provider);
            // Both ids go in one update while widgetSize holds the second code, and the first
            // widget must still come back with its first layout.
            update(ctx, provider, id - 1, id);
            assertNotNull(host.getViewFor(id - 1).findViewById((int) c[2]));
            assertNotNull(host.getViewFor(id).findViewById((int) c[4]));
        }
    }

    @Test
    public void dateChangeRedrawsTheMediumCalendarWithTheNewMonth() throws Exception {
        Context ctx = AppDriver.context();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(ctx));
        ComponentName provider = new ComponentName(ctx, mediumWidget.class);
        Weather_Activity.widgetSize = 64; // calendar design 6, medium
        host.bindAppWidgetId(1, provider);
        update(ctx, provider, 1);
        // Its grid still holds last month when the date changes to this one.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        new CalendarAdapter(ctx, lastMonth);
        AppDriver d = new AppDriver();
        // An explicit component sends the broadcast to this provider only.
        d.deliver(new Intent(Intent.ACTION_DATE_CHANGED).setComponent(provider));
        ClockJobTest.assertShowsThisMonth(d, host.getViewFor(1), "gridviewclander_m_5", Color.WHITE);
    }

    @Test
    public void dateChangeRedrawsTwoMediumWidgetsEachInItsOwnDesign() throws Exception {
        Context ctx = AppDriver.context();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(ctx));
        ComponentName provider = new ComponentName(ctx, mediumWidget.class);
        Weather_Activity.widgetSize = 25; // clock design 2, medium
        host.bindAppWidgetId(1, provider);
        update(ctx, provider, 1);
        Weather_Activity.widgetSize = 64; // calendar design 6, medium
        host.bindAppWidgetId(2, provider);
        update(ctx, provider, 2);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        new CalendarAdapter(ctx, lastMonth);
        AppDriver d = new AppDriver();
        // One date change for a provider with two widgets must redraw each widget with its own
        // design's grid, which is looked up by a different view name.
        d.deliver(new Intent(Intent.ACTION_DATE_CHANGED).setComponent(provider));
        ClockJobTest.assertShowsThisMonth(d, host.getViewFor(1), "gridview1010", Color.WHITE);
        ClockJobTest.assertShowsThisMonth(d, host.getViewFor(2), "gridviewclander_m_5", Color.WHITE);
    }

    /**
     * Sends the update broadcast a host would send, carrying one or several ids as
     * EXTRA_APPWIDGET_IDS.
     */
    private static void update(Context ctx, ComponentName provider, int... ids) {
        new AppDriver().deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }
}
