/*
 * Produces the five forecast rows of a weather collection widget, using the
 * item_weather_forcast_long2 layout and the ic_minimalist icon set. Each binding intent gets its
 * own factory. The factory's constructor copies four string lists from the extras, and getViewAt
 * indexes them by row. Each row receives a day text, a high text and a low text, plus an icon
 * chosen from that row's weather description by exact string match. The lists are fixed once
 * built; onDataSetChanged does not refresh them.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.ralmeren.ioscolorwidgets.R;

import java.util.ArrayList;

/**
 * Returns a new factory for every intent; the service object is the context the factory uses.
 */
public class WeatherRemoteViewsService_long_2 extends RemoteViewsService {
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WeatherRemoteViewsFactory(this, intent);
    }

    /**
     * A non-static inner class holding four final lists, filled only by its constructor.
     */
    public class WeatherRemoteViewsFactory implements RemoteViewsFactory {
        /**
         * Weather description per row, from extra "dayimg"; a null value is allowed and handled in
         * getViewAt.
         */
        private final ArrayList<String> dayimg;
        private final Context context;
        private int mFontColor = -1;
        /**
         * High-value texts, from extra "mex_day"; this list must exist, because isEmpty is invoked
         * on it with no null test.
         */
        private final ArrayList<String> mex_day;
        /**
         * Low-value texts, from extra "min_day"; this list must exist for the same reason.
         */
        private final ArrayList<String> min_day;
        /**
         * Weekday labels, from extra "weekday"; this list must also exist.
         */
        private final ArrayList<String> weekday;

        /**
         * Id 0 for all rows; since ids are declared unstable, they do not distinguish rows.
         */
        public long getItemId(int i) {
            return 0;
        }

        public boolean hasStableIds() {
            return false;
        }

        public void onCreate() {
        }

        /**
         * Left empty, so any refresh redraws the same lists the constructor took from the intent.
         */
        public void onDataSetChanged() {
        }

        public void onDestroy() {
        }

        /**
         * Only one type of row view, since item_weather_forcast_long2 is used throughout.
         */
        public int getViewTypeCount() {
            return 1;
        }

        /**
         * getExtras is dereferenced without a check, so the intent must carry extras; an absent
         * key leaves its list null.
         */
        public WeatherRemoteViewsFactory(Context context, Intent intent) {
            this.context = context;
            Bundle extras = intent.getExtras();
            weekday = extras.getStringArrayList("weekday");
            mex_day = extras.getStringArrayList("mex_day");
            min_day = extras.getStringArrayList("min_day");
            dayimg = extras.getStringArrayList("dayimg");
        }

        /**
         * Always five rows. If mex_day has four entries, row 4 shows the layout's default high
         * text.
         */
        public int getCount() {
            return 5;
        }

        /**
         * Placeholder: the row layout with nothing set, shown until getViewAt returns.
         */
        public RemoteViews getLoadingView() {
            return new RemoteViews(this.context.getPackageName(), R.layout.item_weather_forcast_long2);
        }

        /**
         * Rebuilds row i on every call. Example: dayimg ["smoke", "scattered clouds"]: i=0 gives
         * ic_minimalist_fog, i=1 gives ic_minimalist_cloudy, and i=2 sets texts only.
         */
        public RemoteViews getViewAt(int i) {
            RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.item_weather_forcast_long2);

            // Checking the size stops an index exception when a list has fewer than five entries.
            if (!weekday.isEmpty() && i < weekday.size()) {
                remoteViews.setTextViewText(R.id.textday, weekday.get(i));
            }
            if (!mex_day.isEmpty() && i < mex_day.size()) {
                remoteViews.setTextViewText(R.id.textview_mex, mex_day.get(i));
            }
            if (!min_day.isEmpty() && i < min_day.size()) {
                remoteViews.setTextViewText(R.id.textview_min, min_day.get(i));
            }

            // A null dayimg, or one too short to reach index i, means the row carries text only,
            // and the image stays as the layout sets it.
            if (dayimg == null || i >= dayimg.size()) {

                return remoteViews;
            }
            // When dayimg reaches index i, it is read there.
            // "clear sky" and "sky is clear" bypass the chain and show the sunny icon.
            if (!this.dayimg.get(i).equals("clear sky") && !this.dayimg.get(i).equals("sky is clear")) {
                // Comparison is exact and case-sensitive; any string not in this chain leaves the
                // layout's default image.
                if (this.dayimg.get(i).equals("overcast clouds")) {
                    // Three strings map to mostcloudy here: "overcast clouds", "broken clouds" and
                    // "few clouds".
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_minimalist_mostcloudy);
                } else if (this.dayimg.get(i).equals("heavy intensity drizzle")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_minimalist_rainstorm);
                } else if (this.dayimg.get(i).equals("broken clouds")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_minimalist_mostcloudy);
                } else if (this.dayimg.get(i).equals("fog")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_minimalist_fog);
                } else if (this.dayimg.get(i).equals("light rain")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_minimalist_rain);
                } else if (this.dayimg.get(i).equals("shower rain")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_minimalist_rain);
                } else if (this.dayimg.get(i).equals("mist")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_minimalist_snow);
                } else if (this.dayimg.get(i).equals("snow")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_minimalist_snow);
                } else if (this.dayimg.get(i).equals("light snow")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_minimalist_snow);
                } else if (this.dayimg.get(i).equals("scattered clouds")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_minimalist_cloudy);
                } else if (this.dayimg.get(i).equals("rain")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_minimalist_rain);
                } else if (this.dayimg.get(i).equals("smoke")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_minimalist_fog);
                } else if (this.dayimg.get(i).equals("thunderstorm")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_minimalist_fog);
                } else if (this.dayimg.get(i).equals("few clouds")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_minimalist_mostcloudy);
                }
                // Every non-clear row returns here, with or without a matching branch.
                return remoteViews;
            }
            remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_minimalist_sunny);
            return remoteViews;
        }
    }
}
