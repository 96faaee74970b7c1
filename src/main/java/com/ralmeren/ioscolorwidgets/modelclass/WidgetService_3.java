/*
 * Produces calendar-grid cells for a home-screen widget using the intemm_2 layout. Both cells and
 * the loading view come from that layout. The static list CalendarAdapter.dates holds one entry
 * per cell: onCreate makes it if null, getCount reports its size, and getViewAt renders the
 * entry's day number. Today is highlighted with a filled background and white text. Other cells
 * are transparent, with text that is hidden or black.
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

public class WidgetService_3 extends RemoteViewsService {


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
            // Only a null list is replaced, so entries already loaded by other code stay in place.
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
            // Cells use intemm_2, the same layout as the loading view, so placeholders match real
            // cells.
            final RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.intemm_2);


            if (CalendarAdapter.dates == null)
                return view;

            // The third field of the dash-separated entry loses its leading zeros, turning "09"
            // into "9" for display.
            String date = CalendarAdapter.dates.get(position).split("-")[2].replaceFirst("^0*", "");

            String currDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            // Compares the full entry with today's date in the same yyyy-MM-dd format.
            if (CalendarAdapter.dates.get(position).equals(currDate)) {

                view.setTextColor(R.id.date11, Color.WHITE);
                view.setInt(R.id.imgview_ki, "setBackgroundResource", R.drawable.ic_clander_2);

            } else {
                 view.setInt(R.id.imgview_ki, "setBackgroundResource", R.drawable.ic_clander_tranprant);
                // With firstWeekday 4, position 2 holding day 29 and position 31 holding day 5 get
                // color 0, an invisible color.
                int color;
                // Days belonging to the previous or next month are drawn transparent
                if ((Integer.parseInt(date) > 1 && position < CalendarAdapter.firstWeekday)
                        || (Integer.parseInt(date) < 7 && position > 28)) {
                    color = 0;
                } else {
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date));
                    // The Sunday test picks black either way, so every other visible day is black.
                    color = c.get(Calendar.DAY_OF_WEEK) == 1 ? Color.BLACK :Color.BLACK;
                }

                view.setTextColor(R.id.date11, color);

            }
            view.setTextViewText(R.id.date11, date);


            return view;
        }

        @Override
        public RemoteViews getLoadingView() {
            return (new RemoteViews(context.getPackageName(), R.layout.intemm_2));
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // All rows share id 0, and ids are declared unstable.
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }


}
