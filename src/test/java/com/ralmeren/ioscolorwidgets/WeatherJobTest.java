package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.modelclass.CardFragment1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PinShadow.class)
public class WeatherJobTest {
    @Before
    public void standIns() {
        StubServers.startAll();
        // a widget pinned by an earlier test leaves the screen's static "go home on resume" flag set
        Weather_Activity.returnFromSettings = false;
    }

    /** The intent the home catalogue builds for the first weather design in Medium. */
    private static AppDriver openWeather() {
        return AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), Weather_Activity.class)
                .putExtra("clickweather", 1).putExtra("itemschow", 0));
    }

    /** The text of a view on the screen, shown or cut off by the small preview frame. */
    private static String text(AppDriver d, String id) {
        // The id name is resolved at run time through getIdentifier, so a name that is not in the
        // app's resources makes the lookup fail instead of returning text.
        return String.valueOf(((TextView) d.current().findViewById(d.app.getResources().getIdentifier(id, "id", d.app.getPackageName()))).getText());
    }

    private static int f(int c) {
        // Integer Celsius to Fahrenheit with truncating division, e.g. f(18) = 162 / 5 + 32 = 32 +
        // 32 = 64, f(21) = 69, f(12) = 53.
        return c * 9 / 5 + 32;
    }

    @Test
    public void citiesSearchPickUnitAndMediumWidget() throws Exception {
        AppDriver d = openWeather();
        Weather_Activity a = (Weather_Activity) d.current();
        // The items load asynchronously, so the test polls for up to 5 s before counting eight of
        // them.
        assertTrue(d.waitFor(() -> a.pendingItems != null, 5000));
        assertEquals(8, a.pendingItems.size());

        d.tap("loutlocion");
        d.settle(200);
        assertNotNull(d.find("Tokyo,"));
        // Typing "pa" filters the picker's list: Paris stays and Tokyo drops out.
        d.type("editText", "pa");
        d.settle(200);
        assertNotNull(d.find("Paris,"));
        assertNull(d.find("Tokyo,"));

        d.tap("Paris,");
        assertTrue(d.waitFor(() -> Weather_Activity.dayNames.size() == 6 && Weather_Activity.minTemps.size() == 6
                && "few clouds".equals(CardFragment1.tDescriptionname), 5000));
        d.settle(4000);
        // Paris in the stand-in's data: now 291.15 K, today 285.15 K to 294.15 K.
        assertEquals("Paris", text(d, "namecity"));
        assertEquals("Paris", text(d, "city_in_1"));
        // Kelvin minus 273.15 gives the shown values: 291.15 gives 18, 294.15 gives 21, and 285.15
        // gives 12.
        assertEquals("18°C", text(d, "celesios_in_1"));
        assertEquals("H:21°", text(d, "todayh_in_1"));
        assertEquals("L:12°", text(d, "todaylow_in_1"));
        assertEquals("few clouds", text(d, "name_sun_1"));

        d.tap("louttep");
        // Picker index 1 selects Fahrenheit, as the "°F" label then shows; every shown temperature
        // converts through f.
        d.spin("number_picker", 1);
        d.tap("Donebutton");
        d.settle(200);
        assertEquals("°F", text(d, "temp"));
        assertEquals(f(18) + "°F", text(d, "celesios_in_1"));
        assertEquals("H:" + f(21) + "°", text(d, "todayh_in_1"));
        assertEquals("L:" + f(12) + "°", text(d, "todaylow_in_1"));

        // Adding pins exactly one widget, which the driver records in widgetIds.
        d.tap("addwidgets_loc");
        assertEquals(1, d.widgetIds.size());
        View w = d.widgetView(d.widgetIds.get(0));
        assertEquals("Paris", String.valueOf(((TextView) w.findViewById(R.id.city_in_1)).getText()));
        assertEquals(f(18) + "°F", String.valueOf(((TextView) w.findViewById(R.id.celesios_in_1)).getText()));
        List<View> rows = d.collectionRows((ListView) w.findViewById(R.id.list_view_forcast));
        assertEquals(6, rows.size());
        // first hour 291.15 K: 18 °C, shown in °F as the unit says
        assertEquals("64°", String.valueOf(((TextView) rows.get(0).findViewById(R.id.text2)).getText()));
        // The hour label is two digits followed by ":00".
        assertTrue(String.valueOf(((TextView) rows.get(0).findViewById(R.id.text1)).getText()).matches("\\d\\d:00"));
    }

    @Test
    public void unknownCityLeavesTheScreenUsable() throws Exception {
        AppDriver d = openWeather();
        Weather_Activity a = (Weather_Activity) d.current();
        assertTrue(d.waitFor(() -> a.pendingItems != null, 5000));
        d.tap("loutlocion");
        // turned while the city picker shows: the screen is made again and the picker closes
        d.stack.get(d.stack.size() - 1).recreate();
        d.settle(200);
        assertNull(d.find("editText"));
        assertTrue(d.waitFor(() -> ((Weather_Activity) d.current()).pendingItems != null, 5000));
        d.tap("loutlocion");
        d.type("editText", "zz");
        d.settle(200);
        d.tap("Zzyzx,");
        // The condition is never true, so this call just lets 1 s pass for the failing request.
        d.waitFor(() -> false, 1000);
        d.settle(4000);
        // the server's 404 leaves the forecast lists empty; the loader is gone and the rows still work
        assertEquals("Zzyzx", text(d, "namecity"));
        assertTrue(Weather_Activity.dayNames.isEmpty() && Weather_Activity.minTemps.isEmpty());
        assertFalse(Weather_Activity.progressDialog.isShowing());
        // a widget added now draws its six forecast rows from the empty lists
        d.tap("addwidgets_loc");
        View w = d.widgetView(d.widgetIds.get(0));
        // Even with empty lists, the widget's forecast list still yields six rows.
        assertEquals(6, d.collectionRows((ListView) w.findViewById(R.id.list_view_forcast)).size());
        d.tap("loutlocion");
        d.settle(200);
        // The picker opens again, so the failed lookup left its button working.
        assertNotNull(d.find("editText"));
    }

    @Test
    public void sizePickerStoresTheSizeAndRedrawsThePreviews() {
        AppDriver d = openWeather();
        d.tap("loutsize");
        // Index 2 is the "Long" size; it is stored as 2 under the "SML" key.
        d.spin("number_picker", 2);
        d.tap("Donebutton");
        d.settle(200);
        assertEquals("Long", text(d, "smltext"));
        assertEquals(2, com.ralmeren.ioscolorwidgets.modelclass.PrefeManger.rvSp.getInt("SML", 0));
        // The previews switch to the long layout: liner_hours_2 exists and liner_hours_1 does not.
        assertNotNull(d.find("liner_hours_2"));
        assertNull(d.find("liner_hours_1"));
    }

    @Test
    public void offlineShowsTheDialogUntilANetworkComesBack() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the screen starts offline and shows its no-internet dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppDriver d = openWeather();
        Weather_Activity a = (Weather_Activity) d.current();
        assertTrue(a.noInternetDialog.isShowing());
        assertNotNull(d.find("loutdata"));

        d.tap("wificlick");
        // The Wi-Fi button sends the system Wi-Fi settings intent, which the driver records as
        // started outside the app.
        assertEquals("android.settings.WIFI_SETTINGS", d.startedOutside.get(d.startedOutside.size() - 1).getAction());
        assertNull(a.pendingItems);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The test calls each registered callback's onAvailable itself, as a returning network
        // would, so the screen loads and the dialog closes.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(cm.getActiveNetwork());
        assertTrue(d.waitFor(() -> a.pendingItems != null, 5000));
        assertFalse(a.noInternetDialog.isShowing());
    }
}
