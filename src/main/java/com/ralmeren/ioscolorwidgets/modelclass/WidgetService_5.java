/*
 * Feeds a home-screen calendar widget with one cell per entry in the static list
 * CalendarAdapter.dates. The list is shared across factories and created by onCreate if absent.
 * getCount reports the list's size, and getViewAt shows each entry's day number. Today has the
 * ic_clander_2 background and white text. Other days have a transparent background and black text,
 * or are hidden as days outside the month.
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

public class WidgetService_5 extends RemoteViewsService {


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
            // Any list already present is kept, since other factories read it too.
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

            // The third dash-separated field with leading zeros removed gives the shown number, so
            // "01" becomes "1".
            String date = CalendarAdapter.dates.get(position).split("-")[2].replaceFirst("^0*", "");

            String currDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            // A cell is today when its entry matches the current date formatted as yyyy-MM-dd.
            if (CalendarAdapter.dates.get(position).equals(currDate)) {

                view.setTextColor(R.id.date11, Color.WHITE);
                view.setInt(R.id.imgview_ki, "setBackgroundResource", R.drawable.ic_clander_2);

            } else {
                 view.setInt(R.id.imgview_ki, "setBackgroundResource", R.drawable.ic_clander_tranprant);
                // With firstWeekday 1, position 0 holding day 31 and position 29 holding day 4 get
                // color 0, fully transparent.
                int color;
                // Days belonging to the previous or next month are drawn transparent
                if ((Integer.parseInt(date) > 1 && position < CalendarAdapter.firstWeekday)
                        || (Integer.parseInt(date) < 7 && position > 28)) {
                    color = 0;
                } else {
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date));
                    // Both outcomes of the Sunday check are black, so in-month days other than
                    // today all look the same.
                    color = c.get(Calendar.DAY_OF_WEEK) == 1 ? Color.BLACK :Color.BLACK;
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
            // Constant id 0 and unstable ids mean rows are tracked by position alone.
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }


}
