/*
 * Static helpers for widget code. They map small integer codes to indices or name strings, bind
 * RemoteViews to pending intents, text, progress bars and adapters, build strings, and remember
 * per-widget type codes in SharedPreferences. The methods are independent and share no state
 * except the widget_types preferences file, which storedType reads and writes.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class WidgetUtils {
    /**
     * Reads a strong binder and wraps it. The parcel is recycled afterwards, so the caller must
     * not use it again.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Maps codes 1 to 5 onto 0 to 4, so 3 gives 2; any other code reaches throw null, which throws
     * a NullPointerException.
     */
    public static long mapToIndex(int mode) {
        if (mode == 1) return 0;
        if (mode == 2) return 1;
        if (mode == 3) return 2;
        if (mode == 4) return 3;
        if (mode == 5) return 4;
        throw null;
    }

    /**
     * Only 1 and 2 pass through unchanged; any other code throws a NullPointerException.
     */
    public static int checkMode(int mode) {
        if (mode == 1) return 1;
        if (mode == 2) return 2;
        throw null;
    }

    /**
     * Integer division truncates before the offset is added: value 7, multiplier 3, divisor 2 and
     * offset 1 give 21/2=10, plus 1 is 11. A divisor of 0 throws ArithmeticException, and large
     * products can overflow.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier / divisor) + offset;
    }

    public static int hashCombine(String a, int b, int h) {
        return (a.hashCode() + b) * h;
    }

    /**
     * Attaches an activity PendingIntent built from base to the view's click, then returns a fresh
     * Intent that carries only the action and is unrelated to base.
     */
    public static Intent setClickIntent(Context ctx, int reqCode, Intent base, int flags,
                                        RemoteViews views, int viewId, String action) {
        views.setOnClickPendingIntent(viewId, PendingIntent.getActivity(ctx, reqCode, base, flags));
        return new Intent(action);
    }

    public static PendingIntent createActivityPendingIntent(Context pkg, Class<?> cls, Context ctx,
                                                            int reqCode, int flags) {
        return PendingIntent.getActivity(ctx, reqCode, new Intent(pkg, cls), flags);
    }

    public static IntentFilter setTextAndGetFilter(RemoteViews views, int viewId, String text,
                                                   String action) {
        views.setTextViewText(viewId, text);
        return new IntentFilter(action);
    }

    /**
     * Logs under the Ads tag and returns, rather than throws, a new RemoteException for the caller
     * to throw.
     */
    public static RemoteException logRemoteException(String msg, Throwable t) {
        Log.e("Ads", msg, t);
        return new RemoteException();
    }

    public static String appendInt(String a, int b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String appendLong(String a, long b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String appendFragment(String a, Fragment b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static StringBuilder buildString(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Returns an empty builder, which appendAndSetText can fill and push into a text view.
     */
    public static StringBuilder setProgressAndGetBuilder(RemoteViews v, int viewId, int max,
                                                         int progress, boolean indeterminate) {
        v.setProgressBar(viewId, max, progress, indeterminate);
        return new StringBuilder();
    }

    /**
     * Yields an iterator over a single DefaultServiceProvider; any failure while building it is
     * rethrown as a ServiceConfigurationError that keeps the cause.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * The builder is changed in place and keeps the text after the call: an empty builder with
     * value 42 and suffix % shows 42%.
     */
    public static void appendAndSetText(int value, StringBuilder sb, String suffix,
                                        RemoteViews views, int viewId) {
        sb.append(String.valueOf(value));
        sb.append(suffix);
        views.setTextViewText(viewId, sb.toString());
    }

    /**
     * Only null passes; any non-null argument throws ClassCastException.
     */
    public static void rejectNonNullParcelable(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }

    public static void setRemoteAdapter(Context context, Class<?> clazz, RemoteViews views, int viewId) {
        views.setRemoteAdapter(viewId, new Intent(context, clazz));
    }

    /**
     * The widget type code an id was placed with. An id seen for the first time takes current (the
     * code the screen set just before pinning) and keeps it, also across restarts.
     */
    public static int storedType(Context context, int appWidgetId, int current) {
        SharedPreferences types = context.getSharedPreferences("widget_types", Context.MODE_PRIVATE);
        // Keys are the decimal form of the id, so id 17 is stored under the key 17.
        String key = String.valueOf(appWidgetId);
        if (!types.contains(key)) {
            // apply writes to disk asynchronously, but the in-memory value is visible at once, so
            // later calls in this process find the key.
            types.edit().putInt(key, current).apply();
            return current;
        }
        return types.getInt(key, current);
    }

    public static void rejectNonNullLogHelper(AbsLogHelper absLogHelper) {
        if (absLogHelper != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Codes 1 to 5 name the masking modes; any other code returns the literal string "null", not a
     * null reference.
     */
    public static String maskModeName(int mode) {
        if (mode == 1) return "MERGE";
        if (mode == 2) return "ADD";
        if (mode == 3) return "SUBTRACT";
        if (mode == 4) return "INTERSECT";
        return mode == 5 ? "EXCLUDE_INTERSECTIONS" : "null";
    }

    public static void throwClassCast(Object ignored) {
        throw new ClassCastException();
    }

    public static void writeValue(TimeSource timeSource, Metrics cls, Metrics objectWriter) {
        cls.update(timeSource.currentTime());
        Flusher.flush(objectWriter);
    }

    /**
     * Out-of-range tokens return the literal string "null", as the other name lookups below also
     * do.
     */
    public static String jsonTokenName(int token) {
        switch (token) {
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            default: return "null";
        }
    }

    public static String layerTypeName(int type) {
        switch (type) {
            case 1: return "PRE_COMP";
            case 2: return "SOLID";
            case 3: return "IMAGE";
            case 4: return "NULL";
            case 5: return "SHAPE";
            case 6: return "TEXT";
            case 7: return "UNKNOWN";
            default: return "null";
        }
    }

    public static String workStateName(int state) {
        switch (state) {
            case 1: return "IDLE";
            case 2: return "QUEUING";
            case 3: return "QUEUED";
            case 4: return "RUNNING";
            default: return "null";
        }
    }

    public static String workPolicyName(int policy) {
        switch (policy) {
            case 1: return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
            case 2: return "DROP_WORK_REQUEST";
            default: return "null";
        }
    }

    /**
     * Passes 18 to AnalyticsLogger.ordinals and returns its array unchanged.
     */
    public static int[] valuesOf18() {
        return AnalyticsLogger.ordinals(18);
    }

    public static int[] valuesOf8() {
        return AnalyticsLogger.ordinals(8);
    }
}
