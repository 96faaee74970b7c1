package com.ralmeren.ioscolorwidgets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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
    }

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<Integer> widgetIds = new ArrayList<>();
    public final List<ComponentName> widgetProviders = new ArrayList<>();
    private int nextWidgetId = 1;
    public final StringBuilder log = new StringBuilder();

    public static AppDriver launch() {
        PinShadow.requests.clear();
        AppDriver d = new AppDriver();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(d.app.getPackageName());
        List<ResolveInfo> found = d.app.getPackageManager().queryIntentActivities(main, 0);
        ResolveInfo info = found.get(0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        d.start(main);
        d.settle(0);
        return d;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && !current().isFinishing()) stack.get(stack.size() - 1).pause();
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
            follow();
            done += step;
        } while (done < millis);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
        }
    }

    private void follow() {
        boolean moved = true;
        while (moved) {
            moved = false;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                start(next);
                moved = true;
            } else if (next != null) {
                log.append("intent ").append(next).append('\n');
                startedOutside.add(next);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    boolean top = i == stack.size() - 1;
                    c.pause().stop().destroy();
                    stack.remove(i);
                    if (top && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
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
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        shadowOf(Looper.getMainLooper()).idle();
        log.append("pinned ").append(provider.getShortClassName()).append(" as widget ").append(id).append('\n');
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

    // ---- user actions ----

    public View find(String key) {
        for (View root : roots()) {
            View v = find(root, key);
            if (v != null) return v;
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) roots.add(0, d.getWindow().getDecorView());
        }
        if (current() != null) roots.add(current().getWindow().getDecorView());
        return roots;
    }

    private View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() > 0 && key.equals(idName(v))) return v;
        if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = find(g.getChildAt(i), key);
                if (r != null) return r;
            }
        }
        return null;
    }

    public void tap(String key) {
        View v = find(key);
        if (v == null) throw new IllegalStateException("nothing to tap: " + key + "\n" + screen());
        View target = v;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        (target.hasOnClickListeners() ? target : v).performClick();
        settle(0);
    }

    public void type(String key, String text) {
        EditText e = (EditText) find(key);
        e.setText(text);
        settle(0);
    }

    public void back() {
        current().onBackPressed();
        settle(0);
    }

    /** Runs "tap:x", "type:x=text", "back", "wait:ms". */
    public void act(String action) {
        if (action.startsWith("tap:")) tap(action.substring(4));
        else if (action.startsWith("type:")) {
            String[] kv = action.substring(5).split("=", 2);
            type(kv[0], kv[1]);
        } else if (action.equals("back")) back();
        else if (action.startsWith("wait:")) settle(Long.parseLong(action.substring(5)));
        else throw new IllegalArgumentException(action);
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
        sb.append("screen: ").append(a == null ? "(none)" : a.getClass().getSimpleName()).append('\n');
        for (View root : roots()) dump(root, 1, sb);
        if (ShadowToast.getLatestToast() != null) sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        return sb.toString();
    }

    public void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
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

    public static void png(View v, File file, int width, int height) throws Exception {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
