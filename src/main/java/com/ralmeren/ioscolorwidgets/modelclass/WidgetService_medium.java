/*
 * Supplies a home-screen collection widget with one RemoteViews cell per entry of the static list
 * CalendarAdapter.dates. The host gets a factory from the service, calls onCreate, then getCount
 * and getViewAt for each position, and the list is read live on every call. Each entry is split on
 * "-", and its third part, with leading zeros stripped, becomes the cell text. The entry equal to
 * today's formatted date gets white text on a highlight drawable. Cells outside the month get text
 * colour 0, which is fully transparent, and other days are black on Sunday and gray otherwise.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.CalendarAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Serves the day cells of a calendar grid widget. Every factory reads the shared static list
 * CalendarAdapter.dates, so all widgets bound to this service show the same dates.
 */
public class WidgetService_medium extends RemoteViewsService {

    @NonNull
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Each call builds a fresh factory, and the factory keeps only the service as its Context.
        return new WeatherRemoteViewsFactory(this, intent);
    }

    public class WeatherRemoteViewsFactory implements RemoteViewsFactory {

        /**
         * The service context, used only for the package name that every RemoteViews built here
         * needs.
         */
        private final Context context;
        private View previousView;

        public WeatherRemoteViewsFactory(Context context, Intent intent) {
            this.context = context;
        }

        @Override
        public void onCreate() {
            // Creates an empty shared list when none exists, so the widget shows zero cells until
            // CalendarAdapter.dates holds entries.
            if (CalendarAdapter.dates == null) {
                CalendarAdapter.dates = new ArrayList<>();
            }
        }

        /**
         * Nothing is cached, so nothing needs reloading: getViewAt reads CalendarAdapter.dates at
         * the moment each cell is built.
         */
        @Override
        public void onDataSetChanged() {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public int getCount() {
            // Returns zero when the shared list is null, so the host then requests no cells.
            return CalendarAdapter.dates == null ? 0 : CalendarAdapter.dates.size();
        }

        @Nullable
        @Override
        public RemoteViews getLoadingView() {
            // Placeholder shown while a cell is built: the same cell layout with no text or
            // colours set.
            RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.intemm);
            return remoteViews;
        }

        @Override
        public int getViewTypeCount() {
            // Every cell, today's or not, is inflated from the one layout intemm.
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // All positions report id 0; because hasStableIds is false, the host does not match
            // old and new cells by these ids.
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public RemoteViews getViewAt(int position) {
            RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.intemm);

            ArrayList<String> arrayList = CalendarAdapter.dates;
            if (arrayList != null) {
                // Expects entries shaped like yyyy-MM-dd. An entry with fewer than three parts
                // throws at s[2], and position must be below the list size.
                String[] s = arrayList.get(position).split("-");
                // Only leading zeros are dropped, so "07" becomes "7" and "10" stays "10". A third
                // part that is not numeric makes the parseInt calls below throw
                // NumberFormatException.
                String replaceFirst = s[2].replaceFirst("^0*", "");

                // Today is formatted in the same pattern for each cell, and the match is exact
                // string equality, so entries must be zero-padded the same way.
                String todayDataLatest = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
                if (CalendarAdapter.dates.get(position).equals(todayDataLatest)) {

                    // Today's cell gets white text over ic_clander_mmm and skips the month and
                    // weekday checks.
                    remoteViews.setTextColor(R.id.date11, Color.WHITE);
                    remoteViews.setInt(R.id.imgview_ki, "setBackgroundResource", R.drawable.ic_clander_mmm);

                } else {
                    remoteViews.setInt(R.id.imgview_ki, "setBackgroundResource", R.drawable.ic_clander_tranprant);

                    // As an ARGB int, 0 has alpha 0, the same as Color.TRANSPARENT.
                    int textColor = 0;

                    // Days of the previous or next month are drawn transparent
                    if (Integer.parseInt(replaceFirst) > 1 && position < CalendarAdapter.firstWeekday) {

                        // With firstWeekday 3, position 0 holding "30" is hidden because 30 > 1
                        // and 0 < 3. Position 3 holding "1" fails day > 1 and falls through.
                        textColor = 0;
                    } else if (Integer.parseInt(replaceFirst) < 7 && position > 28) {

                        // Position 35 holding "2" is hidden because 2 < 7 and 35 > 28. Position 29
                        // holding "30" fails day < 7 and stays visible.
                        textColor = 0;
                    } else {
                        int day = 0;
                        // Only DAY_OF_MONTH is set, so the weekday is that of this day number in
                        // the month and year of the current date.
                        Calendar instance = Calendar.getInstance();
                        instance.set(Calendar.DAY_OF_MONTH, Integer.parseInt(replaceFirst));
                        day = instance.get(Calendar.DAY_OF_WEEK);

                        // DAY_OF_WEEK 1 is Calendar.SUNDAY: Sundays get black text, and all other
                        // in-month days are gray.
                        if (day == 1) {
                            textColor = Color.BLACK;
                        } else {
                            textColor = Color.GRAY;
                        }
                    }

                    // A single call after the branches applies whichever of the three colours was
                    // chosen.
                    remoteViews.setTextColor(R.id.date11, textColor);
                }
                // Hidden cells still carry their number, made invisible only by their colour.
                remoteViews.setTextViewText(R.id.date11, replaceFirst);
            }
            return remoteViews;
        }
    }
}
