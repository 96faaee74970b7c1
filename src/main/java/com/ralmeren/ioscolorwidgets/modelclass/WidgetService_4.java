/*
 * Renders each cell of a home-screen calendar widget from the shared static list
 * CalendarAdapter.dates. onCreate ensures the list exists, getCount returns its size, and
 * getViewAt draws one entry's day number. Today uses the ic_clander_4 background with white text.
 * Other cells use a transparent background with hidden, red or gray text. Whether a cell is hidden
 * depends on its position, CalendarAdapter.firstWeekday and the day number.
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

public class WidgetService_4 extends RemoteViewsService {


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
            // Creates the shared list only when it is null, keeping anything already stored.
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

            // Reads the day from the third dash-separated field and drops leading zeros: "03"
            // shows as "3", "30" as "30".
            String date = CalendarAdapter.dates.get(position).split("-")[2].replaceFirst("^0*", "");

            String currDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            // The highlighted cell is the entry exactly equal to today's yyyy-MM-dd string.
            if (CalendarAdapter.dates.get(position).equals(currDate)) {

                view.setTextColor(R.id.date11, Color.WHITE);
                view.setInt(R.id.imgview_ki, "setBackgroundResource", R.drawable.ic_clander_4);

            } else {
                 view.setInt(R.id.imgview_ki, "setBackgroundResource", R.drawable.ic_clander_tranprant);
                // Example with firstWeekday 5: position 3 holding day 28 and position 33 holding
                // day 6 both get color 0, which is transparent.
                int color;
                // Days belonging to the previous or next month are drawn transparent
                if ((Integer.parseInt(date) > 1 && position < CalendarAdapter.firstWeekday)
                        || (Integer.parseInt(date) < 7 && position > 28)) {
                    color = 0;
                } else {
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date));
                    // DAY_OF_WEEK is taken with the day set in the current month. Sunday, value 1,
                    // is red and other days are gray.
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
            // Ids are constant 0 with hasStableIds false, so the host relies on positions.
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }


}
