package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralmeren.ioscolorwidgets.All_Activity.Xpanel_Activity;
import com.ralmeren.ioscolorwidgets.Widgets.LongWidget;
import com.ralmeren.ioscolorwidgets.Widgets.Small_Widget;
import com.ralmeren.ioscolorwidgets.Widgets.mediumWidget;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PinShadow.class)
public class XpanelJobTest {
    /** The x-panel screen as the home catalogue opens it: clickxpanel 0 small, else medium. */
    static Intent xpanelScreen(int clickxpanel, int design) {
        return new Intent(AppDriver.context(), Xpanel_Activity.class).putExtra("clickxpanel", clickxpanel).putExtra("itemschow", design);
    }

    /** The statics of the panels as a new process has them (the sandbox keeps them between tests). */
    @Before
    public void newProcess() {
        Xpanel_Activity.panelReady = true;
        Xpanel_Activity.openHomeOnResume = false;
    }

    static boolean torchOn(AppDriver d) {
        return d.deviceState().endsWith("torch on");
    }

    static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    static int progress(View widget, int id) {
        return ((ProgressBar) widget.findViewById(id)).getProgress();
    }

    static int background(View widget, int id) {
        return shadowOf(widget.findViewById(id).getBackground()).getCreatedFromResId();
    }

    static int image(View widget, int id) {
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Taps a widget's tile and gives the intent it started for another app. */
    static Intent opened(AppDriver d, String tile) {
        d.tap(tile);
        return d.startedOutside.get(d.startedOutside.size() - 1);
    }

    @Test
    public void panelsShowBatteryAndStorageAndTheirTorchButtonsSwitchTheFlash() {
        AppDriver d = AppDriver.open(xpanelScreen(1, 0));
        d.tap("addwidgets_panel");
        // Medium panel of design 1: battery of the sticky broadcast, storage 12 of 16 GB used.
        View medium = ClockJobTest.lastWidget(d, mediumWidget.class);
        assertEquals(AppDriver.BATTERY + "%", text(medium, R.id.betrypr));
        assertEquals(AppDriver.BATTERY, progress(medium, R.id.layout_battery_2));
        assertEquals("75%", text(medium, R.id.storge));
        assertEquals(75, progress(medium, R.id.layoutstorage));

        // Long panel of design 3: the size picker, the third page, Add.
        d.tap("loutsize_Panel_");
        d.spin("number_picker", 2);
        d.tap("Donebutton");
        d.swipe("viewPager_Panel_", 2);
        d.tap("addwidgets_panel");
        View long3 = ClockJobTest.lastWidget(d, LongWidget.class);
        assertEquals(AppDriver.BATTERY + "%", text(long3, R.id.berty));
        assertEquals("75%", text(long3, R.id.storage));
        assertEquals(75, progress(long3, R.id.progress_storage_));
        // Under an Arabic locale the share comes in Arabic-Indic digits; the bars read it as ASCII.
        assertEquals("0123456789", LongWidget.toAsciiDigits("٠١٢٣٤٥٦٧٨٩"));

        // On the home screen, each panel's torch button switches the flash.
        d.home();
        d.tap("flashlightclick");
        assertTrue(torchOn(d));
        assertEquals(R.drawable.round_bg_xpanel_2in, background(medium, R.id.flashlightclick));
        d.tap("flashlightclick");
        assertFalse(torchOn(d));
        assertEquals(R.drawable.round_bg_xpanel_2, background(medium, R.id.flashlightclick));
        // Its shortcut tiles open the system's screens.
        assertEquals("android.settings.WIFI_SETTINGS", opened(d, "wificlick").getAction());
        assertEquals("android.settings.BLUETOOTH_SETTINGS", opened(d, "bluetoothclick").getAction());
        assertEquals("android.settings.DATE_SETTINGS", opened(d, "dateclick").getAction());
        assertEquals("android.settings.DATA_ROAMING_SETTINGS", opened(d, "cellularclick").getAction());
        assertTrue(opened(d, "clanderclick").hasCategory(Intent.CATEGORY_APP_CALENDAR));
        d.tap("torch_click");
        assertTrue(torchOn(d));
        assertEquals(R.drawable.ic_flashlight_on, image(long3, R.id.imgflas));
        assertEquals("ON", text(long3, R.id.textonoffblutoth));
        // The medium panel follows the same torch.
        assertEquals(R.drawable.round_bg_xpanel_2in, background(medium, R.id.flashlightclick));
        d.tap("torch_click");
        assertFalse(torchOn(d));
        assertEquals("OFF", text(long3, R.id.textonoffblutoth));
    }

    @Test
    public void torchTapRunsOnlyThePanelProviderItNames() {
        // A small and a medium panel both listen for TOGGLE_TORCH; each flips the flash it reads.
        AppDriver d = AppDriver.open(xpanelScreen(0, 1));
        d.tap("addwidgets_panel");
        ClockJobTest.lastWidget(d, Small_Widget.class);
        d.tap("loutsize_Panel_");
        d.spin("number_picker", 1);
        d.tap("Donebutton");
        d.swipe("viewPager_Panel_", 0);
        d.tap("addwidgets_panel");
        ClockJobTest.lastWidget(d, mediumWidget.class);
        d.home();
        d.tap("torchclick");
        assertTrue(torchOn(d));
    }

    @Test
    public void panelIdsAreKeptOncePerWidgetAndDroppedOnDelete() {
        AppDriver d = AppDriver.open(xpanelScreen(1, 0));
        d.tap("addwidgets_panel");
        int id = d.widgetIds.get(0);
        // A second update of the same widget (the launcher's periodic one) keeps one entry.
        d.app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(d.app, mediumWidget.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        d.settle(0);
        assertEquals("[" + id + "]", PrefeManger_2.prefs.getString("555_3", null));
        d.app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setClass(d.app, mediumWidget.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        d.settle(0);
        assertNull(PrefeManger_2.prefs.getString("555_3", null));
        // A torch broadcast with no panel of that kind left leaves the flash and the flag alone.
        d.app.sendBroadcast(new Intent("TOGGLE_TORCH").setClass(d.app, mediumWidget.class));
        d.settle(0);
        assertFalse(torchOn(d));
        assertTrue(Xpanel_Activity.panelReady);
    }
}
