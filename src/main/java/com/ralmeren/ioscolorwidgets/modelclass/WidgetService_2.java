/*
 * Builds the cells of a home-screen calendar widget from the shared static list
 * CalendarAdapter.dates. onCreate makes that list only when it is null. getCount sizes the grid
 * from it, and getViewAt turns each entry into a day-number cell. The current day gets a filled
 * background and blue text. Other days get a transparent background and hidden, red or gray text,
 * depending on CalendarAdapter.firstWeekday and the weekday.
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

public class WidgetService_2 extends RemoteViewsService {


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
            // Leaves an existing shared list untouched, because other factories read the same one.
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

            // The day number is the third dash-separated field without leading zeros: "07" becomes
            // "7", while "20" stays "20".
            String date = CalendarAdapter.dates.get(position).split("-")[2].replaceFirst("^0*", "");

            String currDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            // Equality with today's date in yyyy-MM-dd form selects the highlighted cell.
            if (CalendarAdapter.dates.get(position).equals(currDate)) {

                view.setTextColor(R.id.date11, Color.BLUE);
                view.setInt(R.id.imgview_ki, "setBackgroundResource", R.drawable.ic_clander_1);

            } else {
                 view.setInt(R.id.imgview_ki, "setBackgroundResource", R.drawable.ic_clander_tranprant);
                // Example with firstWeekday 2: position 0 holding day 31 and position 29 holding
                // day 3 both get color 0, which is fully transparent.
                int color;
                // Days belonging to the previous or next month are drawn transparent
                if ((Integer.parseInt(date) > 1 && position < CalendarAdapter.firstWeekday)
                        || (Integer.parseInt(date) < 7 && position > 28)) {
                    color = 0;
                } else {
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date));
                    // Sets the day within the current month. A DAY_OF_WEEK of 1 means Sunday,
                    // shown red, and other days are gray.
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
            // Ids are all 0 and hasStableIds is false, so rows are identified by position only.
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }


}
