package com.ralmeren.ioscolorwidgets;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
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
    public final int type;
    public Object value;

    public DataHolder(int i) {
        this.type = i;
        if (i != 10) {
            if (i != 19) {
                this.value = new ArrayDeque();
                return;
            }
            return;
        }
        this.value = new HashMap();
    }

    public static boolean isGcmNotification(Bundle bundle) {
        if ("1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")))) {
            return true;
        }
        return false;
    }

    public static void stripNotificationPrefix(String str) {
        if (str.startsWith("gcm.n.")) {
            str.substring(6);
        }
    }

    public final RolloutAssignmentsState build2() {
        String str;
        if (((List) this.value) == null) {
            str = " rolloutAssignments";
        } else {
            str = "";
        }
        if (str.isEmpty()) {
            return new RolloutAssignmentsState((List) this.value);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public final boolean getBoolean(String str) {
        String notificationString = getNotificationString(str);
        return "1".equals(notificationString) || Boolean.parseBoolean(notificationString);
    }

    public final Integer getInteger(String str) {
        String notificationString = getNotificationString(str);
        if (!TextUtils.isEmpty(notificationString)) {
            try {
                return Integer.valueOf(Integer.parseInt(notificationString));
            } catch (NumberFormatException unused) {
                stripNotificationPrefix(str);
            }
        }
        return null;
    }

    public final JSONArray getJsonArray(String str) {
        String notificationString = getNotificationString(str);
        if (!TextUtils.isEmpty(notificationString)) {
            try {
                return new JSONArray(notificationString);
            } catch (JSONException unused) {
                stripNotificationPrefix(str);
            }
        }
        return null;
    }

    @Override
    public final int getIndex(Object obj) {
        return ((IndexedItem) obj).value;
    }

    public final String getLocalizedString(Resources resources, String str, String str2) {
        String notificationString = getNotificationString(str2);
        if (TextUtils.isEmpty(notificationString)) {
            String notificationString2 = getNotificationString(str2.concat(""));
            if (!TextUtils.isEmpty(notificationString2)) {
                int identifier = resources.getIdentifier(notificationString2, "string", str);
                if (identifier == 0) {
                    stripNotificationPrefix(str2.concat(""));
                } else {
                    JSONArray jsonArray = getJsonArray(str2.concat(""));
                    String[] strArr = null;
                    if (jsonArray == null) {
                        strArr = null;
                    } else {
                        int length = jsonArray.length();
                        strArr = new String[length];
                        for (int i = 0; i < length; i++) {
                            strArr[i] = jsonArray.optString(i);
                        }
                    }
                    if (strArr == null) {
                        return resources.getString(identifier);
                    }
                    try {
                        return resources.getString(identifier, strArr);
                    } catch (MissingFormatArgumentException unused) {
                        stripNotificationPrefix(str2);
                        Arrays.toString(strArr);
                    }
                }
            }
            return null;
        }
        return notificationString;
    }

    @Override
    public final boolean isFlagged(Object obj) {
        return ((IndexedItem) obj).flagged;
    }

    public final String getNotificationString(String str) {
        if (!((Bundle) this.value).containsKey(str) && str.startsWith("gcm.n.")) {
            String replacedKey;
            if (!str.startsWith("gcm.n.")) {
                replacedKey = str;
            } else {
                replacedKey = str.replace("gcm.n.", "gcm.notification.");
            }
            if (((Bundle) this.value).containsKey(replacedKey)) {
                str = replacedKey;
            }
        }
        return ((Bundle) this.value).getString(str);
    }

    public final void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((ViewStateListener) this.value).onStateChanged(0);
    }

    public final void persistFatalException(WorkStep workStep, Thread thread, Throwable th) {
        CrashController controller = (CrashController) this.value;
        synchronized (controller) {
            Objects.toString(th);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.backgroundWorker.submitTask(new FatalEventCallable(controller, currentTimeMillis, th, thread, workStep));
            try {
                TaskAwaiter.await(task);
            } catch (Exception unused) {
            }
        }
    }

    public final Bundle filterGoogleExtras() {
        Bundle bundle = new Bundle((Bundle) this.value);
        for (String str : ((Bundle) this.value).keySet()) {
            if (!(str.startsWith("google.c.a.") == true || str.equals("from"))) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    @Override
    public final void onSizeSelected(String str) {
        int i;
        switch (this.type) {
            case 23:
                ((CalendarClickListener) this.value).activity.sizeText.setText(str);
                if (str.equals(((CalendarClickListener) this.value).activity.getResources().getString(R.string.Small_))) {
                    i = 0;
                    PrefeManger.rvInt = i;
                } else {
                    if (str.equals(((CalendarClickListener) this.value).activity.getResources().getString(R.string.Medium__))) {
                        i = 1;
                        PrefeManger.rvInt = i;
                    } else {
                        if (str.equals(((CalendarClickListener) this.value).activity.getResources().getString(R.string.Long_))) {
                            i = 2;
                            PrefeManger.rvInt = i;
                        }
                    }
                }
                PrefeManger.rvspEditor.putInt("SML", PrefeManger.rvInt);
                PrefeManger.rvspEditor.apply();
                ((CalendarClickListener) this.value).activity.setupCarousel();
                return;
            default:
                ((XpanelClickListener) this.value).activity.sizeLabel.setText(str);
                if (str.equals(((XpanelClickListener) this.value).activity.getResources().getString(R.string.Small_))) {
                    i = 0;
                    PrefeManger.rvInt = i;
                } else {
                    if (str.equals(((XpanelClickListener) this.value).activity.getResources().getString(R.string.Medium__))) {
                        i = 1;
                        PrefeManger.rvInt = i;
                    } else {
                        if (str.equals(((XpanelClickListener) this.value).activity.getResources().getString(R.string.Long_))) {
                            i = 2;
                            PrefeManger.rvInt = i;
                        }
                    }
                }
                PrefeManger.rvspEditor.putInt("SML", PrefeManger.rvInt);
                PrefeManger.rvspEditor.apply();
                ((XpanelClickListener) this.value).activity.setupPager();
                return;
        }
    }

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

    @Override // com.ralmeren.ioscolorwidgets.modelclass.Dailogclick
    public final void dailogclick(String str, String str2) {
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
        Weather_Activity.cityName = str;
        Dialog dialog = new Dialog(((CountriesCallback) ((ActionClickListener) this.value).target).activity);
        Weather_Activity.progressDialog = dialog;
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.requestFeature(1);
        Weather_Activity.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Weather_Activity.progressDialog.setContentView(R.layout.dialog_loading);
        Weather_Activity.progressDialog.setCancelable(false);
        Weather_Activity.progressDialog.show();
        CardFragment1.getCourse_Current(str);
        ((Retrofit.Builder) new Retrofit.Builder().baseUrl(RetrofitAPI.url("https://api.openweathermap.org/data/2.5/forecast/")).addConverterFactory(GsonConverterFactory.create())).build().create(RetrofitAPI.class).get_Course_Current_16_Day(str, "6", "").enqueue(new CountriesCallback(((CountriesCallback) ((ActionClickListener) this.value).target).activity, 2));
        ((Retrofit.Builder) new Retrofit.Builder().baseUrl(RetrofitAPI.url("https://pro.openweathermap.org/data/2.5/forecast/")).addConverterFactory(GsonConverterFactory.create())).build().create(RetrofitAPI.class).get_4days(str, "6", "").enqueue(new CountriesCallback(((CountriesCallback) ((ActionClickListener) this.value).target).activity, 1));
        new Handler().postDelayed(new DispatchRunnable(12, this, str), 3500L);
    }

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

    public DataHolder(Context context, Uri uri) {
        this.type = 6;
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public DataHolder(Bundle bundle) {
        this.type = 20;
        this.value = new Bundle(bundle);
    }

    public DataHolder(View view, int i) {
        this.type = i;
        switch (i) {
            case 11:
                this.value = view.getOverlay();
                return;
            default:
                if (Build.VERSION.SDK_INT >= 30) {
                    this.value = new InsetsControllerApi30(view);
                    return;
                } else {
                    this.value = new InsetsControllerLegacy(view);
                    return;
                }
        }
    }

    public DataHolder(WindowInsetsController windowInsetsController) {
        this.type = 7;
        this.value = new InsetsControllerApi30(windowInsetsController);
    }

    public DataHolder(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }
}
