package com.ralmeren.ioscolorwidgets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.FullScreenAd;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Drives the app under Robolectric as a user and a launcher would: starts the launcher activity
 * from the manifest, follows the activities the app starts, taps, types, presses back, lets time
 * pass, and, when the app asks to pin a widget, binds an id to the provider, sends the app's
 * callback and APPWIDGET_UPDATE, and shows the widget's views. Used by the start runner and tests.
 */
public class AppDriver {
    /** Records the app's pin requests; Robolectric's own shadow only answers them. */
    @Implements(AppWidgetManager.class)
    public static class PinShadow extends ShadowAppWidgetManager {
        static final List<Object[]> requests = new ArrayList<>();

        @Implementation
        @Override
        protected boolean isRequestPinAppWidgetSupported() {
            return true;
        }

        @Implementation
        @Override
        protected boolean requestPinAppWidget(ComponentName provider, Bundle extras, PendingIntent callback) {
            requests.add(new Object[]{provider, callback});
            return true;
        }

        /** The launcher shows the widget's views with its own answer to their taps. */
        @Implementation
        @Override
        protected void updateAppWidget(int appWidgetId, RemoteViews views) {
            super.updateAppWidget(appWidgetId, views);
            View shown = getViewFor(appWidgetId);
            if (shown != null) views.reapply(RuntimeEnvironment.getApplication(), shown, LAUNCHER);
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            partiallyUpdateAppWidget(new int[]{appWidgetId}, views);
        }

        /** A launcher merges a partial update into the widget's shown views. */
        @Implementation
        protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
            for (int id : appWidgetIds) {
                View shown;
                try {
                    shown = getViewFor(id);
                } catch (NullPointerException notBound) {
                    continue;
                }
                if (shown != null) views.reapply(RuntimeEnvironment.getApplication(), shown, LAUNCHER);
            }
        }
    }

    /**
     * A tap on a widget's view sends its PendingIntent as the system does: a broadcast that names
     * its receiver goes to that receiver alone (Robolectric's send hands it to every receiver whose
     * filter matches the action).
     */
    static final RemoteViews.InteractionHandler LAUNCHER = (view, pending, response) -> {
        Intent named = shadowOf(pending).getSavedIntent();
        try {
            if (shadowOf(pending).isBroadcast() && named.getComponent() != null) deliver(named);
            else pending.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        return true;
    };

    /** Battery level in percent of the device's sticky ACTION_BATTERY_CHANGED broadcast (-Dbattery=N). */
    public static final int BATTERY = Integer.getInteger("battery", 76);

    /** The device the widgets read: the battery broadcast, camera "0" with a flash, a 16 GB data partition 75 % used. */
    private void device() {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, BATTERY).putExtra(BatteryManager.EXTRA_SCALE, 100));
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(back)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        try {
            if (cameras.getCameraIdList().length == 0) ((ShadowCameraManager) Shadow.extract(cameras)).addCamera("0", back);
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
        }
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4194304, 1048576, 1048576);
    }

    /** What the device shows of itself: battery level and the flash of camera "0". */
    public String deviceState() {
        boolean torch;
        try {
            torch = ((ShadowCameraManager) Shadow.extract(app.getSystemService(CameraManager.class))).getTorchMode("0");
        } catch (NullPointerException neverSet) {
            torch = false;
        }
        return "device: battery " + BATTERY + "%, torch " + (torch ? "on" : "off");
    }

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<Integer> widgetIds = new ArrayList<>();
    public final List<ComponentName> widgetProviders = new ArrayList<>();
    private int nextWidgetId = 1;
    public final StringBuilder log = new StringBuilder();
    /** True after "home": the app's screens are stopped and taps reach the pinned widgets. */
    public boolean atHome;
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private int adsShown = FullScreenAd.shownCount;

    public static AppDriver launch() {
        PinShadow.requests.clear();
        AppDriver d = new AppDriver();
        d.device();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(d.app.getPackageName());
        List<ResolveInfo> found = d.app.getPackageManager().queryIntentActivities(main, 0);
        ResolveInfo info = found.get(0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        for (int i = 0; i < Integer.getInteger("images", 0); i++) d.putImage(i % 2 == 0 ? "DCIM/Camera" : "Pictures/Saved", "IMG_" + i + ".png", 400, 200);
        d.processStart();
        d.start(main);
        d.awaitStandInCalls();
        d.settle(0);
        return d;
    }

    /**
     * Lets the app's calls to the stand-in servers (127.0.0.1) finish in real time, running what
     * they post to the main thread, before simulated time moves on: on a device these answers
     * come within the splash screen's seconds.
     */
    public void awaitStandInCalls() {
        long end = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = false;
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().startsWith("OkHttp http://127.0.0.1")) busy = true;
            }
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen of the given intent (as the app builds it) and follows from there. */
    public static AppDriver open(Intent intent) {
        PinShadow.requests.clear();
        AppDriver d = new AppDriver();
        d.device();
        d.processStart();
        d.start(intent);
        d.settle(0);
        return d;
    }

    /**
     * What Android does when it starts the app's process, before the first activity: it creates
     * the manifest's content providers (androidx's ProcessLifecycleOwnerInitializer, from which the
     * process lifecycle sends ON_START and ON_STOP). The sandbox keeps ProcessLifecycleOwner from
     * earlier runs, so it is first set back to a new process's state.
     */
    @SuppressWarnings("unchecked")
    private void processStart() {
        try {
            LifecycleOwner owner = ProcessLifecycleOwner.get();
            Object[][] fresh = {{"mStartedCounter", 0}, {"mResumedCounter", 0}, {"mPauseSent", true}, {"mStopSent", true},
                    {"mRegistry", new LifecycleRegistry(owner)}};
            for (Object[] f : fresh) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField((String) f[0]);
                field.setAccessible(true);
                field.set(owner, f[1]);
            }
            for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(p.name), p.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new ActivityNotFoundException("Unable to find explicit activity class " + intent.getComponent().toShortString()
                    + "; have you declared this activity in your AndroidManifest.xml?");
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && !current().isFinishing() && !atHome) stack.get(stack.size() - 1).pause();
            atHome = false;
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            log.append("started ").append(cls.getSimpleName()).append('\n');
        } catch (ClassNotFoundException e) {
            log.append("not in the build: ").append(intent.getComponent().getClassName()).append('\n');
        }
    }

    /** Runs the main looper for the given time (and at least once), following started activities. */
    public void settle(long millis) {
        long step = 100;
        long done = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Math.min(step, Math.max(millis - done, 0)), TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            if (!atHome && current() != null) {
                frame(current().getWindow().getDecorView());
                if (frontDialog() != null) frame(frontDialog().getWindow().getDecorView());
            }
            follow();
            done += step;
        } while (done < millis);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
        }
    }

    /**
     * The part of a drawn frame that moves animated scrolls on (ViewPager pages, ScrollView):
     * computeScroll, which a device calls as it draws and Robolectric, drawing nothing, never does.
     */
    private static void frame(View v) {
        if (v.getVisibility() != View.VISIBLE || !v.isAttachedToWindow()) return;
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
        }
    }

    private void follow() {
        for (; adsShown < FullScreenAd.shownCount; adsShown++) {
            log.append("ad shown: ").append(FullScreenAd.lastShown.getClass().getSimpleName())
                    .append(current() == null ? "" : " over " + current().getClass().getSimpleName()).append('\n');
        }
        boolean moved = true;
        while (moved) {
            moved = false;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                start(next);
                moved = true;
            } else if (next != null) {
                log.append("intent ").append(next).append(next.getExtras() == null ? "" : " " + next.getExtras()).append('\n');
                startedOutside.add(next);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    boolean top = i == stack.size() - 1;
                    if (stopped.remove(c)) c.destroy();
                    else c.pause().stop().destroy();
                    stack.remove(i);
                    if (top && !stack.isEmpty() && !atHome) {
                        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                        if (stopped.remove(below)) below.restart();
                        below.resume();
                    }
                    moved = true;
                }
            }
            while (!PinShadow.requests.isEmpty()) {
                Object[] r = PinShadow.requests.remove(0);
                pin((ComponentName) r[0], (PendingIntent) r[1]);
            }
        }
    }

    /** Intents the app started for other apps (settings, store, mail …). */
    public final List<Intent> startedOutside = new ArrayList<>();

    /** The launcher's part of a pin request. */
    private void pin(ComponentName provider, PendingIntent callback) {
        int id = nextWidgetId++;
        ShadowAppWidgetManager shadow = Shadow.extract(AppWidgetManager.getInstance(app));
        shadow.bindAppWidgetId(id, provider);
        widgetIds.add(id);
        widgetProviders.add(provider);
        try {
            if (callback != null) callback.send(app, 0, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        log.append("pinned ").append(provider.getShortClassName()).append(" as widget ").append(id).append('\n');
    }

    /**
     * Delivers a broadcast to the one receiver its component names, as the system does; Robolectric's
     * sendBroadcast hands it to every receiver whose filter matches the action, here all three
     * widget providers.
     */
    public static void deliver(Intent intent) {
        try {
            android.content.BroadcastReceiver receiver = (android.content.BroadcastReceiver)
                    Class.forName(intent.getComponent().getClassName()).getDeclaredConstructor().newInstance();
            receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public View widgetView(int id) {
        ShadowAppWidgetManager shadow = Shadow.extract(AppWidgetManager.getInstance(app));
        return shadow.getViewFor(id);
    }

    /** The rows that a collection view of a widget shows, made by its RemoteViewsService factory. */
    public List<View> collectionRows(AbsListView list) throws Exception {
        Field f = AbsListView.class.getDeclaredField("mRemoteAdapter");
        f.setAccessible(true);
        Object adapter = f.get(list);
        List<View> rows = new ArrayList<>();
        if (adapter == null) return rows;
        Field fi = adapter.getClass().getDeclaredField("mIntent");
        fi.setAccessible(true);
        Intent intent = (Intent) fi.get(adapter);
        @SuppressWarnings("unchecked")
        Class<? extends RemoteViewsService> cls = (Class<? extends RemoteViewsService>) Class.forName(intent.getComponent().getClassName());
        RemoteViewsService service = Robolectric.buildService(cls, intent).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        factory.onCreate();
        factory.onDataSetChanged();
        for (int i = 0; i < factory.getCount(); i++) {
            RemoteViews rv = factory.getViewAt(i);
            rows.add(rv.apply(app, list));
        }
        return rows;
    }

    /** For each collection view (month grid, forecast list) of a widget: its id and its rows' texts. */
    public String collectionText(View widget) throws Exception {
        StringBuilder sb = new StringBuilder();
        List<View> lists = new ArrayList<>();
        collect(widget, AbsListView.class, lists);
        for (View v : lists) {
            sb.append("  rows of #").append(idName(v)).append(':');
            for (View row : collectionRows((AbsListView) v)) {
                List<View> texts = new ArrayList<>();
                collect(row, TextView.class, texts);
                sb.append(" [");
                // Hidden (transparent) texts, e.g. other months' days in a month grid, show as "-".
                for (View t : texts) sb.append(((TextView) t).getCurrentTextColor() >>> 24 == 0 ? "-" : ((TextView) t).getText()).append(texts.size() > 1 ? " " : "");
                sb.append(']');
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    private static void collect(View v, Class<? extends View> type, List<View> found) {
        if (type.isInstance(v)) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, found);
        }
    }

    // ---- user actions ----

    /**
     * The first view shown on the window in front (or, at home, on the pinned widgets) with that id
     * name or text, in the order the screen print lists them; "key#n" is the n-th one (from 1).
     */
    public View find(String key) {
        int hash = key.lastIndexOf('#');
        if (hash > 0 && key.substring(hash + 1).matches("\\d+")) {
            skip = Integer.parseInt(key.substring(hash + 1)) - 1;
            key = key.substring(0, hash);
        }
        try {
            for (View root : roots()) {
                View v = find(root, key);
                if (v != null) return v;
            }
            return null;
        } finally {
            skip = 0;
        }
    }

    private int skip;

    /** The window in front: the last dialog shown over the current screen, else the screen; at home, the widgets. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = frontDialog();
        if (atHome) {
            for (int id : widgetIds) {
                if (widgetView(id) != null) roots.add(widgetView(id));
            }
        } else if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        } else if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    private Dialog frontDialog() {
        Dialog front = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && c == current()) front = d;
        }
        return front;
    }

    /** Shown: visible and, on a window, partly inside the bounds of each parent (of a scrolling one, its shown part). */
    private static boolean shown(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (!v.isAttachedToWindow()) return true;
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        for (View c = v; c.getParent() instanceof ViewGroup; c = (View) c.getParent()) {
            ViewGroup p = (ViewGroup) c.getParent();
            r.offset(c.getLeft() + Math.round(c.getTranslationX()) - p.getScrollX(), c.getTop() + Math.round(c.getTranslationY()) - p.getScrollY());
            if (!r.intersect(0, 0, p.getWidth(), p.getHeight())) return false;
        }
        return true;
    }

    private View find(View v, String key) {
        if (!shown(v)) return null;
        boolean match = v.getId() > 0 && key.equals(idName(v)) || v instanceof TextView && key.contentEquals(((TextView) v).getText());
        if (match && skip-- == 0) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = find(g.getChildAt(i), key);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The time a tap takes before the next action, as a user's taps are apart: page scrolls end in it. */
    public static final long TAP_MS = 500;

    public void tap(String key) {
        View v = find(key);
        if (v == null) throw new IllegalStateException("nothing to tap: " + key + "\n" + screen());
        // As with a touch: the view or the nearest clickable one above it takes the tap; a disabled one does nothing with it.
        View target = v;
        while (!target.isClickable() && !target.isLongClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        if (target.isEnabled()) target.performClick();
        else log.append("tap on a disabled view: ").append(key).append('\n');
        settle(TAP_MS);
    }

    public void type(String key, String text) {
        EditText e = (EditText) find(key);
        e.setText(text);
        settle(0);
    }

    public void back() {
        if (!atHome) current().onBackPressed();
        settle(0);
    }

    /** Presses Home: the app's screens stop (the process lifecycle then sends ON_STOP) and taps reach the pinned widgets. */
    public void home() {
        if (!atHome && !stack.isEmpty()) stack.get(stack.size() - 1).pause();
        for (ActivityController<? extends Activity> c : stack) {
            if (stopped.add(c)) c.stop();
        }
        atHome = true;
        settle(0);
    }

    /** Taps the app's icon: its screens come back to the front, or the launcher activity starts when none is left. */
    public void toFront() {
        if (stack.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
            start(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        } else if (atHome) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            atHome = false;
            stopped.remove(top);
            top.restart().resume();
        }
        settle(0);
    }

    /** Runs "tap:x", "type:x=text", "back", "home", "app", "wait:ms" (and "idle:ms", "perm:grant/deny", "pick:file", "num:picker=value", "swipe:pager=page"). */
    public void act(String action) {
        if (action.startsWith("tap:")) tap(action.substring(4));
        else if (action.startsWith("type:")) {
            String[] kv = action.substring(5).split("=", 2);
            type(kv[0], kv[1]);
        } else if (action.equals("back")) back();
        else if (action.equals("home")) home();
        else if (action.equals("app")) toFront();
        else if (action.startsWith("wait:")) settle(Long.parseLong(action.substring(5)));
        else if (action.startsWith("idle:")) waitFor(() -> false, Long.parseLong(action.substring(5)));
        else if (action.equals("perm:grant") || action.equals("perm:deny")) answerPermissions(action.endsWith("grant"));
        else if (action.startsWith("pick:")) pick(action.contains("://") ? Uri.parse(action.substring(5)) : Uri.fromFile(new File(action.substring(5))));
        else if (action.startsWith("num:")) {
            String[] kv = action.substring(4).split("=", 2);
            spin(kv[0], Integer.parseInt(kv[1]));
        }
        else if (action.startsWith("swipe:")) {
            String[] kv = action.substring(6).split("=", 2);
            swipe(kv[0], Integer.parseInt(kv[1]));
        }
        else throw new IllegalArgumentException(action);
    }

    /** Swipes a ViewPager2 to a page ("swipe:pager=page"), as a user's swipes do. */
    public void swipe(String key, int page) {
        ((androidx.viewpager2.widget.ViewPager2) find(key)).setCurrentItem(page, false);
        settle(0);
    }

    /** Turns a NumberPicker to a value as a user's swipe does (its change listener hears it). */
    public void spin(String key, int value) {
        android.widget.NumberPicker picker = (android.widget.NumberPicker) find(key);
        try {
            java.lang.reflect.Method m = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            m.setAccessible(true);
            m.invoke(picker, value, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle(0);
    }

    // ---- screens, pictures, permissions, results ----

    /** Lets real time pass (background threads: AsyncTask, Glide) while the main looper runs, until done() or timeout. */
    public boolean waitFor(java.util.function.BooleanSupplier done, long realMillis) {
        long end = System.currentTimeMillis() + realMillis;
        while (true) {
            settle(20);
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    private boolean mediaStoreReady;

    /** Writes a PNG of w×h under external storage and puts it into the device's MediaStore. */
    public File putImage(String dir, String name, int w, int h) {
        if (!mediaStoreReady) {
            TestMediaStore.install();
            mediaStoreReady = true;
        }
        File file = new File(new File(android.os.Environment.getExternalStorageDirectory(), dir), name);
        file.getParentFile().mkdirs();
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, (x * 255 / w) << 16 | (y * 255 / h) << 8 | 0x80);
        try {
            javax.imageio.ImageIO.write(img, "png", file);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        TestMediaStore.add(file);
        return file;
    }

    /** The user's answer to the current screen's last permission request. */
    public void answerPermissions(boolean grant) {
        Activity a = current();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        if (r == null) throw new IllegalStateException("no permission request\n" + screen());
        int[] results = new int[r.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? 0 : -1);
        if (grant) shadowOf(app).grantPermissions(r.requestedPermissions);
        else shadowOf(app).denyPermissions(r.requestedPermissions);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        settle(0);
    }

    /** Answers the picker the current screen opened (startActivityForResult) with the picked item. */
    public void pick(Uri uri) {
        Activity a = current();
        // The picker is the last intent the app started for another app.
        Intent asked = startedOutside.get(startedOutside.size() - 1);
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
        settle(0);
    }

    // ---- output ----

    public String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        sb.append("screen: ").append(atHome ? "home (the pinned widgets)" : a == null ? "(none)" : a.getClass().getSimpleName())
                .append(!atHome && frontDialog() != null ? ", a dialog in front" : "").append('\n');
        for (View root : roots()) dump(root, 1, sb);
        if (ShadowToast.getLatestToast() != null) sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        return sb.toString();
    }

    public void dump(View v, int depth, StringBuilder sb) {
        if (!shown(v)) return;
        String id = v.getId() > 0 ? idName(v) : null;
        String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()) : null;
        String img = v instanceof ImageView && ((ImageView) v).getDrawable() != null ? drawableName((ImageView) v) : null;
        if (id != null || (text != null && !text.isEmpty()) || img != null) {
            sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
            if (id != null) sb.append(" #").append(id);
            if (text != null && !text.isEmpty()) sb.append(" \"").append(text).append('"');
            if (img != null) sb.append(" [").append(img).append(']');
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }

    private String drawableName(ImageView v) {
        Drawable d = v.getDrawable();
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            return "bitmap " + b.getWidth() + "x" + b.getHeight();
        }
        int res = shadowOf(d).getCreatedFromResId();
        if (res > 0) return v.getResources().getResourceEntryName(res);
        return d.getClass().getSimpleName();
    }

    /** Draws a window's views as laid out on the screen, scaled to the width; other views are laid out at width×height. */
    public static void png(View v, File file, int width, int height) throws Exception {
        float scale = 1;
        if (v.isAttachedToWindow()) {
            scale = (float) width / v.getWidth();
            height = Math.round(v.getHeight() * scale);
        } else {
            v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, width, height);
        }
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.scale(scale, scale);
        v.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
