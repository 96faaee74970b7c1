/*
 * Fills a home-screen calendar widget with cells built from the static list CalendarAdapter.dates,
 * which all factories share. onCreate guarantees the list exists, getCount returns its length, and
 * getViewAt renders each entry's day number. Today appears on the ic_clander_7 background in
 * white. Other cells are transparent, with their number hidden, black for Sundays or gray
 * otherwise.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.CalendarAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WidgetService_7 extends RemoteViewsService {


    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WeatherRemoteViewsFactory(this, intent);
    }

    public class WeatherRemoteViewsFactory implements RemoteViewsFactory {

        private final Context context;

        public WeatherRemoteViewsFactory(Context applicationContext, Intent intent) {
            context = applicationContext;
        }

        @Override
        public void onCreate() {
            // Only a missing list is created, so data loaded elsewhere stays.
            if (CalendarAdapter.dates == null)
                CalendarAdapter.dates = new ArrayList<>();
        }

        @Override
        public void onDataSetChanged() {

        }

        @Override
        public void onDestroy() {

        }

        @Override
        public int getCount() {
            if (CalendarAdapter.dates == null)
                return 0;
            return CalendarAdapter.dates.size();
        }

        private View previousView;
        @Override
        public RemoteViews getViewAt(int position) {
            final RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.intemm);


            if (CalendarAdapter.dates == null)
                return view;

            // Splits the entry on dashes and trims leading zeros from the third field, so "06"
            // displays as "6".
            String date = CalendarAdapter.dates.get(position).split("-")[2].replaceFirst("^0*", "");

            String currDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            // Today's cell is the entry equal to the current date in yyyy-MM-dd form.
            if (CalendarAdapter.dates.get(position).equals(currDate)) {

                view.setTextColor(R.id.date11, Color.WHITE);
                view.setInt(R.id.imgview_ki, "setBackgroundResource", R.drawable.ic_clander_7);

            } else {
                 view.setInt(R.id.imgview_ki, "setBackgroundResource", R.drawable.ic_clander_tranprant);
                // With firstWeekday 3, position 1 holding day 31 and position 30 holding day 2 get
                // color 0, zero alpha.
                int color;
                // Days belonging to the previous or next month are drawn transparent
                if ((Integer.parseInt(date) > 1 && position < CalendarAdapter.firstWeekday)
                        || (Integer.parseInt(date) < 7 && position > 28)) {
                    color = 0;
                } else {
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date));
                    // The day is placed in the current month. DAY_OF_WEEK 1, Sunday, gives black,
                    // and the rest are gray.
                    color = c.get(Calendar.DAY_OF_WEEK) == 1 ? Color.BLACK :Color.GRAY;
                }

                view.setTextColor(R.id.date11, color);

            }
            view.setTextViewText(R.id.date11, date);


            return view;
        }

        @Override
        public RemoteViews getLoadingView() {
            return (new RemoteViews(context.getPackageName(), R.layout.intemm));
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // Every row has id 0 and ids are not stable, so positions identify rows.
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }


}
