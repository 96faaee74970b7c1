/*
 * Drives the calendar screen through AppDriver and checks that each pinned calendar widget carries
 * its design's own layout and a grid for the current month. The screen opens on the medium size.
 * The size picker then switches to small and to long, and a swipe of the design pager changes
 * which design the add button pins. The grid checks reuse the helpers from ClockJobTest, always in
 * white text.
 */
package com.ralmeren.ioscolorwidgets;

import static com.ralmeren.ioscolorwidgets.ClockJobTest.assertShowsThisMonth;
import static com.ralmeren.ioscolorwidgets.ClockJobTest.lastWidget;
import static com.ralmeren.ioscolorwidgets.ClockJobTest.pickSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ralmeren.ioscolorwidgets.All_Activity.Calendar_Activity;
import com.ralmeren.ioscolorwidgets.Widgets.LongWidget;
import com.ralmeren.ioscolorwidgets.Widgets.Small_Widget;
import com.ralmeren.ioscolorwidgets.Widgets.mediumWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PinShadow.class)
public class CalendarJobTest {
    @Test
    public void calendarDesignsArePinnedWithThisMonthsGrid() throws Exception {
        // The two integer extras set the state the activity opens in, and the first assertion
        // confirms it starts on the medium size.
        AppDriver d = AppDriver.open(new Intent(AppDriver.context(), Calendar_Activity.class)
                .putExtra("clickCalendar", 1).putExtra("itemschow", 1));
        assertEquals("Medium", ((TextView) d.find("smltext")).getText().toString());
        d.tap("addwidgets_Calender");
        // Design 2 medium: ic_calnder_2, grid from WidgetService_medium2.
        View medium = lastWidget(d, mediumWidget.class);
        assertNotNull(medium.findViewById(R.id.iv_background_clander_22));
        assertShowsThisMonth(d, medium, "gridviewclander_m22", Color.WHITE);

        // Small, through the size picker: ic_calender_2, grid from WidgetService_small.
        pickSize(d, "loutsize_Calender", 0);
        assertEquals("Small", ((TextView) d.find("smltext")).getText().toString());
        d.tap("addwidgets_Calender");
        assertShowsThisMonth(d, lastWidget(d, Small_Widget.class), "cakndersmall2", Color.WHITE);

        // Long: design 2 has the grid of WidgetService_long; design 5 is the date face.
        pickSize(d, "loutsize_Calender", 2);
        d.tap("addwidgets_Calender");
        assertShowsThisMonth(d, lastWidget(d, LongWidget.class), "gridviewlong_2", Color.WHITE);
        // Page index 4 is the fifth design, so selectedItem reading 4 confirms the pager moved
        // before the next pin.
        d.swipe("viewPager_Calender", 4);
        assertEquals(4, Calendar_Activity.selectedItem);
        d.tap("addwidgets_Calender");
        // The date face has no month grid here, so it is checked only by its background view.
        assertNotNull(lastWidget(d, LongWidget.class).findViewById(R.id.iv_background_clander_5l));
    }
}
