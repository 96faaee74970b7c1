package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ralmeren.ioscolorwidgets.All_Activity.Calendar_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Clock_Activity;
import com.ralmeren.ioscolorwidgets.Widgets.LongWidget;
import com.ralmeren.ioscolorwidgets.Widgets.Small_Widget;
import com.ralmeren.ioscolorwidgets.Widgets.mediumWidget;
import com.ralmeren.ioscolorwidgets.modelclass.ShortcutPermission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PinShadow.class)
public class ClockJobTest {
    /** The clock screen as the home catalogue opens it: clickclock 0 small, else medium. */
    static Intent clockScreen(int clickclock, int design) {
        return new Intent(AppDriver.context(), Clock_Activity.class).putExtra("clickclock", clickclock).putExtra("itemschow", design);
    }

    /** The grid's cell for today shows today's day of the month, where CalendarAdapter puts it. */
    static void assertShowsThisMonth(AppDriver d, View widget, String gridId, int todayColor) throws Exception {
        AbsListView grid = widget.findViewById(widget.getResources().getIdentifier(gridId, "id", widget.getContext().getPackageName()));
        List<View> cells = d.collectionRows(grid);
        Calendar now = Calendar.getInstance();
        Calendar first = (Calendar) now.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(first.getActualMaximum(Calendar.WEEK_OF_MONTH) * 7, cells.size());
        int todayCell = first.get(Calendar.DAY_OF_WEEK) - 1 + now.get(Calendar.DAY_OF_MONTH) - 1;
        TextView today = cells.get(todayCell).findViewById(R.id.date11);
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), today.getText().toString());
        assertEquals(todayColor, today.getCurrentTextColor());
    }

    static View lastWidget(AppDriver d, Class<?> provider) {
        int last = d.widgetIds.size() - 1;
        assertEquals(provider.getName(), d.widgetProviders.get(last).getClassName());
        return d.widgetView(d.widgetIds.get(last));
    }

    /** Picks a size in the size dialog as a user's scroll does (NumberPicker notifies its listener). */
    static void pickSize(AppDriver d, String sizeButton, int size) {
        d.tap(sizeButton);
        d.spin("number_picker", size);
        d.tap("Donebutton");
    }

    @Before
    public void freshProcess() {
        // The screens' static "widget added" flags outlive a test in this JVM, unlike a new app process.
        Clock_Activity.returnToHome = false;
        Calendar_Activity.openHomeOnResume = false;
    }

    @Test
    public void clockDesignsArePinnedInEachSizeAndDrawnByTheProviders() throws Exception {
        AppDriver d = AppDriver.open(clockScreen(1, 1));
        assertEquals("Medium", ((TextView) d.find("smltext")).getText().toString());
        d.tap("addwidgets_clock");
        // Design 2 (index 1) medium: clock with the month grid of WidgetService.
        View medium2 = lastWidget(d, mediumWidget.class);
        assertNotNull(medium2.findViewById(R.id.iv_background_2));
        assertShowsThisMonth(d, medium2, "gridview1010", Color.WHITE);

        // Swiping to design 3 makes it the one pinned.
        d.swipe("viewPager_clock", 2);
        assertEquals(2, Clock_Activity.widgetType);
        d.tap("addwidgets_clock");
        assertNotNull(lastWidget(d, mediumWidget.class).findViewById(R.id.iv_background_3));

        // Design 1 in Long through the size picker.
        d.swipe("viewPager_clock", 0);
        pickSize(d, "loutsize_clock", 2);
        assertEquals("Long", ((TextView) d.find("smltext")).getText().toString());
        d.tap("addwidgets_clock");
        assertNotNull(lastWidget(d, LongWidget.class).findViewById(R.id.analog_clock));

        // Back from the launcher, the screen goes home with the "widget added" toast.
        d.stack.get(d.stack.size() - 1).pause().resume();
        d.settle(0);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.textView);
        assertEquals(d.app.getString(R.string.Widget_add), toast.getText().toString());
        assertEquals("HomeActivity", d.current().getClass().getSimpleName());

        // Design 1 in Small, opened small from the catalogue.
        d.current().startActivity(clockScreen(0, 0));
        d.settle(0);
        d.tap("addwidgets_clock");
        assertNotNull(lastWidget(d, Small_Widget.class).findViewById(R.id.analog_clock));
    }

    @Test
    public void deniedShortcutPermissionShowsItsDialogAndRetriesAfterSettings() {
        ShadowBuild.setManufacturer("Xiaomi");
        Context ctx = AppDriver.context();
        AppOpsManager appOps = ctx.getSystemService(AppOpsManager.class);
        int uid = ctx.getApplicationInfo().uid;
        shadowOf(appOps).setMode(ShortcutPermission.OP_INSTALL_SHORTCUT, uid, ctx.getPackageName(), AppOpsManager.MODE_IGNORED);

        AppDriver d = AppDriver.open(clockScreen(1, 1));
        d.tap("addwidgets_clock");
        assertTrue(d.widgetIds.isEmpty());
        d.tap("permission_allow");
        Intent settings = d.startedOutside.get(d.startedOutside.size() - 1);
        assertEquals("miui.intent.action.APP_PERM_EDITOR", settings.getAction());
        assertEquals(ctx.getPackageName(), settings.getStringExtra("extra_pkgname"));

        // The user allows it and comes back: the result 108 pins the widget.
        shadowOf(appOps).setMode(ShortcutPermission.OP_INSTALL_SHORTCUT, uid, ctx.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(d.current()).receiveResult(settings, Activity.RESULT_OK, null);
        d.settle(0);
        assertEquals(1, d.widgetIds.size());
        assertNotNull(lastWidget(d, mediumWidget.class).findViewById(R.id.gridview1010));
    }
}
