/*
 * A single tagged holder whose int type decides what the value field contains and how each method
 * treats it. Most instance methods cast value to the class they expect, so calling one on a holder
 * built for another type throws ClassCastException. Holders wrapping a Bundle read notification
 * data and fall back from "gcm.n." keys to their "gcm.notification." forms. Other holders handle a
 * size choice that is saved to preferences before the screen is rebuilt, create a database helper,
 * or start a weather search for a city. Constructors store the payload that matches each type.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.google.android.gms.tasks.Task;
import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.modelclass.CardFragment1;
import com.ralmeren.ioscolorwidgets.modelclass.Dailogclick;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;
import com.ralmeren.ioscolorwidgets.modelclass.RetrofitAPI;

import java.net.URL;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DataHolder implements Marker2, ValueHolder, InstanceFactory, SupportSQLiteOpenHelper.Factory, KeyedHolder, SizeChangeListener, Dailogclick {
    /**
     * Set once by the constructor; onSizeSelected and toString branch on it to decide how value is
     * cast.
     */
    public final int type;
    /**
     * Its runtime class depends on how the holder was built: for example a Bundle copy for type
     * 20, a HashMap for type 10, a URL read back by toString for type 21, or null for type 19.
     */
    public Object value;

    public DataHolder(int type) {
        this.type = type;
        // Type 10 gets a HashMap, type 19 leaves value null, and every other type gets an empty
        // ArrayDeque.
        if (type != 10) {
            if (type != 19) {
                this.value = new ArrayDeque();
                return;
            }
            return;
        }
        this.value = new HashMap();
    }

    /**
     * True only when the flag key, in either its short "gcm.n." form or its "gcm.notification."
     * form, holds exactly the string "1". Any other text or a missing key gives false.
     */
    public static boolean isGcmNotification(Bundle bundle) {
        if ("1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")))) {
            return true;
        }
        return false;
    }

    public static void stripNotificationPrefix(String key) {
        if (key.startsWith("gcm.n.")) {
            key.substring(6);
        }
    }

    /**
     * The missing-property text is empty only when value is set, so a null value throws
     * IllegalStateException naming rolloutAssignments. Otherwise value is cast to a List and
     * wrapped.
     */
    public final RolloutAssignmentsState build2() {
        String missing;
        if (this.value == null) {
            missing = " rolloutAssignments";
        } else {
            missing = "";
        }
        if (missing.isEmpty()) {
            return new RolloutAssignmentsState((List) this.value);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * True for "1" or for "true" in any letter case. A missing key gives false because
     * Boolean.parseBoolean(null) is false.
     */
    public final boolean getBoolean(String key) {
        String notificationString = getNotificationString(key);
        return "1".equals(notificationString) || Boolean.parseBoolean(notificationString);
    }

    /**
     * Missing, empty or non-numeric text gives null rather than an exception. For example "12"
     * returns 12 and "12a" returns null.
     */
    public final Integer getInteger(String key) {
        String notificationString = getNotificationString(key);
        if (!TextUtils.isEmpty(notificationString)) {
            try {
                return Integer.valueOf(Integer.parseInt(notificationString));
            } catch (NumberFormatException unused) {
                stripNotificationPrefix(key);
            }
        }
        return null;
    }

    /**
     * Same contract as getInteger but for JSON array text: unparsable or empty text returns null.
     */
    public final JSONArray getJsonArray(String key) {
        String notificationString = getNotificationString(key);
        if (!TextUtils.isEmpty(notificationString)) {
            try {
                return new JSONArray(notificationString);
            } catch (JSONException unused) {
                stripNotificationPrefix(key);
            }
        }
        return null;
    }

    /**
     * Casts the item to IndexedItem, so any other item type throws ClassCastException.
     */
    @Override
    public final int getIndex(Object item) {
        return ((IndexedItem) item).value;
    }

    /**
     * Literal text stored under the key wins. Otherwise the stored value is treated as a
     * string-resource name resolved in packageName and formatted with arguments read as a JSON
     * array. The method returns null when there is no name, when the resource is not found
     * (identifier 0), or when formatting lacks arguments.
     */
    public final String getLocalizedString(Resources resources, String packageName, String key) {
        String notificationString = getNotificationString(key);
        if (TextUtils.isEmpty(notificationString)) {
            String resourceKey = getNotificationString(key.concat(""));
            if (!TextUtils.isEmpty(resourceKey)) {
                int identifier = resources.getIdentifier(resourceKey, "string", packageName);
                if (identifier == 0) {
                    stripNotificationPrefix(key.concat(""));
                } else {
                    JSONArray jsonArray = getJsonArray(key.concat(""));
                    String[] formatArgs = null;
                    if (jsonArray == null) {
                        formatArgs = null;
                    } else {
                        int length = jsonArray.length();
                        formatArgs = new String[length];
                        // optString converts each element to text, so numbers in the array become
                        // string format arguments.
                        for (int i = 0; i < length; i++) {
                            formatArgs[i] = jsonArray.optString(i);
                        }
                    }
                    // Without an argument array the resource is returned unformatted, so a missing
                    // array is not an error.
                    if (formatArgs == null) {
                        return resources.getString(identifier);
                    }
                    try {
                        return resources.getString(identifier, formatArgs);
                    } catch (MissingFormatArgumentException unused) {
                        stripNotificationPrefix(key);
                        Arrays.toString(formatArgs);
                    }
                }
            }
            return null;
        }
        return notificationString;
    }

    @Override
    public final boolean isFlagged(Object item) {
        return ((IndexedItem) item).flagged;
    }

    /**
     * If the key is absent and uses the short prefix, the long form is tried. For example
     * "gcm.n.title" becomes "gcm.notification.title", but only when that key exists; otherwise the
     * original key is read, which yields null.
     */
    public final String getNotificationString(String key) {
        if (!((Bundle) this.value).containsKey(key) && key.startsWith("gcm.n.")) {
            String replacedKey;
            if (!key.startsWith("gcm.n.")) {
                replacedKey = key;
            } else {
                replacedKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (((Bundle) this.value).containsKey(replacedKey)) {
                key = replacedKey;
            }
        }
        return ((Bundle) this.value).getString(key);
    }

    /**
     * Only a view already attached to a parent is hidden. The listener held in value is notified
     * with state 0 in every case.
     */
    public final void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((ViewStateListener) this.value).onStateChanged(0);
    }

    /**
     * Locking the CrashController serializes concurrent fatal reports. The event, stamped with the
     * current time, is run on the controller's background worker and this thread blocks until it
     * finishes. Failures while waiting are swallowed so the crashing thread can continue.
     */
    public final void persistFatalException(WorkStep workStep, Thread thread, Throwable throwable) {
        CrashController controller = (CrashController) this.value;
        synchronized (controller) {
            Objects.toString(throwable);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.backgroundWorker.submitTask(new FatalEventCallable(controller, currentTimeMillis, throwable, thread, workStep));
            try {
                TaskAwaiter.await(task);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Works on a copy and iterates the original's key set while removing from the copy, which
     * avoids modifying the set being iterated. Only "google.c.a." keys and "from" survive; for
     * example {from, google.c.a.x, body} becomes {from, google.c.a.x}.
     */
    public final Bundle filterGoogleExtras() {
        Bundle bundle = new Bundle((Bundle) this.value);
        for (String key : ((Bundle) this.value).keySet()) {
            if (!(key.startsWith("google.c.a.") == true || key.equals("from"))) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    /**
     * Type 23 updates the calendar screen and any other type updates the panel screen. The label
     * maps to 0, 1 or 2 for the small, medium or long string. A label matching none of them leaves
     * PrefeManger.rvInt at its previous value, and that value is still saved.
     */
    @Override
    public final void onSizeSelected(String sizeLabel) {
        int i;
        switch (this.type) {
            case 23:
                ((CalendarClickListener) this.value).activity.sizeText.setText(sizeLabel);
                if (sizeLabel.equals(((CalendarClickListener) this.value).activity.getResources().getString(R.string.Small_))) {
                    i = 0;
                    PrefeManger.rvInt = i;
                } else {
                    if (sizeLabel.equals(((CalendarClickListener) this.value).activity.getResources().getString(R.string.Medium__))) {
                        i = 1;
                        PrefeManger.rvInt = i;
                    } else {
                        if (sizeLabel.equals(((CalendarClickListener) this.value).activity.getResources().getString(R.string.Long_))) {
                            i = 2;
                            PrefeManger.rvInt = i;
                        }
                    }
                }
                // The index is stored under "SML" with apply, which writes asynchronously, before
                // the carousel is rebuilt.
                PrefeManger.rvspEditor.putInt("SML", PrefeManger.rvInt);
                PrefeManger.rvspEditor.apply();
                ((CalendarClickListener) this.value).activity.setupCarousel();
                return;
            default:
                ((XpanelClickListener) this.value).activity.sizeLabel.setText(sizeLabel);
                if (sizeLabel.equals(((XpanelClickListener) this.value).activity.getResources().getString(R.string.Small_))) {
                    i = 0;
                    PrefeManger.rvInt = i;
                } else {
                    if (sizeLabel.equals(((XpanelClickListener) this.value).activity.getResources().getString(R.string.Medium__))) {
                        i = 1;
                        PrefeManger.rvInt = i;
                    } else {
                        if (sizeLabel.equals(((XpanelClickListener) this.value).activity.getResources().getString(R.string.Long_))) {
                            i = 2;
                            PrefeManger.rvInt = i;
                        }
                    }
                }
                // Same save-then-rebuild order as the calendar branch, ending with the pager.
                PrefeManger.rvspEditor.putInt("SML", PrefeManger.rvInt);
                PrefeManger.rvspEditor.apply();
                ((XpanelClickListener) this.value).activity.setupPager();
                return;
        }
    }

    /**
     * Checks run in a fixed order: a missing callback fails first, then a null context held in
     * value, then an empty name. A valid configuration is rebuilt with noBackupDirectory set, so
     * the database file is placed in the app's no-backup files directory.
     */
    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = (Context) this.value;
        String name = configuration.name;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        if (context != null) {
            if (!TextUtils.isEmpty(name)) {
                return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).noBackupDirectory(true).build());
            }
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Clears every static forecast list so results from the previous city are not mixed in, then
     * records the city name. It shows a loading dialog the user cannot cancel and starts a
     * current-weather lookup plus two forecast requests. A DispatchRunnable for the city is
     * scheduled after 3.5 seconds. The activity comes from the CountriesCallback held as the
     * target of the ActionClickListener in value.
     */
    @Override // com.ralmeren.ioscolorwidgets.modelclass.Dailogclick
    public final void dailogclick(String city, String country) {
        Weather_Activity.minTemps.clear();
        Weather_Activity.maxTemps.clear();
        Weather_Activity.hourTimes.clear();
        Weather_Activity.hourIcons.clear();
        Weather_Activity.dayNames.clear();
        Weather_Activity.weatherConditions.clear();
        Weather_Activity.dayTemps.clear();
        Weather_Activity.dayHighTemps.clear();
        Weather_Activity.dayLowTemps.clear();
        Weather_Activity.dayFeelsTemps.clear();
        Weather_Activity.dayConditions.clear();
        Weather_Activity.cityName = city;
        Dialog dialog = new Dialog(((CountriesCallback) ((ActionClickListener) this.value).target).activity);
        Weather_Activity.progressDialog = dialog;
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // Android requires requestFeature before content is set, so this must stay ahead of
        // setContentView or it throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        Weather_Activity.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Weather_Activity.progressDialog.setContentView(R.layout.dialog_loading);
        Weather_Activity.progressDialog.setCancelable(false);
        Weather_Activity.progressDialog.show();
        CardFragment1.getCourse_Current(city);
        // Each forecast request gets its own Retrofit client. The callbacks use modes 2 and 1 to
        // tell the two responses apart.
        new Retrofit.Builder().baseUrl(RetrofitAPI.url("https://api.openweathermap.org/data/2.5/forecast/")).addConverterFactory(GsonConverterFactory.create()).build().create(RetrofitAPI.class).get_Course_Current_16_Day(city, "6", "").enqueue(new CountriesCallback(((CountriesCallback) ((ActionClickListener) this.value).target).activity, 2));
        new Retrofit.Builder().baseUrl(RetrofitAPI.url("https://pro.openweathermap.org/data/2.5/forecast/")).addConverterFactory(GsonConverterFactory.create()).build().create(RetrofitAPI.class).get_4days(city, "6", "").enqueue(new CountriesCallback(((CountriesCallback) ((ActionClickListener) this.value).target).activity, 1));
        // new Handler() binds to the current thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new DispatchRunnable(12, this, city), 3500L);
    }

    /**
     * value is a provider of a Context. Its package name is returned, and null is turned into a
     * NullPointerException instead of being returned.
     */
    @Override
    public final Object get() {
        String packageName = ((Context) ((InstanceProvider) this.value).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 21:
                return ((URL) this.value).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Type 6 holds an unstable client for the provider behind the uri. Android returns null when
     * no provider matches, so value can be null.
     */
    public DataHolder(Context context, Uri uri) {
        this.type = 6;
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Copies the bundle so later changes to the caller's Bundle are not seen here. The copy is
     * shallow, so nested objects are shared.
     */
    public DataHolder(Bundle bundle) {
        this.type = 20;
        this.value = new Bundle(bundle);
    }

    /**
     * Type 11 stores the view's overlay. Any other type stores an insets controller wrapper: the
     * API 30 version on Android R and above, the legacy version below.
     */
    public DataHolder(View view, int type) {
        this.type = type;
        switch (type) {
            case 11:
                this.value = view.getOverlay();
                return;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    this.value = new InsetsControllerApi30(view);
                    return;
                } else {
                    this.value = new InsetsControllerLegacy(view);
                    return;
                }
        }
    }

    /**
     * Type 7 wraps an existing platform insets controller, used on API 30 and up.
     */
    public DataHolder(WindowInsetsController windowInsetsController) {
        this.type = 7;
        this.value = new InsetsControllerApi30(windowInsetsController);
    }

    /**
     * General form: the caller must pair value with a type whose methods cast it correctly.
     */
    public DataHolder(Object value, int type) {
        this.type = type;
        this.value = value;
    }
}
