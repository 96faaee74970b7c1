/*
 * Routes many unrelated callbacks through one class: each instance wraps a single target object in
 * delegate, and kind records which role the instance was built for. Each constructor sets kind and
 * creates or stores the matching delegate, and each method casts delegate to the type it expects.
 * Calling a method whose cast does not match the stored delegate throws ClassCastException. Roles
 * include a countdown latch released by task outcomes, a protocol-buffer field writer over a
 * CodedWriter, menu and toolbar event forwarding, swipe or page actions on views, and mapping grid
 * positions to screen launches. The only instance method that reads kind is test.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.ralmeren.ioscolorwidgets.All_Activity.Calendar_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Clock_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Photo_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Xpanel_Activity;
import com.ralmeren.ioscolorwidgets.modelclass.Click_item;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements every role's interface at once, so one instance can be handed to any of them; only
 * methods whose delegate cast matches what the constructor stored will work.
 */
public final class DispatchHolder implements HandlerRegistry, MenuEventCallback, MenuCallback, ViewPredicate, ItemCallback, StateCallback, BundleCallback, SuccessContinuation, OnSuccessListener, OnFailureListener, OnCanceledListener, ResultCallback, ChoiceListener, Click_item {
    /**
     * Volatile, so a value written on one thread is seen by readers on other threads without extra
     * locking.
     */
    public static volatile DispatchHolder instance;
    /**
     * Role tag set by each constructor: 19 for the latch, 18 for the preferences holder, 14 for
     * swipe setup, 8 for the writer, 6 for clip content and 7 for insets; test switches on it,
     * treating 10 as paging and anything else as swipe dismissal.
     */
    public int kind;
    /**
     * Target of every forwarding method; its runtime type must match the cast in whichever method
     * is called, for example CountDownLatch for the task callbacks or CodedWriter for the write
     * methods.
     */
    public Object delegate;

    /**
     * A latch with a count of one means the first of onSuccess, onFailure or onCanceled to arrive
     * releases every thread waiting on it.
     */
    public DispatchHolder() {
        this.kind = 19;
        this.delegate = new CountDownLatch(1);
    }

    /**
     * Builds {"name": name, "parameters": {...}} from the bundle. For the name "open" and a bundle
     * holding a=1, the result is {"name":"open","parameters":{"a":1}}. An empty bundle gives an
     * empty parameters object, and keys whose value is null are dropped by JSONObject.put.
     */
    public static String bundleToJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        // A null bundle throws NullPointerException here, before any JSON is built.
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public final void setCallback(LogCallback callback) {
        // Replaces whatever delegate was stored before; onResult reads this callback back, so this
        // call must come before events are reported.
        this.delegate = callback;
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }

    @Override
    public final void forwardEvent(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu closes its whole root menu first, without the animation flag, so no
        // parent menu is left open behind it.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        // The callback is read from the popup holder at each call, so a callback set or cleared
        // later takes effect on the next event.
        PopupViewHolder popupViewHolder = (PopupViewHolder) this.delegate;
        MenuEventCallback callback = popupViewHolder.callback;
        if (callback != null) {
            callback.forwardEvent(menu, allMenusAreClosing);
        }
    }

    @Override
    public final void onResult(Bundle bundle, String name) {
        // With no log callback set, events are dropped silently instead of throwing.
        LogCallback callback = (LogCallback) this.delegate;
        if (callback == null) {
            return;
        }
        try {
            // Analytics events are recorded in the crash log with a "$A$:" prefix.
            String message = "$A$:" + bundleToJson(bundle, name);
            CrashCore core = callback.core;
            // Stamps the message with time elapsed since the core started; with startTime 1000 and
            // a clock of 4500, the entry is logged at 3500 ms.
            long timestamp = System.currentTimeMillis() - core.startTime;
            CrashController controller = core.controller;
            LogWriteTask task = new LogWriteTask(controller, timestamp, message);
            // The write runs on the controller's worker, so this method returns without waiting
            // for the message to reach the log; if JSON building fails, the event is lost and
            // nothing is submitted.
            controller.worker.submit(task);
        } catch (JSONException unused) {
        }
    }

    @Override
    public final boolean test(View view) {
        boolean dismissed = true;
        // Kind 10 pages a ViewPager2 forward; every other kind treats delegate as a
        // SwipeDismissBehavior and dismisses the view.
        switch (this.kind) {
            case 10:
                ViewPager2 viewPager2 = (ViewPager2) view;
                PagerAccessibilityHelper helper = (PagerAccessibilityHelper) this.delegate;
                // Targets the next page, so from page 2 the pager is asked for page 3; the pager
                // itself handles a request past its last page.
                int currentItem = viewPager2.getCurrentItem() + 1;
                ViewPager2 pager = helper.pager;
                // When user input is disabled on the helper's pager, nothing moves, yet true is
                // still returned.
                if (pager.isUserInputEnabled()) {
                    pager.setCurrentItem(currentItem, true);
                }
                return true;
            default:
                // If the behavior refuses the view, it is left untouched and false is returned.
                if (((SwipeDismissBehavior) this.delegate).canSwipeDismissView(view)) {
                    WeakHashMap weakHashMap = ViewSupport.tags;
                    boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                    // The swipe direction has a setter but no getter; it is read by name.
                    int swipeDirection;
                    try {
                        // Depends on the private field being named swipeDirection; if that name is
                        // absent, the lookup fails and the IllegalStateException ends the action.
                        java.lang.reflect.Field direction = SwipeDismissBehavior.class.getDeclaredField("swipeDirection");
                        direction.setAccessible(true);
                        swipeDirection = direction.getInt(this.delegate);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    // With the swipe direction at 0, the view leaves to the left in a right-to-left
                    // layout and to the right otherwise. At 1, the directions are reversed. For
                    // a 300 px wide view, the offset is -300 or +300.
                    boolean toLeft = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl);
                    int width = view.getWidth();
                    if (toLeft) {
                        width = -width;
                    }
                    // Moves the view a full width out of its slot, then makes it fully
                    // transparent, so it is hidden before the listener hears of the dismissal.
                    view.offsetLeftAndRight(width);
                    view.setAlpha(0.0f);
                    SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.delegate;
                    // The listener runs only after the view has been moved and hidden; with no
                    // listener set, the dismissal still happens and true is returned.
                    SwipeDismissBehavior.OnDismissListener listener = swipeDismissBehavior.getListener();
                    if (listener != null) {
                        listener.onDismiss(view);
                    }
                } else {
                    dismissed = false;
                }
                return dismissed;
        }
    }

    /**
     * Needs a String delegate; any other non-null type fails with ClassCastException at the cast
     * below.
     */
    public final Identifier buildId() {
        // A null delegate yields the suffix " identifier", so the exception message reads "Missing
        // required properties: identifier".
        String missing = this.delegate == null ? " identifier" : "";
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new Identifier((String) this.delegate);
    }

    /**
     * Relies on delegate being one of the insets builders created by the kind 7 constructors; each
     * call builds a fresh result from their current state.
     */
    public final InsetsAnimationProgress getSnapshot() {
        return ((InsetsBuilderBase) this.delegate).build();
    }

    /**
     * This write method and the ones below are valid only after the CodedWriter constructor; each
     * passes the field number and value straight to the writer.
     */
    public final void writeBytes(int fieldNumber, ByteBlock bytes) throws IOException {
        ((CodedWriter) this.delegate).writeBytes(fieldNumber, bytes);
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedWriter) this.delegate).writeBool(fieldNumber, value);
    }

    /**
     * Writes the IEEE 754 bit pattern as a fixed 64-bit field, so 1.0 goes out as
     * 0x3FF0000000000000 and NaN payload bits are kept as they are.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        CodedWriter writer = (CodedWriter) this.delegate;
        // A null writer throws NullPointerException here, before any byte is written.
        writer.getClass();
        writer.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Brackets the nested message between a start-group tag (wire type 3) and an end-group tag
     * (wire type 4) with the same field number.
     */
    public final void writeGroup(int fieldNumber, MessageSchema schema, Object value) throws IOException {
        CodedWriter writer = (CodedWriter) this.delegate;
        BaseMessage message = (BaseMessage) value;
        writer.writeTag(fieldNumber, 3);
        // The schema writes the inner fields back through writer.wrapper, which the CodedWriter
        // constructor set to this holder, so nested fields reuse these same methods.
        schema.writeTo(message, writer.wrapper);
        writer.writeTag(fieldNumber, 4);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedWriter) this.delegate).writeFixed32(fieldNumber, value);
    }

    /**
     * Unsigned 32-bit values go out as a plain varint of the int bits.
     */
    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedWriter) this.delegate).writeVarint32(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedWriter) this.delegate).writeFixed64(fieldNumber, value);
    }

    /**
     * Takes the value before the field number, unlike the other write methods, so swapping the two
     * arguments still compiles when both are numbers; 1.0f is sent as 0x3F800000.
     */
    public final void writeFloat(float value, int fieldNumber) throws IOException {
        CodedWriter writer = (CodedWriter) this.delegate;
        writer.getClass();
        writer.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Unsigned 64-bit values go out as a plain varint of the long bits.
     */
    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((CodedWriter) this.delegate).writeVarint64(fieldNumber, value);
    }

    /**
     * Enum numbers take the same signed-varint path as writeInt32.
     */
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedWriter) this.delegate).writeSignedVarint(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, MessageSchema schema, Object value) throws IOException {
        ((CodedWriter) this.delegate).writeMessage(fieldNumber, (BaseMessage) value, schema);
    }

    /**
     * Signed and unsigned fixed-width values share one encoding, since only the two's-complement
     * bits are written.
     */
    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedWriter) this.delegate).writeFixed64(fieldNumber, value);
    }

    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedWriter) this.delegate).writeFixed32(fieldNumber, value);
    }

    // ZigZag encoding for signed values.
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((CodedWriter) this.delegate).writeVarint32(fieldNumber, (value >> 31) ^ (value << 1));
    }

    /**
     * Arithmetic shift makes the left term all ones for negatives, so -1 becomes 1, -3 becomes
     * (-1) XOR (-6) = 5, and 3 becomes 6; small magnitudes of either sign stay short as varints.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        ((CodedWriter) this.delegate).writeVarint64(fieldNumber, (value >> 63) ^ (value << 1));
    }

    /**
     * Signed 32-bit values go through writeSignedVarint, unlike writeSInt32, which maps them
     * through ZigZag first.
     */
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedWriter) this.delegate).writeSignedVarint(fieldNumber, value);
    }

    /**
     * Negative longs are written as their unsigned 64-bit bit pattern with no ZigZag mapping.
     */
    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedWriter) this.delegate).writeVarint64(fieldNumber, value);
    }

    /**
     * Nothing happens when the state starts; onProgress and onFinish are empty as well.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final int getSize(Object o) {
        // Reports the item's position as its size; any argument that is not a ColorItem throws
        // ClassCastException.
        return ((ColorItem) o).position;
    }

    @Override
    public final void onProgress(float fraction) {
    }

    @Override
    public final boolean isEnabled(Object o) {
        // Enabled exactly when the ColorItem is marked selected.
        return ((ColorItem) o).selected;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onItemReselected(MenuModel menu) {
        // The delegate must be the Toolbar given to the generic constructor.
        Toolbar toolbar = (Toolbar) this.delegate;
        // While the overflow menu is closed the toolbar's menu providers would prepare the menu;
        // the AppCompat version here (1.3) has no menu providers.
        if (!toolbar.isOverflowMenuShowing()) {
            return;
        }
        toolbar.getClass();
    }

    /**
     * Returns false for the holder's own root menu; for a submenu it defers to the popup callback
     * and also returns false when no callback is set.
     */
    @Override
    public final boolean onItemSelected(MenuModel menu) {
        PopupViewHolder popupViewHolder = (PopupViewHolder) this.delegate;
        if (menu == popupViewHolder.menu) {
            return false;
        }
        ((SubMenuBuilder) menu).item.getClass();
        popupViewHolder.getClass();
        MenuEventCallback callback = ((PopupViewHolder) this.delegate).callback;
        return callback != null && callback.onItemSelected(menu);
    }

    @Override
    public final boolean onMenuItemClicked(MenuModel menu, MenuItem menuItem) {
        ((Toolbar) this.delegate).getClass();
        return false;
    }

    @Override
    public final Task then(Object obj) {
        Void unused = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }

    public DispatchHolder(Context context) {
        // Kind 18 keeps the private preferences in delegate and clears them once if they appear to
        // have come from a backup.
        this.kind = 18;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.delegate = sharedPreferences;
        Object lock = StorageLock.lock;
        // Files in the no-backup directory are left out of Android's automatic backup, so this
        // marker is absent after a restore even when the preferences came back.
        File file = new File(ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup");
        // A marker that already exists means this check ran before on this install, so the stored
        // values are kept.
        if (file.exists()) {
            return;
        }
        try {
            // A freshly created marker file means the preferences were restored from a backup.
            if (file.createNewFile()) {
                boolean isEmpty = true;
                synchronized (this) {
                    // Reads and clears under the holder's own lock, so other code synchronizing on
                    // this holder sees either the old or the cleared preferences, never a partial
                    // state.
                    isEmpty = sharedPreferences.getAll().isEmpty();
                }
                if (!isEmpty) {
                    synchronized (this) {
                        ((SharedPreferences) this.delegate).edit().clear().commit();
                    }
                }
            }
        } catch (IOException e) {
            // When the marker cannot be created, the IOException leaves the preferences unchanged
            // and construction still succeeds.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                e.getMessage();
            }
        }
    }

    /**
     * No checks: the caller must pair kind with a delegate whose type matches the methods that
     * will later be called.
     */
    public DispatchHolder(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public DispatchHolder(SwipeDismissBehavior swipeDismissBehavior) {
        // Setting up the behavior is this constructor's only work; the fade starts after 10% of
        // the swipe distance and is complete at 60%.
        this.kind = 14;
        swipeDismissBehavior.getClass();
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
        // Direction 0 is the value test reads when choosing the exit side: to the right in a
        // left-to-right layout, to the left in a right-to-left one.
        swipeDismissBehavior.setSwipeDirection(0);
    }

    public DispatchHolder(CodedWriter writer) {
        this.kind = 8;
        Charset charset = ProtoInternal.UTF_8;
        // A null writer is rejected with the message "output" before any state is set.
        if (writer == null) {
            throw new NullPointerException("output");
        }
        this.delegate = writer;
        // The back-link lets writeGroup hand this holder to nested schemas as their writer.
        writer.wrapper = this;
    }

    /**
     * Maps a grid position to a screen launch through the CategoryHolder delegate; some positions
     * share the same target and extras, such as 1 and 10, 5 and 25, or 3 and 60, so each must be
     * edited separately.
     */
    @Override
    public final void addposionof(int position) {
        Intent intent;
        switch (position) {
            // Positions 1, 2, 10 and 11 open the photo screen, with click 0 or 1 and the same
            // fixed "123" extra.
            case 1:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Photo_Activity.class);
                intent.putExtra("click", 0);
                intent.putExtra("123", "000");
                break;
            case 2:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Photo_Activity.class);
                intent.putExtra("click", 1);
                intent.putExtra("123", "000");
                break;
            case 3:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Xpanel_Activity.class);
                intent.putExtra("clickxpanel", 0);
                intent.putExtra("itemschow", 1);
                break;
            case 4:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Xpanel_Activity.class);
                intent.putExtra("clickxpanel", 1);
                intent.putExtra("itemschow", 0);
                break;
            case 5:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 0);
                intent.putExtra("itemschow", 3);
                break;
            case 6:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 1);
                intent.putExtra("itemschow", 8);
                break;
            // Only this weather entry omits itemschow, so the receiving screen gets no value for
            // that key.
            case 7:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Weather_Activity.class);
                intent.putExtra("clickweather", 0);
                break;
            case 8:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Calendar_Activity.class);
                intent.putExtra("clickCalendar", 1);
                intent.putExtra("itemschow", 0);
                break;
            case 10:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Photo_Activity.class);
                intent.putExtra("click", 0);
                intent.putExtra("123", "000");
                break;
            case 11:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Photo_Activity.class);
                intent.putExtra("click", 1);
                intent.putExtra("123", "000");
                break;
            case 12:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 0);
                intent.putExtra("itemschow", 4);
                break;
            case 13:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 1);
                intent.putExtra("itemschow", 4);
                break;
            case 14:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Weather_Activity.class);
                intent.putExtra("clickweather", 0);
                intent.putExtra("itemschow", 0);
                break;
            case 15:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Weather_Activity.class);
                intent.putExtra("clickweather", 1);
                intent.putExtra("itemschow", 0);
                break;
            case 16:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Calendar_Activity.class);
                intent.putExtra("clickCalendar", 0);
                intent.putExtra("itemschow", 2);
                break;
            case 17:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Calendar_Activity.class);
                intent.putExtra("clickCalendar", 1);
                intent.putExtra("itemschow", 2);
                break;
            // From 19 to 38, odd positions send clickclock 0 and even ones 1, with itemschow =
            // (position - 19) / 2; for 33 that is clickclock 0 and itemschow 7.
            case 19:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 0);
                intent.putExtra("itemschow", 0);
                break;
            case 20:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 1);
                intent.putExtra("itemschow", 0);
                break;
            case 21:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 0);
                intent.putExtra("itemschow", 1);
                break;
            case 22:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 1);
                intent.putExtra("itemschow", 1);
                break;
            case 23:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 0);
                intent.putExtra("itemschow", 2);
                break;
            case 24:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 1);
                intent.putExtra("itemschow", 2);
                break;
            case 25:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 0);
                intent.putExtra("itemschow", 3);
                break;
            case 26:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 1);
                intent.putExtra("itemschow", 3);
                break;
            case 27:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 0);
                intent.putExtra("itemschow", 4);
                break;
            case 28:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 1);
                intent.putExtra("itemschow", 4);
                break;
            case 29:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 0);
                intent.putExtra("itemschow", 5);
                break;
            case 30:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 1);
                intent.putExtra("itemschow", 5);
                break;
            case 31:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 0);
                intent.putExtra("itemschow", 6);
                break;
            case 32:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 1);
                intent.putExtra("itemschow", 6);
                break;
            case 33:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 0);
                intent.putExtra("itemschow", 7);
                break;
            case 34:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 1);
                intent.putExtra("itemschow", 7);
                break;
            case 35:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 0);
                intent.putExtra("itemschow", 8);
                break;
            case 36:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 1);
                intent.putExtra("itemschow", 8);
                break;
            case 37:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 0);
                intent.putExtra("itemschow", 9);
                break;
            case 38:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Clock_Activity.class);
                intent.putExtra("clickclock", 1);
                intent.putExtra("itemschow", 9);
                break;
            // From 40 to 45, even positions send clickweather 0 and odd ones 1, with itemschow =
            // (position - 40) / 2.
            case 40:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Weather_Activity.class);
                intent.putExtra("clickweather", 0);
                intent.putExtra("itemschow", 0);
                break;
            case 41:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Weather_Activity.class);
                intent.putExtra("clickweather", 1);
                intent.putExtra("itemschow", 0);
                break;
            case 42:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Weather_Activity.class);
                intent.putExtra("clickweather", 0);
                intent.putExtra("itemschow", 1);
                break;
            case 43:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Weather_Activity.class);
                intent.putExtra("clickweather", 1);
                intent.putExtra("itemschow", 1);
                break;
            case 44:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Weather_Activity.class);
                intent.putExtra("clickweather", 0);
                intent.putExtra("itemschow", 2);
                break;
            case 45:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Weather_Activity.class);
                intent.putExtra("clickweather", 1);
                intent.putExtra("itemschow", 2);
                break;
            // From 47 to 56, odd positions send clickCalendar 0 and even ones 1, with itemschow =
            // (position - 47) / 2; for 54 that is 1 and 3.
            case 47:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Calendar_Activity.class);
                intent.putExtra("clickCalendar", 0);
                intent.putExtra("itemschow", 0);
                break;
            case 48:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Calendar_Activity.class);
                intent.putExtra("clickCalendar", 1);
                intent.putExtra("itemschow", 0);
                break;
            case 49:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Calendar_Activity.class);
                intent.putExtra("clickCalendar", 0);
                intent.putExtra("itemschow", 1);
                break;
            case 50:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Calendar_Activity.class);
                intent.putExtra("clickCalendar", 1);
                intent.putExtra("itemschow", 1);
                break;
            case 51:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Calendar_Activity.class);
                intent.putExtra("clickCalendar", 0);
                intent.putExtra("itemschow", 2);
                break;
            case 52:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Calendar_Activity.class);
                intent.putExtra("clickCalendar", 1);
                intent.putExtra("itemschow", 2);
                break;
            case 53:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Calendar_Activity.class);
                intent.putExtra("clickCalendar", 0);
                intent.putExtra("itemschow", 3);
                break;
            case 54:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Calendar_Activity.class);
                intent.putExtra("clickCalendar", 1);
                intent.putExtra("itemschow", 3);
                break;
            case 55:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Calendar_Activity.class);
                intent.putExtra("clickCalendar", 0);
                intent.putExtra("itemschow", 4);
                break;
            case 56:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Calendar_Activity.class);
                intent.putExtra("clickCalendar", 1);
                intent.putExtra("itemschow", 4);
                break;
            // From 58 to 63, even positions send clickxpanel 0 and odd ones 1, with itemschow =
            // (position - 58) / 2.
            case 58:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Xpanel_Activity.class);
                intent.putExtra("clickxpanel", 0);
                intent.putExtra("itemschow", 0);
                break;
            case 59:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Xpanel_Activity.class);
                intent.putExtra("clickxpanel", 1);
                intent.putExtra("itemschow", 0);
                break;
            case 60:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Xpanel_Activity.class);
                intent.putExtra("clickxpanel", 0);
                intent.putExtra("itemschow", 1);
                break;
            case 61:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Xpanel_Activity.class);
                intent.putExtra("clickxpanel", 1);
                intent.putExtra("itemschow", 1);
                break;
            case 62:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Xpanel_Activity.class);
                intent.putExtra("clickxpanel", 0);
                intent.putExtra("itemschow", 2);
                break;
            case 63:
                intent = new Intent(((CategoryHolder) this.delegate).getActivity(), Xpanel_Activity.class);
                intent.putExtra("clickxpanel", 1);
                intent.putExtra("itemschow", 2);
                break;
            // Positions 0, 9, 18, 39, 46 and 57, negatives, and anything above 63 reach this
            // branch.
            default:
                // Positions without a target screen are ignored.
                return;
        }
        ((CategoryHolder) this.delegate).startActivity(intent);
    }

    /**
     * Shows the chosen size label, stores its index 0, 1 or 2 in PrefeManger.rvInt, saves that
     * index under "SML", then rebuilds the pager.
     */
    @Override
    public final void applyTextSize(String sizeLabel) {
        ((ClockClickListener) this.delegate).activity.sizeLabel.setText(sizeLabel);
        // Matches against the current locale's strings; a null label throws NullPointerException
        // at this equals call.
        if (sizeLabel.equals(((ClockClickListener) this.delegate).activity.getResources().getString(R.string.Small_))) {
            PrefeManger.rvInt = 0;
        } else if (sizeLabel.equals(((ClockClickListener) this.delegate).activity.getResources().getString(R.string.Medium__))) {
            PrefeManger.rvInt = 1;
        } else if (sizeLabel.equals(((ClockClickListener) this.delegate).activity.getResources().getString(R.string.Long_))) {
            PrefeManger.rvInt = 2;
        }
        // A label that matches none of the three leaves rvInt at its previous value, and that
        // value is saved again; rvspEditor must be set before this call.
        PrefeManger.rvspEditor.putInt("SML", PrefeManger.rvInt);
        // apply queues the disk write and returns, so the saved value may still be pending when
        // setupPager runs.
        PrefeManger.rvspEditor.apply();
        ((ClockClickListener) this.delegate).activity.setupPager();
    }

    /**
     * Failure, cancellation and success each count the latch down, so a waiter is released by
     * whichever outcome comes first; later calls leave the count at zero.
     */
    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.delegate).countDown();
    }

    public DispatchHolder(ClipData clipData, int source) {
        this.kind = 6;
        // Picks the platform content builder on API 31 and later, and the compatible builder
        // before that; both receive the same clip and source.
        this.delegate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new PlatformContentBuilder(clipData, source) : new CompatContentBuilder(clipData, source);
    }

    public DispatchHolder(InsetsAnimationProgress insets) {
        this.kind = 7;
        int sdkInt = Build.VERSION.SDK_INT;
        // Picks the insets adapter by platform level: API 30 and up, API 29, or older, each seeded
        // with the given insets.
        this.delegate = sdkInt >= Build.VERSION_CODES.R ? new InsetsTypeAdapter(insets) : sdkInt >= Build.VERSION_CODES.Q ? new InsetsQAdapter(insets) : new InsetsLegacyAdapter(insets);
    }

    public DispatchHolder(int kind) {
        this.kind = kind;
        // Kind 7 picks the same adapters as the insets constructor but starts them empty; kind 9
        // gets a list and kind 19 a latch.
        switch (kind) {
            case 7:
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.R) {
                    this.delegate = new InsetsTypeAdapter();
                    return;
                } else if (sdkInt >= Build.VERSION_CODES.Q) {
                    this.delegate = new InsetsQAdapter();
                    return;
                } else {
                    this.delegate = new InsetsLegacyAdapter();
                    return;
                }
            case 9:
                this.delegate = new ArrayList();
                return;
            // Kinds 15 and 17 leave delegate null, so null-checking methods fail early, for
            // example buildId throws IllegalStateException.
            case 15:
                return;
            case 17:
                return;
            case 19:
                this.delegate = new CountDownLatch(1);
                return;
            default:
                // Every other kind gets an empty HashSet as its delegate.
                this.delegate = new HashSet();
                return;
        }
    }
}
