/*
 * Supplies the cells of a home-screen widget's calendar grid from the static list
 * CalendarAdapter.dates, which every factory here shares. The widget host calls onCreate, which
 * creates the list only if it is null, then getCount and getViewAt once per cell. Each cell shows
 * its entry's day number. Today gets a filled background and white text. Other cells get a
 * transparent background and hidden, red or gray text, chosen with CalendarAdapter.firstWeekday.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.CalendarAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WidgetService extends RemoteViewsService {


    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WeatherRemoteViewsFactory(this, intent);
    }

    public class WeatherRemoteViewsFactory implements RemoteViewsFactory {

        private final Context context;

        public WeatherRemoteViewsFactory(Context applicationContext, Intent intent) {
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context = applicationContext;
        }

        @Override
        public void onCreate() {
            // The list is shared, so it is only created when none exists, and any loaded entries
            // are kept.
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

        @Override
        public RemoteViews getViewAt(int position) {
            final RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.intemm);
            if (CalendarAdapter.dates == null)
                return view;

            // Takes the third dash-separated field and strips leading zeros, so an entry ending in
            // "-05" shows "5" and one ending in "-12" keeps "12".
            String date = CalendarAdapter.dates.get(position).split("-")[2].replaceFirst("^0*", "");

            String currDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            // Today is the entry whose whole text equals the current date formatted with the same
            // yyyy-MM-dd pattern.
            if (CalendarAdapter.dates.get(position).equals(currDate)) {

                view.setTextColor(R.id.date11, Color.WHITE);
                view.setInt(R.id.imgview_ki, "setBackgroundResource", R.drawable.ic_clander);

            } else {
                 view.setInt(R.id.imgview_ki, "setBackgroundResource", R.drawable.ic_clander_tranprant);
                // With firstWeekday 3, position 1 holding day 30 is hidden, as is position 30
                // holding day 2. Color 0 has zero alpha.
                int color;
                // Days belonging to the previous or next month are drawn transparent
                if ((Integer.parseInt(date) > 1 && position < CalendarAdapter.firstWeekday)
                        || (Integer.parseInt(date) < 7 && position > 28)) {
                    color = 0;
                } else {
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date));
                    // The day is placed in the current month, and DAY_OF_WEEK 1 is Sunday, which
                    // gets red text.
                    color = c.get(Calendar.DAY_OF_WEEK) == 1 ? Color.RED : Color.GRAY;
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
            // Every row reports id 0 and hasStableIds is false, so the host cannot match rows by
            // id.
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }


}
