/*
 * Draws this app's medium home-screen widgets and answers the broadcasts they send. The designs
 * include weather, photo, clock, calendar and x-panel control layouts. onUpdate hands each id to
 * updateWeatherWidgets, which picks a layout from the id's stored type code, fills it from static
 * fields and preferences, and pushes it with updateAppWidget. X-panel designs save their ids as
 * JSON lists in PrefeManger_2 preferences, one key per design. A torch tap reaches onReceive,
 * which switches the flash through setTorch, flips the shared Xpanel_Activity.panelReady flag once
 * and partially redraws every stored id. Date, time and zone broadcasts refresh the month grids
 * through updateClockWidgets and the static ...Active flags that updateWeatherWidgets raises.
 */
package com.ralmeren.ioscolorwidgets.Widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralmeren.ioscolorwidgets.All_Activity.Calendar_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Clock_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Photo_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.SplashScreenActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Xpanel_Activity;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.WidgetUtils;
import com.ralmeren.ioscolorwidgets.CalendarAdapter;
import com.ralmeren.ioscolorwidgets.modelclass.CardFragment1;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger_2;
import com.ralmeren.ioscolorwidgets.modelclass.StorageUtils;
import com.ralmeren.ioscolorwidgets.modelclass.WeatherRemoteViewsService;
import com.ralmeren.ioscolorwidgets.modelclass.WeatherRemoteViewsService2;
import com.ralmeren.ioscolorwidgets.modelclass.WeatherRemoteViewsService3;
import com.ralmeren.ioscolorwidgets.modelclass.WidgetService;
import com.ralmeren.ioscolorwidgets.modelclass.WidgetService_2;
import com.ralmeren.ioscolorwidgets.modelclass.WidgetService_4;
import com.ralmeren.ioscolorwidgets.modelclass.WidgetService_5;
import com.ralmeren.ioscolorwidgets.modelclass.WidgetService_6;
import com.ralmeren.ioscolorwidgets.modelclass.WidgetService_7;
import com.ralmeren.ioscolorwidgets.modelclass.WidgetService_medium;
import com.ralmeren.ioscolorwidgets.modelclass.WidgetService_medium2;
import com.ralmeren.ioscolorwidgets.modelclass.WidgetService_xpanel_medium;
import com.ralmeren.ioscolorwidgets.AnalyticsLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

public class mediumWidget extends AppWidgetProvider
{
    /**
     * Looked up lazily by setTorch on first use and reused after that. The platform builds a new
     * receiver instance for each broadcast, so this cache only spares repeat lookups within one
     * onReceive, such as the setTorch call made for each stored id.
     */
    public CameraManager cameraManager;
    /**
     * Scratch list shared by the three x-panel branches of updateWeatherWidgets. Each branch
     * decodes its stored JSON id list into it, appends the current id and writes it back, so its
     * contents only mean something right after that read. It is a raw ArrayList, and the Gson read
     * fills it with Integer elements.
     */
    public ArrayList xpanelWidgetIds;
    /**
     * Raised by updateWeatherWidgets when it draws code 25, whose layout holds a month grid.
     * updateClockWidgets reads it to decide which layouts to rebuild on a date change. Like the
     * other flags below, it is static so it outlives the receiver instance, and this class only
     * ever sets it to true.
     */
    public static boolean clock2Active;
    /**
     * Raised for code 34. It selects the ic_clock_medium_5 block, bound to gridview1020, in
     * updateClockWidgets.
     */
    public static boolean clock5Active;
    /**
     * Raised for code 46. It selects the ic_clock_medium_9 block, bound to gridview1040.
     */
    public static boolean clock9Active;
    /**
     * Raised for code 49. It selects the ic_clock_medium_10 block, bound to gridview1030.
     */
    public static boolean clock10Active;
    /**
     * Raised for both code 52 and code 55. It selects the ic_calnder_medium_1 block with
     * WidgetService_4 in updateClockWidgets.
     */
    public static boolean calendar1Active;
    /**
     * Raised for code 61. It selects the ic_calnder_medium_4 block with WidgetService_6.
     */
    public static boolean calendar4Active;
    /**
     * Raised for both code 64 and code 76. It selects the ic_calnder_medium_5 block with
     * WidgetService_7.
     */
    public static boolean calendar5Active;
    /**
     * Raised for code 58. It selects the ic_calnder_medium_3 block with WidgetService_5.
     */
    public static boolean calendar3Active;


    /**
     * The platform calls this with the ids due for a redraw, and onReceive calls it after a date
     * change when two or more ids exist. Each id goes to updateWeatherWidgets in its own
     * one-element array. That method already loops per id, so the visible result is the same as
     * one call with the whole array. The difference is that the preference loads at its top run
     * once per id.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWeatherWidgets(context, appWidgetManager, new int[]{appWidgetId});
        }
    }


    /**
     * Rebuilds each grid layout whose static flag is raised and pushes that layout to every given
     * id. The blocks run in a fixed order: clock5, clock2, clock10, clock9, calendar1, calendar3,
     * calendar4, calendar5. Each full updateAppWidget replaces the layout set before it. So with
     * one id and both clock2Active and calendar4Active set, that id ends with the
     * ic_calnder_medium_4 layout. The flags are static, so the result depends on which designs
     * this process has drawn, not on the given ids.
     */
    public static void updateClockWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Only zero or one id passes this test; onReceive covers two or more ids through onUpdate.
        // With zero ids, each flagged block still runs but passes an empty array to the manager.
        if (appWidgetIds.length < 2) {
            if (clock5Active) {
                Calendar calendar = Calendar.getInstance();
                new CalendarAdapter(context, calendar);
                // notifyAppWidgetViewDataChanged makes the collection's RemoteViewsFactory reload
                // its data. The day cells of gridview1020 therefore follow the new date even
                // before the layout below is pushed.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.gridview1020);

                // A fresh RemoteViews is built because updateAppWidget replaces the whole layout.
                // Every view this design needs, the grid adapter and the background, must be set
                // again here or it would show the layout's default.
                RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_medium_5);
                WidgetUtils.setRemoteAdapter(context, WidgetService_2.class, mRemoteViews, R.id.gridview1020);
                mRemoteViews.setImageViewResource(R.id.iv_background_5, R.drawable.ic_clock5_medium_bg_in);
                appWidgetManager.updateAppWidget(appWidgetIds, mRemoteViews);
            }

            // Same steps as the block above for the design of code 25. Its grid gridview1010 is
            // bound to WidgetService rather than WidgetService_2.
            if (clock2Active) {
                Calendar calendar = Calendar.getInstance();
                new CalendarAdapter(context, calendar);
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.gridview1010);

                RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_medium_2);
                WidgetUtils.setRemoteAdapter(context, WidgetService.class, mRemoteViews, R.id.gridview1010);
                mRemoteViews.setImageViewResource(R.id.iv_background_2, R.drawable.ic_clock2_medium_bg_in);
                appWidgetManager.updateAppWidget(appWidgetIds, mRemoteViews);
            }

            // Shares WidgetService_2 with the clock5 and clock9 blocks, but binds it to its own
            // grid id, gridview1030. Each layout therefore keeps its own collection.
            if (clock10Active) {
                Calendar calendar = Calendar.getInstance();
                new CalendarAdapter(context, calendar);
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.gridview1030);

                RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_medium_10);
                WidgetUtils.setRemoteAdapter(context, WidgetService_2.class, mRemoteViews, R.id.gridview1030);
                mRemoteViews.setImageViewResource(R.id.iv_background_10, R.drawable.ic_clock10_medium_bg_1);
                appWidgetManager.updateAppWidget(appWidgetIds, mRemoteViews);
            }

            // Rebuild for code 46, on gridview1040, with the ic_clock9_medium_bg_1 background
            // restored.
            if (clock9Active) {
                Calendar calendar = Calendar.getInstance();
                new CalendarAdapter(context, calendar);
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.gridview1040);

                RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_medium_9);
                WidgetUtils.setRemoteAdapter(context, WidgetService_2.class, mRemoteViews, R.id.gridview1040);
                mRemoteViews.setImageViewResource(R.id.iv_background_9, R.drawable.ic_clock9_medium_bg_1);
                appWidgetManager.updateAppWidget(appWidgetIds, mRemoteViews);
            }

            // First of the four calendar blocks. Each binds its own WidgetService_* class to its
            // own grid id and resets the background image.
            if (calendar1Active) {
                Calendar calendar = Calendar.getInstance();
                new CalendarAdapter(context, calendar);
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.gridviewclander_m);

                RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_calnder_medium_1);
                WidgetUtils.setRemoteAdapter(context, WidgetService_4.class, mRemoteViews, R.id.gridviewclander_m);
                mRemoteViews.setImageViewResource(R.id.iv_background_clander_11, R.drawable.ic_clock1_medium_bg_1);
                appWidgetManager.updateAppWidget(appWidgetIds, mRemoteViews);
            }

            // Reuses the background view id iv_background_clander_11 from the calendar1 layout,
            // but gives it the ic_clock3_medium_bg_1 drawable inside ic_calnder_medium_3.
            if (calendar3Active) {
                Calendar calendar = Calendar.getInstance();
                new CalendarAdapter(context, calendar);
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.gridviewclander_m_3);

                RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_calnder_medium_3);
                WidgetUtils.setRemoteAdapter(context, WidgetService_5.class, mRemoteViews, R.id.gridviewclander_m_3);
                mRemoteViews.setImageViewResource(R.id.iv_background_clander_11, R.drawable.ic_clock3_medium_bg_1);
                appWidgetManager.updateAppWidget(appWidgetIds, mRemoteViews);
            }

            // Rebuild for code 61. The grid is gridviewclander_m_4 with WidgetService_6, and the
            // background goes on iv_background_clander_13.
            if (calendar4Active) {
                Calendar calendar = Calendar.getInstance();
                new CalendarAdapter(context, calendar);
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.gridviewclander_m_4);

                RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_calnder_medium_4);
                WidgetUtils.setRemoteAdapter(context, WidgetService_6.class, mRemoteViews, R.id.gridviewclander_m_4);
                mRemoteViews.setImageViewResource(R.id.iv_background_clander_13, R.drawable.ic_clock4_medium_bg_1_in);
                appWidgetManager.updateAppWidget(appWidgetIds, mRemoteViews);
            }

            // Last block, so with one id its layout wins over every earlier flagged block. The
            // grid is gridviewclander_m_5 with WidgetService_7.
            if (calendar5Active) {
                Calendar calendar = Calendar.getInstance();
                new CalendarAdapter(context, calendar);
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.gridviewclander_m_5);

                RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_calnder_medium_5);
                WidgetUtils.setRemoteAdapter(context, WidgetService_7.class, mRemoteViews, R.id.gridviewclander_m_5);
                mRemoteViews.setImageViewResource(R.id.iv_background_clander_15, R.drawable.ic_clock6_medium_bg_1_in);
                appWidgetManager.updateAppWidget(appWidgetIds, mRemoteViews);
            }
        }
    }


    /**
     * Handles every broadcast sent to this provider. super.onReceive first routes the standard
     * widget actions to onUpdate, onDeleted, onEnabled and onDisabled. The body then acts on two
     * kinds of action: the date, time and time zone actions, and the three torch actions that the
     * x-panel branches of updateWeatherWidgets attach to their buttons. Any other action only
     * triggers the preference call below.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Assigned inside each torch branch before its first read, since those branches are its
        // only users.
        Gson gson;
        // Runs before any PrefeManger_2.prefs read in the torch branches below.
        PrefeManger_2.getpregreshclickl(context);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // The clock and calendar grids show the current day. A change of date, wall-clock time or
        // time zone is therefore treated alike and redraws them.
        if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction()) ||
                Intent.ACTION_TIME_CHANGED.equals(intent.getAction()) ||
                Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
            // These broadcasts carry no widget ids, so the ids are asked for by this provider's
            // own component name. The result holds every id the provider currently owns, and is
            // empty when none is placed.
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), getClass().getName()));
            // Acts only for zero or one id; the block below covers two or more.
            updateClockWidgets(context, appWidgetManager, ids);
            // Two or more may show different designs, so each is redrawn in its own, and every
            // month grid then re-reads the days.
            if (ids.length > 1) {
                onUpdate(context, appWidgetManager, ids);
                for (int gridId : new int[]{R.id.gridview1010, R.id.gridview1020, R.id.gridview1030, R.id.gridview1040,
                        R.id.gridviewclander_m, R.id.gridviewclander_m_3, R.id.gridviewclander_m_4, R.id.gridviewclander_m_5}) {
                    appWidgetManager.notifyAppWidgetViewDataChanged(ids, gridId);
                }
            }
        }


        // Sent by the flashlight button of code 67 (layout ic_xpanel_1_medium), whose ids are
        // listed under "555_3". That group switches the torch. Every other stored x-panel group is
        // then redrawn so that all panels show the same torch state.
        if ("TOGGLE_TORCH".equals(intent.getAction())) {
            gson = new Gson();
            // The null default means an absent key skips this group, with no torch switch and no
            // flip. A stored "[]" still decodes to an empty list, so the loop runs zero times but
            // the flag below is still flipped.
            String jsonList = PrefeManger_2.prefs.getString("555_3", null);
            if (jsonList != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                // Gson builds an ArrayList<Integer> from the JSON array; for example, "[12,15]"
                // gives ids 12 and 15. The anonymous TypeToken subclass keeps the element type,
                // which a plain ArrayList.class would lose.
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        // setTorch runs once per stored id with the current panelReady, so several
                        // ids only repeat the same torch request.
                        setTorch(context, Xpanel_Activity.panelReady);

                        // Holds only the changes below. partiallyUpdateAppWidget merges them into
                        // the views already shown, so the grid adapter and click targets set
                        // during the full update stay in place.
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_medium);

                        // Read before the flip. True, the value that asked setTorch to switch on,
                        // picks round_bg_xpanel_2in.
                        mRemoteViews.setInt(R.id.flashlightclick, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.round_bg_xpanel_2in
                                : R.drawable.round_bg_xpanel_2);

                        // A null receiver returns the last sticky ACTION_BATTERY_CHANGED intent
                        // without registering anything, so this is a one-off battery read.
                        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        // The level is scaled to a percentage with integer division, which
                        // truncates. Level 45 of scale 100 gives 45, and level 7 of scale 9 gives
                        // 77.
                        int batteryPct = level * 100 / scale;

                        // The same percentage with a % suffix goes to the textbetry and betrypr
                        // text views. The builder for the second call comes from the helper that
                        // also receives layout_battery_ with max 100 and this value as progress.
                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        // The two remaining bars get the same 0 to 100 value, so every battery bar
                        // in the layout agrees.
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                    // Flipped once after the loop, however many ids were listed, so two stored ids
                    // still toggle the state only once. From here on the flag holds the value the
                    // next tap will request; false means the torch was just asked to go on.
                    Xpanel_Activity.panelReady = !Xpanel_Activity.panelReady;
                }
            }

            // Every later group reads the flipped flag, so its ternaries run the other way round.
            // If the flag was true before the tap, this group's false branch now picks
            // round_bg_xpanel_2in, the same drawable the first group got.
            String jsonList1 = PrefeManger_2.prefs.getString("555_1", null);
            if (jsonList1 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList1, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        // For ic_xpanel_2, only the background of torchclick_in changes. This
                        // group gets no battery values.
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2);

                        mRemoteViews.setInt(R.id.torchclick_in, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.round_bg_xpanel_2
                                : R.drawable.round_bg_xpanel_2in);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // Here an absent key yields the empty string rather than null. Gson reads "" as null,
            // so widgetIds is null and the group is skipped all the same.
            String jsonList555 = PrefeManger_2.prefs.getString("555", "");
            if (jsonList555 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList555, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1);

                        // Only the torch icon changes for ic_xpanel_1. It shows ic_flashlight when
                        // the flipped flag is true, that is after a switch off, and
                        // ic_flashlight_blue after a switch on.
                        mRemoteViews.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight
                                : R.drawable.ic_flashlight_blue);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // Ids of code 70, stored under "555_4", redrawn from the flipped flag with the same
            // icon rule as the "555" group. No battery values are set here; that happens when
            // TOGGLE_TORCH_2 redraws them.
            String jsonList4 = PrefeManger_2.prefs.getString("555_4", "");
            if (jsonList4 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList4, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_medium);

                        mRemoteViews.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight
                                : R.drawable.ic_flashlight_blue);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // The ic_xpanel_1_long group changes the layout_torch background and refreshes all
            // battery texts and bars.
            String jsonList5 = PrefeManger_2.prefs.getString("555_5", null);
            if (jsonList5 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList5, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_long);
                        mRemoteViews.setInt(R.id.layout_torch, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.round_bg_xpanel_2
                                : R.drawable.round_bg_xpanel_2in);


                        // The sticky battery read is repeated for each id, so a long list makes
                        // one read per entry.
                        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // The ic_xpanel_2_long group changes the imgtorch icon and the battery views, not any
            // background.
            String jsonList_4x2 = PrefeManger_2.prefs.getString("555_6", null);
            if (jsonList_4x2 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList_4x2, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_long);

                        mRemoteViews.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight
                                : R.drawable.ic_flashlight_blue);

                        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // The ic_xpanel_3 group changes the most views: the imgflas icon and its background,
            // an ON/OFF label, and the battery views.
            String jsonList_4x9 = PrefeManger_2.prefs.getString("555_7", null);
            if (jsonList_4x9 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList_4x9, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3);
                        // Both the image and the background of imgflas change. After a switch on,
                        // the flipped flag is false and picks ic_flashlight_on over
                        // xpanelround_1_wite.
                        mRemoteViews.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight_1
                                : R.drawable.ic_flashlight_on);
                        mRemoteViews.setInt(R.id.imgflas, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.xpanelround_1
                                : R.drawable.xpanelround_1_wite);

                        // The ON/OFF label and the battery filter go through one helper call. The
                        // label reads "ON" when the flipped flag is false, that is right after the
                        // torch was asked to go on.
                        Intent batteryStatus = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(mRemoteViews,
                                R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // Same build as the ic_xpanel_3 group, for the ids of code 73 under "555_8". The lit
            // icon here is ic_flashlight_on_2.
            String jsonList_4x10 = PrefeManger_2.prefs.getString("555_8", null);
            if (jsonList_4x10 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList_4x10, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_medium);

                        mRemoteViews.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight_1
                                : R.drawable.ic_flashlight_on_2);

                        mRemoteViews.setInt(R.id.imgflas, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.xpanelround_1
                                : R.drawable.xpanelround_1_wite);
                        Intent batteryStatus = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(mRemoteViews,
                                R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }


            // The ic_xpanel_3_long group follows the ic_xpanel_3 rules exactly, using
            // ic_flashlight_on for the lit state.
            String jsonListm11 = PrefeManger_2.prefs.getString("555_9", null);
            if (jsonListm11 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonListm11, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_long);

                        mRemoteViews.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight_1
                                : R.drawable.ic_flashlight_on);

                        mRemoteViews.setInt(R.id.imgflas, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.xpanelround_1
                                : R.drawable.xpanelround_1_wite);

                        Intent batteryStatus = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(mRemoteViews,
                                R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }
        } else if ("TOGGLE_TORCH_2".equals(intent.getAction())) {
            gson = new Gson();
            // A null default, so an absent "555_4" key skips both setTorch and the flip.
            String jsonList4 = PrefeManger_2.prefs.getString("555_4", null);
            if (jsonList4 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList4, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        // One setTorch call per stored id, each with the unflipped flag, as in the
                        // TOGGLE_TORCH branch.
                        setTorch(context, Xpanel_Activity.panelReady);

                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_medium);

                        // Read before the flip, so the rule is the reverse of the later groups'.
                        // True picks ic_flashlight_blue, which is the icon the later groups pick
                        // from a false flipped flag.
                        mRemoteViews.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight_blue
                                : R.drawable.ic_flashlight);
                        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                    // The single flip for this tap. The groups below read the new value.
                    Xpanel_Activity.panelReady = !Xpanel_Activity.panelReady;
                }
            }

            // The remaining groups repeat their TOGGLE_TORCH form, since in both branches they
            // read the already flipped flag.
            String jsonList1 = PrefeManger_2.prefs.getString("555_1", null);
            if (jsonList1 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList1, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2);

                        mRemoteViews.setInt(R.id.torchclick_in, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.round_bg_xpanel_2
                                : R.drawable.round_bg_xpanel_2in);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // An absent key again gives "", which Gson turns into null, so the group is skipped.
            String jsonList555 = PrefeManger_2.prefs.getString("555", "");
            if (jsonList555 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList555, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1);

                        mRemoteViews.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight
                                : R.drawable.ic_flashlight_blue);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // The "555_3" group is redrawn here from the flipped flag. Its background rule is
            // therefore the reverse of the pre-flip rule TOGGLE_TORCH applies to the same ids.
            String jsonList4m = PrefeManger_2.prefs.getString("555_3", null);
            if (jsonList4m != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList4m, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_medium);

                        // After a switch on, the flipped flag is false and selects
                        // round_bg_xpanel_2in, matching the TOGGLE_TORCH result for the same
                        // state.
                        mRemoteViews.setInt(R.id.flashlightclick, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.round_bg_xpanel_2
                                : R.drawable.round_bg_xpanel_2in);
                        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // The ic_xpanel_1_long redraw sets the layout_torch background and the battery views.
            String jsonList5 = PrefeManger_2.prefs.getString("555_5", null);
            if (jsonList5 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList5, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_long);

                        mRemoteViews.setInt(R.id.layout_torch, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.round_bg_xpanel_2
                                : R.drawable.round_bg_xpanel_2in);
                        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // The ic_xpanel_2_long redraw sets the imgtorch icon and the battery views.
            String jsonList_4x2 = PrefeManger_2.prefs.getString("555_6", null);
            if (jsonList_4x2 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList_4x2, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_long);
                        mRemoteViews.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight
                                : R.drawable.ic_flashlight_blue);

                        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // The ic_xpanel_3 redraw sets the icon, background, ON/OFF label and battery views.
            String jsonList_4x9 = PrefeManger_2.prefs.getString("555_7", null);
            if (jsonList_4x9 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList_4x9, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3);

                        mRemoteViews.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight_1
                                : R.drawable.ic_flashlight_on);

                        mRemoteViews.setInt(R.id.imgflas, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.xpanelround_1
                                : R.drawable.xpanelround_1_wite);

                        Intent batteryStatus = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(mRemoteViews,
                                R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // "555_8" ids are redrawn here only as followers; they switch the torch in the
            // TOGGLE_TORCH_5 branch.
            String jsonList_4x10 = PrefeManger_2.prefs.getString("555_8", null);
            if (jsonList_4x10 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList_4x10, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_medium);

                        mRemoteViews.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight_1
                                : R.drawable.ic_flashlight_on_2);

                        mRemoteViews.setInt(R.id.imgflas, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.xpanelround_1
                                : R.drawable.xpanelround_1_wite);

                        Intent batteryStatus = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(mRemoteViews,
                                R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // Last group of this branch: the ic_xpanel_3_long redraw.
            String jsonListm11 = PrefeManger_2.prefs.getString("555_9", null);
            if (jsonListm11 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonListm11, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_long);

                        mRemoteViews.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight_1
                                : R.drawable.ic_flashlight_on);

                        mRemoteViews.setInt(R.id.imgflas, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.xpanelround_1
                                : R.drawable.xpanelround_1_wite);

                        Intent batteryStatus = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(mRemoteViews,
                                R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }
        } else if ("TOGGLE_TORCH_5".equals(intent.getAction())) {
            gson = new Gson();
            // A null default, so an absent "555_8" key skips both the torch switch and the flip.
            String jsonList4m11 = PrefeManger_2.prefs.getString("555_8", null);
            if (jsonList4m11 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList4m11, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        // Requests the unflipped flag, once per stored id.
                        setTorch(context, Xpanel_Activity.panelReady);

                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_medium);

                        // Read before the flip. True, asking for on, shows ic_flashlight_on_2 on
                        // xpanelround_1_wite with "ON". The later groups show the same state from
                        // a false flag.
                        mRemoteViews.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight_on_2
                                : R.drawable.ic_flashlight_1);


                        mRemoteViews.setInt(R.id.imgflas, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.xpanelround_1_wite
                                : R.drawable.xpanelround_1);
                        // The label's ternary is reversed from the follower groups, because this
                        // read comes before the flip.
                        Intent batteryStatus = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(mRemoteViews,
                                R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "ON" : "OFF", Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                    // The single flip for this tap. The groups below read the new value.
                    Xpanel_Activity.panelReady = !Xpanel_Activity.panelReady;
                }
            }

            // The follower groups are as in the other torch branches: each reads the flipped flag.
            String jsonList1 = PrefeManger_2.prefs.getString("555_1", null);
            if (jsonList1 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList1, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2);

                        mRemoteViews.setInt(R.id.torchclick_in, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.round_bg_xpanel_2
                                : R.drawable.round_bg_xpanel_2in);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // An empty-string default, which Gson decodes to null when the key is absent.
            String jsonList555 = PrefeManger_2.prefs.getString("555", "");
            if (jsonList555 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList555, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1);

                        mRemoteViews.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight
                                : R.drawable.ic_flashlight_blue);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // The ic_xpanel_1_medium ids follow here with the post-flip rule, background and
            // battery only.
            String jsonList4m = PrefeManger_2.prefs.getString("555_3", null);
            if (jsonList4m != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList4m, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_medium);

                        mRemoteViews.setInt(R.id.flashlightclick, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.round_bg_xpanel_2
                                : R.drawable.round_bg_xpanel_2in);
                        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // The ic_xpanel_1_long redraw.
            String jsonList5 = PrefeManger_2.prefs.getString("555_5", null);
            if (jsonList5 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList5, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_long);

                        mRemoteViews.setInt(R.id.layout_torch, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.round_bg_xpanel_2
                                : R.drawable.round_bg_xpanel_2in);
                        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // The ic_xpanel_2_long redraw.
            String jsonList_4x2 = PrefeManger_2.prefs.getString("555_6", null);
            if (jsonList_4x2 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList_4x2, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_long);
                        mRemoteViews.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight
                                : R.drawable.ic_flashlight_blue);

                        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // The ic_xpanel_3 redraw, with the ON/OFF label worked out from the flipped flag.
            String jsonList_4x9 = PrefeManger_2.prefs.getString("555_7", null);
            if (jsonList_4x9 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList_4x9, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3);

                        mRemoteViews.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight_1
                                : R.drawable.ic_flashlight_on);

                        mRemoteViews.setInt(R.id.imgflas, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.xpanelround_1
                                : R.drawable.xpanelround_1_wite);

                        Intent batteryStatus = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(mRemoteViews,
                                R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // "555_4" is read later in this branch than in TOGGLE_TORCH. The order does not matter
            // here, because the flag no longer changes after the flip above.
            String jsonList4 = PrefeManger_2.prefs.getString("555_4", null);
            if (jsonList4 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList4, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_medium);

                        mRemoteViews.setImageViewResource(R.id.imgtorch, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight
                                : R.drawable.ic_flashlight_blue);

                        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }

            // The ic_xpanel_3_long redraw, the last group of the last torch branch.
            String jsonList_4x11 = PrefeManger_2.prefs.getString("555_9", null);
            if (jsonList_4x11 != null) {
                Type type = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                ArrayList<Integer> widgetIds = gson.fromJson(jsonList_4x11, type);
                if (widgetIds != null) {
                    for (int appWidgetId : widgetIds) {
                        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_long);
                        mRemoteViews.setImageViewResource(R.id.imgflas, Xpanel_Activity.panelReady
                                ? R.drawable.ic_flashlight_1
                                : R.drawable.ic_flashlight_on);
                        mRemoteViews.setInt(R.id.imgflas, "setBackgroundResource", Xpanel_Activity.panelReady
                                ? R.drawable.xpanelround_1
                                : R.drawable.xpanelround_1_wite);
                        Intent batteryStatus = context.registerReceiver(null, WidgetUtils.setTextAndGetFilter(mRemoteViews,
                                R.id.textonoffblutoth, Xpanel_Activity.panelReady ? "OFF" : "ON", Intent.ACTION_BATTERY_CHANGED));
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int batteryPct = level * 100 / scale;

                        WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.textbetry);
                        WidgetUtils.appendAndSetText(batteryPct, WidgetUtils.setProgressAndGetBuilder(mRemoteViews,
                                R.id.layout_battery_, 100 /* Max */,
                                batteryPct /* Progress */,
                                false /* Indeterminate */), "%", mRemoteViews, R.id.betrypr);
                        mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                        mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, mRemoteViews);
                    }
                }
            }
        }
    }

    /**
     * Empty: nothing is prepared when the first widget of this provider is placed, because each id
     * is built in updateWeatherWidgets.
     */
    @Override
    public final void onEnabled(Context context) {

    }

    /**
     * Empty: the static ...Active flags and panelReady are not reset when the last widget goes.
     */
    @Override
    public final void onDisabled(Context context) {

    }

    /** Drops deleted widgets from the x-panel id lists, so torch taps stop redrawing them. */
    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        PrefeManger_2.removeIds(context, appWidgetIds);
    }

    /**
     * Switches the flash of the first listed camera to isOn. setTorchMode does not need the camera
     * to be opened. On a CameraAccessException the stack trace is printed and panelReady is set to
     * the opposite of the request. The torch branches in onReceive still flip the flag once after
     * their loops.
     */
    public final void setTorch(Context context, boolean isOn) {
        // The service is fetched only once per receiver instance; later calls in the same loop
        // reuse it.
        if (cameraManager == null) {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        try {
            // If getSystemService returned null, the request is skipped and the flag is left
            // untouched.
            if (cameraManager != null) {
                // Index 0 is the first id that getCameraIdList reports. The same camera is used
                // for every call.
                String cameraId = cameraManager.getCameraIdList()[0];

                cameraManager.setTorchMode(cameraId, isOn);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            // Records the opposite of isOn, so the flag reflects that the request did not take
            // effect.
            Xpanel_Activity.panelReady = !isOn;
        }
    }


    /**
     * Builds and pushes the full layout for each id. The stored type code selects one of three
     * paths. Codes 1 and 7 are weather designs that push straight away. Every other code goes
     * through a shared tail that attaches pendingIntent to clickViewId before pushing. Values come
     * from static fields of Weather_Activity, CardFragment1, Photo_Activity and StorageUtils, so a
     * widget shows whatever those held when this ran.
     */
    public final void updateWeatherWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Both preference calls run before any read of PrefeManger.rvSp or PrefeManger_2.prefs
        // below.
        PrefeManger_2.getpregreshclickl(context);
        PrefeManger.getpos(context);
        // One Gson instance serves the id-list reads and writes in the x-panel branches.
        Gson gson = new Gson();

        for (int appWidgetId : appWidgetIds) {
            // A new id takes the type code just chosen (Weather_Activity.widgetSize) and keeps it,
            // so a redraw, also after a restart, shows the design the id was placed with.
            int widgetSize = WidgetUtils.storedType(context, appWidgetId, Weather_Activity.widgetSize);
            // Code 1 is the weather_5 design: city, current temperature, high and low, a
            // description-driven icon and background, and an hourly list.
            if (widgetSize == 1) {
                RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.weather_5);
                mRemoteViews.setTextViewText(R.id.city_in_1, Weather_Activity.cityName);
                // SML_3 holds the unit: 0 gives the °C texts and 1 the °F texts. Any other value
                // sets neither, so the layout's own texts stay. The value is copied into
                // PrefeManger.rvInt, which the bundle below passes on.
                int SML = PrefeManger.rvSp.getInt("SML_3", 0);
                PrefeManger.rvInt = SML;
                if (SML == 0) {
                    WidgetUtils.appendAndSetText(Weather_Activity.currentTemp, new StringBuilder(), "°C", mRemoteViews, R.id.celesios_in_1);
                    int low = Weather_Activity.lowTemp;
                    mRemoteViews.setTextViewText(R.id.todayh_in_1, "H:" + Weather_Activity.highTemp + "°");
                    // The high label is joined inline from "H:", the value and "°". The low label
                    // is assembled by AnalyticsLogger.formatWithUnit from the same kind of pieces,
                    // "L:", the value and "°".
                    mRemoteViews.setTextViewText(R.id.todaylow_in_1, AnalyticsLogger.formatWithUnit("L:", low, "°"));
                } else if (SML == 1) {
                    // scaleAndOffset receives 9, 5 and 32, the Celsius to Fahrenheit factors, so a
                    // current temperature of 20 shows as 68°F. The high and low go through the
                    // same call before their labels are built.
                    WidgetUtils.appendAndSetText(WidgetUtils.scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32),
                            new StringBuilder(), "°F", mRemoteViews, R.id.celesios_in_1);
                    int resultB = WidgetUtils.scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);
                    int resultA = WidgetUtils.scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                    mRemoteViews.setTextViewText(R.id.todayh_in_1, "H:" + resultB + "°");
                    mRemoteViews.setTextViewText(R.id.todaylow_in_1, AnalyticsLogger.formatWithUnit("L:", resultA, "°"));
                }

                // Set on every draw of this design, whichever unit was used.
                Weather_Activity.returnFromSettings = true;

                // The description from CardFragment1 picks icon, background and label by exact,
                // case-sensitive match. A null description, or one not listed below, leaves the
                // layout's own images and text.
                String description = CardFragment1.tDescriptionname;
                if (description != null) {
                    if (description.equals("clear sky")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_sunny);
                        mRemoteViews.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_sunny);
                        mRemoteViews.setTextViewText(R.id.name_sun, "clear sky");
                    } else if (CardFragment1.tDescriptionname.equals("overcast clouds")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_mostcloudy);
                        mRemoteViews.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_mostcloudy);
                        mRemoteViews.setTextViewText(R.id.name_sun, "overcast clouds");
                    } else if (CardFragment1.tDescriptionname.equals("heavy intensity drizzle")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_rainstorm);
                        // "heavy intensity drizzle" is labelled "Rain" rather than with its own
                        // text, and gets the rain background.
                        mRemoteViews.setTextViewText(R.id.name_sun, "Rain");
                        mRemoteViews.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_rain);
                    } else if (CardFragment1.tDescriptionname.equals("broken clouds")) {
                        // "broken clouds" and "light intensity drizzle" both use the night-clear
                        // icon and background.
                        mRemoteViews.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_night_clear);
                        mRemoteViews.setTextViewText(R.id.name_sun, "broken clouds");
                        mRemoteViews.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_night);
                    } else if (CardFragment1.tDescriptionname.equals("light intensity drizzle")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_night_clear);
                        mRemoteViews.setTextViewText(R.id.name_sun, "light intensity ");
                        mRemoteViews.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_night);
                    } else if (CardFragment1.tDescriptionname.equals("fog")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_fog);
                        mRemoteViews.setTextViewText(R.id.name_sun, "fog");
                        mRemoteViews.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_fog);
                    } else if (CardFragment1.tDescriptionname.equals("light rain")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_rain);
                        mRemoteViews.setTextViewText(R.id.name_sun, "light rain");
                        mRemoteViews.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_rain);
                    } else if (CardFragment1.tDescriptionname.equals("shower rain")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_rain);
                        mRemoteViews.setTextViewText(R.id.name_sun, "shower rain");
                        mRemoteViews.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_rain);
                    } else if (CardFragment1.tDescriptionname.equals("mist")
                            || CardFragment1.tDescriptionname.equals("snow")) {
                        // "mist" shares this branch with "snow", so mist also shows the snow icon
                        // and the label "snow".
                        mRemoteViews.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_snow);
                        mRemoteViews.setTextViewText(R.id.name_sun, "snow");
                        mRemoteViews.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_snow);
                    } else if (CardFragment1.tDescriptionname.equals("light snow")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_snow);
                        mRemoteViews.setTextViewText(R.id.name_sun, "light snow");
                        mRemoteViews.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_snow);
                    } else if (CardFragment1.tDescriptionname.equals("scattered clouds")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_cloudy);
                        mRemoteViews.setTextViewText(R.id.name_sun, "scattered clouds");
                        mRemoteViews.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_cloudy);
                    } else if (CardFragment1.tDescriptionname.equals("smoke")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_fog);
                        mRemoteViews.setTextViewText(R.id.name_sun, "smoke");
                        mRemoteViews.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_fog);
                    } else if (CardFragment1.tDescriptionname.equals("haze")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_fog);
                        mRemoteViews.setTextViewText(R.id.name_sun, "haze");
                        mRemoteViews.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_fog);
                    } else if (CardFragment1.tDescriptionname.equals("few clouds")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider, R.drawable.ic_ios_mostcloudy);
                        mRemoteViews.setTextViewText(R.id.name_sun, "few clouds");
                        mRemoteViews.setImageViewResource(R.id.loutmain_s, R.drawable.weather_bg_ios_mostcloudy);
                    }
                }

                // The hourly list is filled by WeatherRemoteViewsService from the lists put into
                // this bundle. The intent is handed to setRemoteAdapter, so the service reads them
                // on its side.
                Intent intent = new Intent(context, WeatherRemoteViewsService.class);
                Bundle bundle = new Bundle();
                // The unit is read from SML_3 again. 0 sends minTemps as tempList, 1 sends
                // maxTemps, and any other value sends no tempList at all.
                int SML3 = PrefeManger.rvSp.getInt("SML_3", 0);
                PrefeManger.rvInt = SML3;
                if (SML3 == 0) {
                    bundle.putStringArrayList("tempList", Weather_Activity.minTemps);
                } else if (SML3 == 1) {
                    bundle.putStringArrayList("tempList", Weather_Activity.maxTemps);
                }

                bundle.putStringArrayList("tempList_1", Weather_Activity.hourTimes);
                bundle.putStringArrayList("cloudlist", Weather_Activity.weatherConditions);
                // The unit code travels as text, for example "1" when SML_3 is 1.
                bundle.putString("key", String.valueOf(PrefeManger.rvInt));

                intent.putExtras(bundle);
                // The list view shows one row per item that the service's factory returns.
                mRemoteViews.setRemoteAdapter(R.id.list_view_forcast, intent);

                // A tap on the background opens SplashScreenActivity. Newer Android versions
                // require a mutability flag on PendingIntent, hence FLAG_IMMUTABLE.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                        new Intent(context, SplashScreenActivity.class), PendingIntent.FLAG_IMMUTABLE);
                mRemoteViews.setOnClickPendingIntent(R.id.loutmain_s, pendingIntent);

                // A full update: this layout replaces whatever the id showed before.
                appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews);
            } else if (widgetSize == 7) {
                // Code 7 is the wedher_6 design. It has no city text, and its daily list replaces
                // the hourly one.
                RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.wedher_6);
                int SML = PrefeManger.rvSp.getInt("SML_3", 0);
                PrefeManger.rvInt = SML;
                if (SML == 0) {
                    WidgetUtils.appendAndSetText(Weather_Activity.currentTemp, new StringBuilder(), "°C", mRemoteViews, R.id.celesios_3_m);
                    int low = Weather_Activity.lowTemp;
                    mRemoteViews.setTextViewText(R.id.todayh_3_m, "H:" + Weather_Activity.highTemp + "°");
                    mRemoteViews.setTextViewText(R.id.todaylow_3_m, AnalyticsLogger.formatWithUnit("L:", low, "°"));
                } else if (SML == 1) {
                    WidgetUtils.appendAndSetText(WidgetUtils.scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32),
                            new StringBuilder(), "°F", mRemoteViews, R.id.celesios_3_m);
                    int resultB = WidgetUtils.scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);
                    int resultA = WidgetUtils.scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                    mRemoteViews.setTextViewText(R.id.todayh_3_m, "H:" + resultB + "°");
                    mRemoteViews.setTextViewText(R.id.todaylow_3_m, AnalyticsLogger.formatWithUnit("L:", resultA, "°"));
                }

                Weather_Activity.returnFromSettings = true;

                // The same description table as code 1, but with the ic_per icons and the night
                // minimalist medium backgrounds.
                String description = CardFragment1.tDescriptionname;
                if (description != null) {
                    if (description.equals("clear sky")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider_3, R.drawable.ic_per_sunny);
                        mRemoteViews.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_clear_medium);
                        mRemoteViews.setTextViewText(R.id.name_sun_3, "clear sky");
                    } else if (CardFragment1.tDescriptionname.equals("overcast clouds")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider_3, R.drawable.ic_per_mostcloudy);
                        mRemoteViews.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_mostcloudy_medium);
                        mRemoteViews.setTextViewText(R.id.name_sun_3, "overcast clouds");
                    } else if (CardFragment1.tDescriptionname.equals("heavy intensity drizzle")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider_3, R.drawable.ic_per_rainstorm);
                        mRemoteViews.setTextViewText(R.id.name_sun_3, "Rain");
                        mRemoteViews.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_rain_medium);
                    } else if (CardFragment1.tDescriptionname.equals("broken clouds")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider_3, R.drawable.ic_per_night_clear);
                        mRemoteViews.setTextViewText(R.id.name_sun_3, "broken clouds");
                        mRemoteViews.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_mostcloudy_medium);
                    } else if (CardFragment1.tDescriptionname.equals("light intensity drizzle")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider_3, R.drawable.ic_per_night_clear);
                        mRemoteViews.setTextViewText(R.id.name_sun_3, "light intensity");
                        mRemoteViews.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_mostcloudy_medium);
                    } else if (CardFragment1.tDescriptionname.equals("fog")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider_3, R.drawable.ic_per_fog);
                        mRemoteViews.setTextViewText(R.id.name_sun_3, "fog");
                        mRemoteViews.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_fog_medium);
                    } else if (CardFragment1.tDescriptionname.equals("light rain")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider_3, R.drawable.ic_per_rain);
                        mRemoteViews.setTextViewText(R.id.name_sun_3, "light rain");
                        mRemoteViews.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_rain_medium);
                    } else if (CardFragment1.tDescriptionname.equals("shower rain")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider_3, R.drawable.ic_per_rain);
                        mRemoteViews.setTextViewText(R.id.name_sun_3, "shower rain");
                        mRemoteViews.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_rain_medium);
                    } else if (CardFragment1.tDescriptionname.equals("mist")
                            || CardFragment1.tDescriptionname.equals("snow")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider_3, R.drawable.ic_per_snow);
                        mRemoteViews.setTextViewText(R.id.name_sun_3, "snow");
                        mRemoteViews.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_snow_medium);
                    } else if (CardFragment1.tDescriptionname.equals("light snow")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider_3, R.drawable.ic_per_snow);
                        mRemoteViews.setTextViewText(R.id.name_sun_3, "light snow");
                        mRemoteViews.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_snow_medium);
                    } else if (CardFragment1.tDescriptionname.equals("scattered clouds")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider_3, R.drawable.ic_per_cloudy);
                        mRemoteViews.setTextViewText(R.id.name_sun_3, "scattered clouds");
                        mRemoteViews.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_cloudy_medium);
                    } else if (CardFragment1.tDescriptionname.equals("smoke")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider_3, R.drawable.ic_per_fog);
                        mRemoteViews.setTextViewText(R.id.name_sun_3, "smoke");
                        mRemoteViews.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_fog_medium);
                    } else if (CardFragment1.tDescriptionname.equals("haze")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider_3, R.drawable.ic_per_fog);
                        mRemoteViews.setTextViewText(R.id.name_sun_3, "haze");
                        mRemoteViews.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_fog_medium);
                    } else if (CardFragment1.tDescriptionname.equals("few clouds")) {
                        mRemoteViews.setImageViewResource(R.id.img_vaider_3, R.drawable.ic_per_mostcloudy);
                        mRemoteViews.setTextViewText(R.id.name_sun_3, "few clouds");
                        mRemoteViews.setImageViewResource(R.id.loutmain_L, R.drawable.img_bg_minimalist_night_mostcloudy_medium);
                    }
                }

                // The daily list for code 7 comes from WeatherRemoteViewsService3, which gets
                // weekday names, two temperature lists and day conditions.
                Intent intent = new Intent(context, WeatherRemoteViewsService3.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("weekday", Weather_Activity.dayNames);
                int SML3 = PrefeManger.rvSp.getInt("SML_3", 0);
                PrefeManger.rvInt = SML3;
                // Unit 0 sends dayTemps and dayLowTemps under mex_day and min_day; unit 1 sends
                // dayHighTemps and dayFeelsTemps. Any other unit sends neither key.
                if (SML3 == 0) {
                    bundle.putStringArrayList("mex_day", Weather_Activity.dayTemps);
                    bundle.putStringArrayList("min_day", Weather_Activity.dayLowTemps);
                } else if (SML3 == 1) {
                    bundle.putStringArrayList("mex_day", Weather_Activity.dayHighTemps);
                    bundle.putStringArrayList("min_day", Weather_Activity.dayFeelsTemps);
                }
                bundle.putStringArrayList("dayimg", Weather_Activity.dayConditions);
                intent.putExtras(bundle);
                mRemoteViews.setRemoteAdapter(R.id.listView, intent);
                // Here the tap target is built inline, with the same SplashScreenActivity, request
                // code 0 and flag as code 1.
                mRemoteViews.setOnClickPendingIntent(R.id.loutmain_L, PendingIntent.getActivity(context, 0,
                        new Intent(context, SplashScreenActivity.class), PendingIntent.FLAG_IMMUTABLE));
                appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews);
            } else {
                // Every branch below assigns mRemoteViews, pendingIntent and clickViewId, which
                // the shared tail then uses. Java's definite-assignment check makes a new branch
                // that misses one of them fail to compile.
                RemoteViews mRemoteViews;
                PendingIntent pendingIntent;
                int clickViewId;

                // Code 4 is the weathe_4 design: the same fields as code 1 under other view ids,
                // with WeatherRemoteViewsService2 filling the hourly list.
                if (widgetSize == 4) {
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.weathe_4);
                    mRemoteViews.setTextViewText(R.id.city_in, Weather_Activity.cityName);
                    int SML = PrefeManger.rvSp.getInt("SML_3", 0);
                    PrefeManger.rvInt = SML;
                    if (SML == 0) {
                        WidgetUtils.appendAndSetText(Weather_Activity.currentTemp, new StringBuilder(), "°C", mRemoteViews, R.id.celesios_in);
                        int low = Weather_Activity.lowTemp;
                        mRemoteViews.setTextViewText(R.id.todayh_in, "H:" + Weather_Activity.highTemp + "°");
                        mRemoteViews.setTextViewText(R.id.todaylow_in, AnalyticsLogger.formatWithUnit("L:", low, "°"));
                    } else if (SML == 1) {
                        WidgetUtils.appendAndSetText(WidgetUtils.scaleAndOffset(Weather_Activity.currentTemp, 9, 5, 32),
                                new StringBuilder(), "°F", mRemoteViews, R.id.celesios_in);
                        int resultB = WidgetUtils.scaleAndOffset(Weather_Activity.highTemp, 9, 5, 32);
                        int resultA = WidgetUtils.scaleAndOffset(Weather_Activity.lowTemp, 9, 5, 32);
                        mRemoteViews.setTextViewText(R.id.todayh_in, "H:" + resultB + "°");
                        mRemoteViews.setTextViewText(R.id.todaylow_in, AnalyticsLogger.formatWithUnit("L:", resultA, "°"));
                    }

                    Weather_Activity.returnFromSettings = true;

                    String description = CardFragment1.tDescriptionname;
                    // Assigned before the description check, so the tap target exists even when no
                    // description matches.
                    clickViewId = R.id.loutmain_m;
                    if (description != null) {
                        if (description.equals("clear sky")) {
                            mRemoteViews.setImageViewResource(R.id.img_vaider_1, R.drawable.ic_minimalist_sunny);
                            mRemoteViews.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_sunny_medium);
                            mRemoteViews.setTextViewText(R.id.name_sun_1, "clear sky");
                        } else if (CardFragment1.tDescriptionname.equals("overcast clouds")) {
                            mRemoteViews.setImageViewResource(R.id.img_vaider_1, R.drawable.ic_minimalist_mostcloudy);
                            mRemoteViews.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_mostcloudy_medium);
                            mRemoteViews.setTextViewText(R.id.name_sun_1, "overcast clouds");
                        } else if (CardFragment1.tDescriptionname.equals("heavy intensity drizzle")) {
                            mRemoteViews.setImageViewResource(R.id.img_vaider_1, R.drawable.ic_minimalist_rainstorm);
                            mRemoteViews.setTextViewText(R.id.name_sun_1, "Rain");
                            mRemoteViews.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_rain_medium);
                        } else if (CardFragment1.tDescriptionname.equals("broken clouds")) {
                            mRemoteViews.setImageViewResource(R.id.img_vaider_1, R.drawable.ic_minimalist_night_clear);
                            mRemoteViews.setTextViewText(R.id.name_sun_1, "broken clouds");
                            mRemoteViews.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_mostcloudy_medium);
                        } else if (CardFragment1.tDescriptionname.equals("light intensity drizzle")) {
                            mRemoteViews.setImageViewResource(R.id.img_vaider_1, R.drawable.ic_minimalist_night_clear);
                            mRemoteViews.setTextViewText(R.id.name_sun_1, "light intensity drizzle");
                            mRemoteViews.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_mostcloudy_medium);
                        } else if (CardFragment1.tDescriptionname.equals("fog")) {
                            mRemoteViews.setImageViewResource(R.id.img_vaider_1, R.drawable.ic_minimalist_fog);
                            mRemoteViews.setTextViewText(R.id.name_sun_1, "fog");
                            mRemoteViews.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_fog_medium);
                        } else if (CardFragment1.tDescriptionname.equals("light rain")) {
                            mRemoteViews.setImageViewResource(R.id.img_vaider_1, R.drawable.ic_minimalist_rain);
                            mRemoteViews.setTextViewText(R.id.name_sun_1, "light rain");
                            mRemoteViews.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_rain_medium);
                        } else if (CardFragment1.tDescriptionname.equals("shower rain")) {
                            mRemoteViews.setImageViewResource(R.id.img_vaider_1, R.drawable.ic_minimalist_rain);
                            mRemoteViews.setTextViewText(R.id.name_sun_1, "shower rain");
                            mRemoteViews.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_rain_medium);
                        } else if (CardFragment1.tDescriptionname.equals("mist")
                                || CardFragment1.tDescriptionname.equals("snow")) {
                            mRemoteViews.setImageViewResource(R.id.img_vaider_1, R.drawable.ic_minimalist_snow);
                            mRemoteViews.setTextViewText(R.id.name_sun_1, "snow");
                            mRemoteViews.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_snow_medium);
                        } else if (CardFragment1.tDescriptionname.equals("light snow")) {
                            mRemoteViews.setImageViewResource(R.id.img_vaider_1, R.drawable.ic_minimalist_snow);
                            mRemoteViews.setTextViewText(R.id.name_sun_1, "light snow");
                            mRemoteViews.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_snow_medium);
                        } else if (CardFragment1.tDescriptionname.equals("scattered clouds")) {
                            mRemoteViews.setImageViewResource(R.id.img_vaider_1, R.drawable.ic_minimalist_cloudy);
                            mRemoteViews.setTextViewText(R.id.name_sun_1, "scattered clouds");
                            mRemoteViews.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_cloudy_medium);
                        } else if (CardFragment1.tDescriptionname.equals("smoke")) {
                            mRemoteViews.setImageViewResource(R.id.img_vaider_1, R.drawable.ic_minimalist_fog);
                            mRemoteViews.setTextViewText(R.id.name_sun_1, "smoke");
                            mRemoteViews.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_fog_medium);
                        } else if (CardFragment1.tDescriptionname.equals("haze")) {
                            mRemoteViews.setImageViewResource(R.id.img_vaider_1, R.drawable.ic_minimalist_fog);
                            mRemoteViews.setTextViewText(R.id.name_sun_1, "haze");
                            mRemoteViews.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_fog_medium);
                        } else if (CardFragment1.tDescriptionname.equals("few clouds")) {
                            mRemoteViews.setImageViewResource(R.id.img_vaider_1, R.drawable.ic_minimalist_mostcloudy);
                            mRemoteViews.setTextViewText(R.id.name_sun_1, "few clouds");
                            mRemoteViews.setImageViewResource(R.id.loutmain_m, R.drawable.img_bg_minimalist_mostcloudy_medium);
                        }
                    }

                    // Same bundle keys as code 1, except "key": WeatherRemoteViewsService2
                    // receives no unit text.
                    Intent intent = new Intent(context, WeatherRemoteViewsService2.class);
                    Bundle bundle = new Bundle();
                    int SML3 = PrefeManger.rvSp.getInt("SML_3", 0);
                    PrefeManger.rvInt = SML3;
                    if (SML3 == 0) {
                        bundle.putStringArrayList("tempList", Weather_Activity.minTemps);
                    } else if (SML3 == 1) {
                        bundle.putStringArrayList("tempList", Weather_Activity.maxTemps);
                    }
                    bundle.putStringArrayList("tempList_1", Weather_Activity.hourTimes);
                    bundle.putStringArrayList("cloudlist", Weather_Activity.weatherConditions);
                    intent.putExtras(bundle);
                    mRemoteViews.setRemoteAdapter(R.id.list_view_forcast, intent);
                    // Built by a helper given SplashScreenActivity, request code 0 and
                    // FLAG_IMMUTABLE, the same inputs the inline PendingIntent.getActivity calls
                    // use.
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                } else if (widgetSize == 12) {
                    // Code 12 is the small_photo design: one image view that also serves as the
                    // tap target.
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.small_photo);
                    // The picture comes from a static bitmap field, so it exists only while this
                    // process holds it in memory.
                    Bitmap bitmap = Photo_Activity.bitmap;
                    if (bitmap == null) {
                        mRemoteViews.setImageViewResource(R.id.imgview, R.drawable.frame_ic_16);
                    } else {
                        // Without a picture, the frame_ic_16 placeholder is shown. Otherwise the
                        // picture is squeezed to 250 by 120 with rounded corners before it is
                        // sent.
                        mRemoteViews.setImageViewBitmap(R.id.imgview, toRoundedDrawable(bitmap).getBitmap());
                    }
                    Photo_Activity.openHomeOnResume = true;
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.imgview;
                } else if (widgetSize == 22) {
                    // Codes 22, 28, 31, 37, 40 and 43 are plain clock layouts with no grid. They
                    // set only a background and the tap target, and raise no ...Active flag.
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_medium_1);
                    mRemoteViews.setImageViewResource(R.id.iv_background, R.drawable.ic_clock1_medium_bg_in);
                    Clock_Activity.returnToHome = true;
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background;
                } else if (widgetSize == 25) {
                    // Raising clock2Active lets updateClockWidgets rebuild this design on a date
                    // change. Its grid gridview1010 is filled by WidgetService.
                    clock2Active = true;
                    Calendar calendar = Calendar.getInstance();
                    new CalendarAdapter(context, calendar);
                    // The layout, grid service and background match those of the clock2 block in
                    // updateClockWidgets, so a date-change redraw keeps the same look.
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_medium_2);
                    WidgetUtils.setRemoteAdapter(context, WidgetService.class, mRemoteViews, R.id.gridview1010);
                    Clock_Activity.returnToHome = true;
                    mRemoteViews.setImageViewResource(R.id.iv_background_2, R.drawable.ic_clock2_medium_bg_in);
                    pendingIntent = PendingIntent.getActivity(context, 0,
                            new Intent(context, SplashScreenActivity.class), PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background_2;
                } else if (widgetSize == 28) {
                    // Code 28: a static clock design on ic_clock_medium_3.
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_medium_3);
                    mRemoteViews.setImageViewResource(R.id.iv_background_3, R.drawable.ic_clock3_medium_bg_in);
                    Clock_Activity.returnToHome = true;
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background_3;
                } else if (widgetSize == 31) {
                    // Code 31 builds its tap target inline instead of through the helper; the
                    // inputs are the same.
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_medium_4);
                    Clock_Activity.returnToHome = true;
                    mRemoteViews.setImageViewResource(R.id.iv_background_4, R.drawable.ic_clock4_medium_bg_in);
                    pendingIntent = PendingIntent.getActivity(context, 0,
                            new Intent(context, SplashScreenActivity.class), PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background_4;
                } else if (widgetSize == 34) {
                    // Code 34 raises clock5Active and binds WidgetService_2 to gridview1020.
                    Calendar calendar = Calendar.getInstance();
                    clock5Active = true;
                    new CalendarAdapter(context, calendar);
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_medium_5);
                    WidgetUtils.setRemoteAdapter(context, WidgetService_2.class, mRemoteViews, R.id.gridview1020);
                    mRemoteViews.setImageViewResource(R.id.iv_background_5, R.drawable.ic_clock5_medium_bg_in);
                    Clock_Activity.returnToHome = true;
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background_5;
                } else if (widgetSize == 37) {
                    // Code 37 puts both the background and the tap target on clock_bg_up.
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_medium_6);
                    mRemoteViews.setImageViewResource(R.id.clock_bg_up, R.drawable.ic_clock6_medium_bg_in);
                    Clock_Activity.returnToHome = true;
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.clock_bg_up;
                } else if (widgetSize == 40) {
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_medium_7);
                    mRemoteViews.setImageViewResource(R.id.imgview_77, R.drawable.ic_clock7_medium_bg);
                    Clock_Activity.returnToHome = true;
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.imgview_77;
                } else if (widgetSize == 43) {
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_medium_8);
                    mRemoteViews.setImageViewResource(R.id.clock_bg_8, R.drawable.ic_clock8_medium_bg_1);
                    Clock_Activity.returnToHome = true;
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.clock_bg_8;
                } else if (widgetSize == 46) {
                    // Code 46 raises clock9Active, with WidgetService_2 on gridview1040.
                    clock9Active = true;
                    Calendar calendar = Calendar.getInstance();
                    new CalendarAdapter(context, calendar);
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_medium_9);
                    WidgetUtils.setRemoteAdapter(context, WidgetService_2.class, mRemoteViews, R.id.gridview1040);
                    mRemoteViews.setImageViewResource(R.id.iv_background_9, R.drawable.ic_clock9_medium_bg_1);
                    Clock_Activity.returnToHome = true;
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background_9;
                } else if (widgetSize == 49) {
                    // Code 49 raises clock10Active, with WidgetService_2 on gridview1030.
                    clock10Active = true;
                    new CalendarAdapter(context, Calendar.getInstance());
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_clock_medium_10);
                    WidgetUtils.setRemoteAdapter(context, WidgetService_2.class, mRemoteViews, R.id.gridview1030);
                    mRemoteViews.setImageViewResource(R.id.iv_background_10, R.drawable.ic_clock10_medium_bg_1);
                    Clock_Activity.returnToHome = true;
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background_10;
                } else if (widgetSize == 52) {
                    // Code 52 raises calendar1Active and binds WidgetService_4 to
                    // gridviewclander_m. It creates no CalendarAdapter, unlike the clock grid
                    // branches.
                    calendar1Active = true;
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_calnder_medium_1);
                    WidgetUtils.setRemoteAdapter(context, WidgetService_4.class, mRemoteViews, R.id.gridviewclander_m);
                    mRemoteViews.setImageViewResource(R.id.iv_background_clander_11, R.drawable.ic_clock1_medium_bg_1);
                    Calendar_Activity.openHomeOnResume = true;
                    pendingIntent = PendingIntent.getActivity(context, 0,
                            new Intent(context, SplashScreenActivity.class), PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background_clander_11;
                } else if (widgetSize == 55) {
                    // Code 55 raises calendar1Active, the flag code 52 uses. Its own layout and
                    // grid come from ic_calnder_2 and WidgetService_medium2.
                    calendar1Active = true;
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_calnder_2);
                    WidgetUtils.setRemoteAdapter(context, WidgetService_medium2.class, mRemoteViews, R.id.gridviewclander_m22);
                    mRemoteViews.setImageViewResource(R.id.iv_background_clander_22, R.drawable.ic_clock2_medium_bg_2);
                    Calendar_Activity.openHomeOnResume = true;
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background_clander_22;
                } else if (widgetSize == 58) {
                    // Code 58 raises calendar3Active, with WidgetService_5 on gridviewclander_m_3.
                    calendar3Active = true;
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_calnder_medium_3);
                    WidgetUtils.setRemoteAdapter(context, WidgetService_5.class, mRemoteViews, R.id.gridviewclander_m_3);
                    mRemoteViews.setImageViewResource(R.id.iv_background_clander_11, R.drawable.ic_clock3_medium_bg_1);
                    Calendar_Activity.openHomeOnResume = true;
                    pendingIntent = PendingIntent.getActivity(context, 0,
                            new Intent(context, SplashScreenActivity.class), PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background_clander_11;
                } else if (widgetSize == 61) {
                    // Code 61 raises calendar4Active, with WidgetService_6 on gridviewclander_m_4.
                    calendar4Active = true;
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_calnder_medium_4);
                    WidgetUtils.setRemoteAdapter(context, WidgetService_6.class, mRemoteViews, R.id.gridviewclander_m_4);
                    mRemoteViews.setImageViewResource(R.id.iv_background_clander_13, R.drawable.ic_clock4_medium_bg_1_in);
                    Calendar_Activity.openHomeOnResume = true;
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background_clander_13;
                } else if (widgetSize == 64) {
                    // Code 64 raises calendar5Active, with WidgetService_7 on gridviewclander_m_5.
                    calendar5Active = true;
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_calnder_medium_5);
                    WidgetUtils.setRemoteAdapter(context, WidgetService_7.class, mRemoteViews, R.id.gridviewclander_m_5);
                    mRemoteViews.setImageViewResource(R.id.iv_background_clander_15, R.drawable.ic_clock6_medium_bg_1_in);
                    Calendar_Activity.openHomeOnResume = true;
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background_clander_15;
                } else if (widgetSize == 76) {
                    // Code 76 also raises calendar5Active. It binds WidgetService_medium to
                    // gridviewclander_m_5, the grid id code 64 uses, inside its own ic_calnder_5m
                    // layout.
                    calendar5Active = true;
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_calnder_5m);
                    WidgetUtils.setRemoteAdapter(context, WidgetService_medium.class, mRemoteViews, R.id.gridviewclander_m_5);
                    mRemoteViews.setImageViewResource(R.id.iv_background_clander_5m, R.drawable.ic_clock5_medium_bg_1);
                    Calendar_Activity.openHomeOnResume = true;
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background_clander_5m;
                } else if (widgetSize == 67) {
                    // Code 67 is the first x-panel design. It combines a grid, a torch button,
                    // settings shortcuts, and storage and battery gauges.
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_1_medium);
                    Calendar calendar = Calendar.getInstance();
                    new CalendarAdapter(context, calendar);
                    // The grid is filled by WidgetService_xpanel_medium. The CalendarAdapter is
                    // created first, as in the clock grid branches.
                    mRemoteViews.setRemoteAdapter(R.id.gridview_medium, new Intent(context, WidgetService_xpanel_medium.class));
                    // An explicit broadcast back to this class. Its action must match the
                    // "TOGGLE_TORCH" string tested in onReceive exactly.
                    Intent torchIntent = new Intent(context, mediumWidget.class);
                    torchIntent.setAction("TOGGLE_TORCH");
                    // getBroadcast with request code 0. The three torch buttons still get separate
                    // PendingIntents, because their actions differ.
                    mRemoteViews.setOnClickPendingIntent(R.id.flashlightclick,
                            PendingIntent.getBroadcast(context, 0, torchIntent, PendingIntent.FLAG_IMMUTABLE));
                    // Opens the system Bluetooth settings screen through its public action string.
                    mRemoteViews.setOnClickPendingIntent(R.id.bluetoothclick, PendingIntent.getActivity(context, 0,
                            new Intent("android.settings.BLUETOOTH_SETTINGS"), PendingIntent.FLAG_IMMUTABLE));

                    // Remember this widget id so torch broadcasts can refresh it
                    Type type = new TypeToken<ArrayList<Integer>>() {
                    }.getType();
                    // When "555_3" is absent, the result is null and a new list is started. The
                    // current id is then appended unless listed already, and the whole list is
                    // written back as JSON, e.g. [12,15]. This stored list is what TOGGLE_TORCH
                    // reads to find the clicked group.
                    xpanelWidgetIds = gson.fromJson(PrefeManger_2.prefs.getString("555_3", null), type);
                    // An absent or unparsable-to-null key starts an empty list.
                    if (xpanelWidgetIds == null) {
                        xpanelWidgetIds = new ArrayList<>();
                    }
                    // The contains check keeps the list free of duplicates across redraws. For
                    // example, an update of id 12 on [12,15] writes [12,15] unchanged.
                    if (!xpanelWidgetIds.contains(appWidgetId)) xpanelWidgetIds.add(Integer.valueOf(appWidgetId));
                    // apply writes to disk in the background, but the in-memory preferences change
                    // at once, so a tap right after this sees the id.
                    PrefeManger_2.rvspEditor1.putString("555_3", gson.toJson(xpanelWidgetIds));
                    PrefeManger_2.rvspEditor1.apply();
                    Xpanel_Activity.openHomeOnResume = true;

                    // getStorageInfo is called before StorageUtils.Percentage and
                    // percentageWithoutSymbol are read on the next lines.
                    StorageUtils.getStorageInfo();
                    mRemoteViews.setTextViewText(R.id.storge, StorageUtils.Percentage);
                    // The figure is passed through convertArabicDigits before parsing, because
                    // Double.parseDouble reads only ASCII digits. The int cast then truncates, so
                    // "63.8" gives a bar at 63.
                    mRemoteViews.setProgressBar(R.id.layoutstorage, 100,
                            (int) Double.parseDouble(convertArabicDigits(StorageUtils.percentageWithoutSymbol)), false);

                    // The same sticky battery read as in onReceive.
                    Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                    // The level is scaled to a percentage with integer division, so level 180 of
                    // scale 200 gives 90.
                    int batteryPct = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100
                            / batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.betrypr);
                    mRemoteViews.setProgressBar(R.id.layout_battery_2, 100, batteryPct, false);
                    mRemoteViews.setProgressBar(R.id.layout_batteryin, 100, batteryPct, false);
                    // POWER_USAGE_SUMMARY opens the system battery usage screen when the battery
                    // bar is tapped.
                    mRemoteViews.setOnClickPendingIntent(R.id.layout_battery_2, PendingIntent.getActivity(context, 0,
                            new Intent("android.intent.action.POWER_USAGE_SUMMARY"), PendingIntent.FLAG_IMMUTABLE));

                    // Each setClickIntent call receives the Intent the previous one returned,
                    // along with a view id and the next action string. The calls must therefore
                    // keep this order: storage, date, Wi-Fi, then data roaming, whose result the
                    // cellular button finally wraps.
                    Intent dateIntent = WidgetUtils.setClickIntent(context, 0,
                            new Intent("android.settings.INTERNAL_STORAGE_SETTINGS"), PendingIntent.FLAG_IMMUTABLE,
                            mRemoteViews, R.id.layoutstorage, "android.settings.DATE_SETTINGS");
                    Intent wifiIntent = WidgetUtils.setClickIntent(context, 0, dateIntent,
                            PendingIntent.FLAG_IMMUTABLE, mRemoteViews, R.id.dateclick, "android.settings.WIFI_SETTINGS");
                    Intent roamingIntent = WidgetUtils.setClickIntent(context, 0, wifiIntent,
                            PendingIntent.FLAG_IMMUTABLE, mRemoteViews, R.id.wificlick, "android.settings.DATA_ROAMING_SETTINGS");
                    // The last Intent of the chain becomes the cellular button's PendingIntent.
                    mRemoteViews.setOnClickPendingIntent(R.id.cellularclick,
                            PendingIntent.getActivity(context, 0, roamingIntent, PendingIntent.FLAG_IMMUTABLE));

                    // MAIN with the APP_CALENDAR category opens the device's default calendar app.
                    Intent calendarIntent = new Intent("android.intent.action.MAIN");
                    calendarIntent.addCategory("android.intent.category.APP_CALENDAR");
                    mRemoteViews.setOnClickPendingIntent(R.id.clanderclick,
                            PendingIntent.getActivity(context, 0, calendarIntent, PendingIntent.FLAG_IMMUTABLE));
                    mRemoteViews.setImageViewResource(R.id.iv_background_xpenalm, R.drawable.ic_x_panel1_medium_bg1);
                    // The background tap opens SplashScreenActivity, like every other design.
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background_xpenalm;
                } else if (widgetSize == 70) {
                    // Code 70 follows code 67 with its own view ids. Its list key is "555_4" and
                    // its torch button torchclick_inn sends TOGGLE_TORCH_2.
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_2_medium);
                    Calendar calendar = Calendar.getInstance();
                    new CalendarAdapter(context, calendar);
                    mRemoteViews.setRemoteAdapter(R.id.gridview_medium_2, new Intent(context, WidgetService_xpanel_medium.class));
                    Intent torchIntent = new Intent(context, mediumWidget.class);
                    torchIntent.setAction("TOGGLE_TORCH_2");
                    mRemoteViews.setOnClickPendingIntent(R.id.torchclick_inn,
                            PendingIntent.getBroadcast(context, 0, torchIntent, PendingIntent.FLAG_IMMUTABLE));
                    mRemoteViews.setOnClickPendingIntent(R.id.blutothclcik_in, PendingIntent.getActivity(context, 0,
                            new Intent("android.settings.BLUETOOTH_SETTINGS"), PendingIntent.FLAG_IMMUTABLE));
                    Xpanel_Activity.openHomeOnResume = true;

                    Type type = new TypeToken<ArrayList<Integer>>() {
                    }.getType();
                    // Same read, de-duplication and write-back as code 67, under "555_4", which
                    // TOGGLE_TORCH_2 reads as its switching group.
                    xpanelWidgetIds = gson.fromJson(PrefeManger_2.prefs.getString("555_4", null), type);
                    if (xpanelWidgetIds == null) {
                        xpanelWidgetIds = new ArrayList<>();
                    }
                    if (!xpanelWidgetIds.contains(appWidgetId)) xpanelWidgetIds.add(Integer.valueOf(appWidgetId));
                    PrefeManger_2.rvspEditor1.putString("555_4", gson.toJson(xpanelWidgetIds));
                    PrefeManger_2.rvspEditor1.apply();

                    StorageUtils.getStorageInfo();
                    mRemoteViews.setTextViewText(R.id.storge_in, StorageUtils.Percentage);
                    // Storage percentage parsed as for code 67, then shown on layout_storage_in.
                    mRemoteViews.setProgressBar(R.id.layout_storage_in, 100,
                            (int) Double.parseDouble(convertArabicDigits(StorageUtils.percentageWithoutSymbol)), false);

                    Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                    int batteryPct = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100
                            / batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    // Here the battery text goes to bertry_in and the only bar is
                    // layout_battery__m, which is also the tap target for battery usage.
                    WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.bertry_in);
                    mRemoteViews.setProgressBar(R.id.layout_battery__m, 100, batteryPct, false);
                    mRemoteViews.setOnClickPendingIntent(R.id.layout_battery__m, PendingIntent.getActivity(context, 0,
                            new Intent("android.intent.action.POWER_USAGE_SUMMARY"), PendingIntent.FLAG_IMMUTABLE));

                    Intent dateIntent = WidgetUtils.setClickIntent(context, 0,
                            new Intent("android.settings.INTERNAL_STORAGE_SETTINGS"), PendingIntent.FLAG_IMMUTABLE,
                            mRemoteViews, R.id.layout_storage_in, "android.settings.DATE_SETTINGS");
                    Intent wifiIntent = WidgetUtils.setClickIntent(context, 0, dateIntent,
                            PendingIntent.FLAG_IMMUTABLE, mRemoteViews, R.id.dateclick, "android.settings.WIFI_SETTINGS");
                    Intent roamingIntent = WidgetUtils.setClickIntent(context, 0, wifiIntent,
                            PendingIntent.FLAG_IMMUTABLE, mRemoteViews, R.id.wificlick, "android.settings.DATA_ROAMING_SETTINGS");
                    mRemoteViews.setOnClickPendingIntent(R.id.cellular_clcik,
                            PendingIntent.getActivity(context, 0, roamingIntent, PendingIntent.FLAG_IMMUTABLE));

                    Intent calendarIntent = new Intent("android.intent.action.MAIN");
                    calendarIntent.addCategory("android.intent.category.APP_CALENDAR");
                    mRemoteViews.setOnClickPendingIntent(R.id.clanderclick,
                            PendingIntent.getActivity(context, 0, calendarIntent, PendingIntent.FLAG_IMMUTABLE));
                    mRemoteViews.setImageViewResource(R.id.iv_background_xpanel3, R.drawable.ic_x_panel2_medium_bg1);
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background_xpanel3;
                } else if (widgetSize == 73) {
                    // Code 73 is the third x-panel design. It has no grid adapter and uses the
                    // action TOGGLE_TORCH_5 and the list key "555_8".
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.ic_xpanel_3_medium);
                    // This broadcast makes the "555_8" ids the switching group in onReceive.
                    Intent torchIntent = new Intent(context, mediumWidget.class);
                    torchIntent.setAction("TOGGLE_TORCH_5");
                    mRemoteViews.setOnClickPendingIntent(R.id.torch_click,
                            PendingIntent.getBroadcast(context, 0, torchIntent, PendingIntent.FLAG_IMMUTABLE));
                    mRemoteViews.setOnClickPendingIntent(R.id.blutothclickk, PendingIntent.getActivity(context, 0,
                            new Intent("android.settings.BLUETOOTH_SETTINGS"), PendingIntent.FLAG_IMMUTABLE));
                    Xpanel_Activity.openHomeOnResume = true;

                    Type type = new TypeToken<ArrayList<Integer>>() {
                    }.getType();
                    // Same stored-list handling as the other x-panel codes, under "555_8".
                    xpanelWidgetIds = gson.fromJson(PrefeManger_2.prefs.getString("555_8", null), type);
                    if (xpanelWidgetIds == null) {
                        xpanelWidgetIds = new ArrayList<>();
                    }
                    if (!xpanelWidgetIds.contains(appWidgetId)) xpanelWidgetIds.add(Integer.valueOf(appWidgetId));
                    PrefeManger_2.rvspEditor1.putString("555_8", gson.toJson(xpanelWidgetIds));
                    PrefeManger_2.rvspEditor1.apply();

                    StorageUtils.getStorageInfo();
                    mRemoteViews.setTextViewText(R.id.storage, StorageUtils.Percentage);
                    mRemoteViews.setProgressBar(R.id.layout_storage, 100,
                            (int) Double.parseDouble(convertArabicDigits(StorageUtils.percentageWithoutSymbol)), false);

                    Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                    int batteryPct = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100
                            / batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    WidgetUtils.appendAndSetText(batteryPct, new StringBuilder(), "%", mRemoteViews, R.id.berty);
                    // The battery text goes to berty, the bar is layout_battery_, and the tap
                    // target for battery usage is the separate betryclick view.
                    mRemoteViews.setProgressBar(R.id.layout_battery_, 100, batteryPct, false);
                    mRemoteViews.setOnClickPendingIntent(R.id.betryclick, PendingIntent.getActivity(context, 0,
                            new Intent("android.intent.action.POWER_USAGE_SUMMARY"), PendingIntent.FLAG_IMMUTABLE));

                    Intent dateIntent = WidgetUtils.setClickIntent(context, 0,
                            new Intent("android.settings.INTERNAL_STORAGE_SETTINGS"), PendingIntent.FLAG_IMMUTABLE,
                            mRemoteViews, R.id.storageclick, "android.settings.DATE_SETTINGS");
                    Intent wifiIntent = WidgetUtils.setClickIntent(context, 0, dateIntent,
                            PendingIntent.FLAG_IMMUTABLE, mRemoteViews, R.id.layout_date, "android.settings.WIFI_SETTINGS");
                    Intent roamingIntent = WidgetUtils.setClickIntent(context, 0, wifiIntent,
                            PendingIntent.FLAG_IMMUTABLE, mRemoteViews, R.id.wificlick, "android.settings.DATA_ROAMING_SETTINGS");
                    mRemoteViews.setOnClickPendingIntent(R.id.cellularclick,
                            PendingIntent.getActivity(context, 0, roamingIntent, PendingIntent.FLAG_IMMUTABLE));

                    // The background reuses the ic_clock4_medium_bg_in drawable that code 31 also
                    // shows.
                    mRemoteViews.setImageViewResource(R.id.iv_background_3_medium, R.drawable.ic_clock4_medium_bg_in);
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.iv_background_3_medium;
                } else {
                    // Any code not listed above gets the preview layout, with preview_layout as
                    // the tap target.
                    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_preview_medium);
                    pendingIntent = WidgetUtils.createActivityPendingIntent(context, SplashScreenActivity.class, context, 0, PendingIntent.FLAG_IMMUTABLE);
                    clickViewId = R.id.preview_layout;
                }

                // Shared tail: one tap target per design is attached before the full update.
                mRemoteViews.setOnClickPendingIntent(clickViewId, pendingIntent);
                // A full update: the new layout replaces the id's previous views, including any
                // earlier partial torch updates.
                appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews);
            }
        }
    }

    /**
     * Returns the bitmap scaled to 250 by 120, with corners rounded at radius 15 and transparent
     * outside. An opaque rounded rectangle is painted first. Drawing the photo with SRC_IN then
     * keeps photo pixels only where that rectangle has alpha, so the corners stay clear. The
     * aspect ratio is not kept: a 1000 by 1000 photo is squeezed to 250 by 120.
     */
    public static BitmapDrawable toRoundedDrawable(Bitmap original) {
        // Passing true as the filter argument smooths the resize.
        Bitmap output = Bitmap.createScaledBitmap(original, 250, 120, true);
        // ARGB_8888 keeps an alpha channel, which the transparent corners need.
        Bitmap rounded = Bitmap.createBitmap(output.getWidth(), output.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rounded);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF rectF = new RectF(rect);
        int radius = 15;  // Adjust corner radius as needed

        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent, so only the rectangle drawn next sets alpha.
        canvas.drawARGB(0, 0, 0, 0);
        // Under SRC_IN only the alpha of this rectangle matters, and 0xFF makes the kept area
        // fully opaque. The grey itself never shows.
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // SRC_IN keeps the source photo only where the destination, the rounded rectangle, is
        // already painted.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination share one rect because both bitmaps are 250 by 120, so the photo
        // is copied one to one.
        canvas.drawBitmap(output, rect, rect, paint);

        // Resources.getSystem() supplies the drawable's density. The caller here uses only
        // getBitmap(), so the density does not change what the widget shows.
        return new BitmapDrawable(Resources.getSystem(), rounded);
    }


    /**
     * Replaces each Arabic-Indic digit, U+0660 to U+0669, with the matching ASCII digit and leaves
     * every other character as it is. For example, "٦٣" becomes "63", which Double.parseDouble can
     * then read. Input must not be null, since replace is called on it directly.
     */
    public static String convertArabicDigits(String input) {
        return input.replace("٠", "0")
                .replace("١", "1")
                .replace("٢", "2")
                .replace("٣", "3")
                .replace("٤", "4")
                .replace("٥", "5")
                .replace("٦", "6")
                .replace("٧", "7")
                .replace("٨", "8")
                .replace("٩", "9");
    }


}
