/*
 * Renders each row of a five-row weather forecast widget list from the item_weather_forcast_long
 * layout and the ic_ios icon set. One factory is built per binding intent, and its constructor
 * lifts four string lists out of the intent extras. For each position, getViewAt sets a day text,
 * a high text and a low text, then picks an icon by exact comparison of that row's
 * weather-description string. Nothing reloads the lists after construction, so the rows always
 * reflect the data of the original intent.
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
 * Creates a factory per bind intent, passing itself as the context used for package-name lookups.
 */
public class WeatherRemoteViewsService_long extends RemoteViewsService {
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WeatherRemoteViewsFactory(this, intent);
    }

    /**
     * A non-static inner class; all four data lists are final and set only in the constructor.
     */
    public class WeatherRemoteViewsFactory implements RemoteViewsFactory {
        /**
         * Per-row weather descriptions, from extra "dayimg"; they may be null or shorter than the
         * row count.
         */
        private final ArrayList<String> dayimg;
        private final Context context;
        private int mFontColor = -1;
        /**
         * High-value texts, from extra "mex_day"; they must be non-null, as getViewAt calls
         * isEmpty without a check.
         */
        private final ArrayList<String> mex_day;
        /**
         * Low-value texts, from extra "min_day"; they must be non-null for the same reason.
         */
        private final ArrayList<String> min_day;
        /**
         * Day labels, from extra "weekday"; they must be non-null as well.
         */
        private final ArrayList<String> weekday;

        /**
         * Every row returns id 0; hasStableIds being false means the host does not rely on these
         * ids.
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
         * No-op, so a data-change notification re-renders rows from the constructor's lists.
         */
        public void onDataSetChanged() {
        }

        public void onDestroy() {
        }

        /**
         * A single view type, matching the one layout inflated for every row.
         */
        public int getViewTypeCount() {
            return 1;
        }

        /**
         * Requires the intent to have extras, as getExtras is used unchecked; each missing key
         * becomes a null list.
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
         * Five rows regardless of list sizes. With weekday of size two, rows 2 to 4 keep the
         * layout's default day text.
         */
        public int getCount() {
            return 5;
        }

        /**
         * Loading placeholder: item_weather_forcast_long with no texts or image set.
         */
        public RemoteViews getLoadingView() {
            return new RemoteViews(this.context.getPackageName(), R.layout.item_weather_forcast_long);
        }

        /**
         * Creates row i from scratch each call. Example: dayimg ["light snow", "clear sky",
         * "haze"]: i=0 gives ic_ios_snow, i=1 gives ic_ios_sunny, and i=2 matches no branch,
         * keeping the default image.
         */
        public RemoteViews getViewAt(int i) {
            RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.item_weather_forcast_long);

            // The index check guards lists that are shorter than the five rows.
            if (!weekday.isEmpty() && i < weekday.size()) {
                remoteViews.setTextViewText(R.id.textday, weekday.get(i));
            }
            if (!mex_day.isEmpty() && i < mex_day.size()) {
                remoteViews.setTextViewText(R.id.textview_mex, mex_day.get(i));
            }
            if (!min_day.isEmpty() && i < min_day.size()) {
                remoteViews.setTextViewText(R.id.textview_min, min_day.get(i));
            }

            // A dayimg list missing or too short for this row ends the row after the texts, leaving
            // the default image from the layout.
            if (dayimg == null || i >= dayimg.size()) {

                return remoteViews;
            }
            // "clear sky" and "sky is clear" both fall to the sunny icon below.
            if (!this.dayimg.get(i).equals("clear sky") && !this.dayimg.get(i).equals("sky is clear")) {
                // Exact, case-sensitive comparisons. Several strings share an icon, such as "light
                // rain", "shower rain" and "rain", which all give ic_ios_rain.
                if (this.dayimg.get(i).equals("overcast clouds")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_ios_mostcloudy);
                } else if (this.dayimg.get(i).equals("heavy intensity drizzle")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_ios_rainstorm);
                } else if (this.dayimg.get(i).equals("broken clouds")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_ios_mostcloudy);
                } else if (this.dayimg.get(i).equals("fog")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_ios_fog);
                } else if (this.dayimg.get(i).equals("light rain")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_ios_rain);
                } else if (this.dayimg.get(i).equals("shower rain")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_ios_rain);
                } else if (this.dayimg.get(i).equals("mist")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_ios_snow);
                } else if (this.dayimg.get(i).equals("snow")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_ios_snow);
                } else if (this.dayimg.get(i).equals("light snow")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_ios_snow);
                } else if (this.dayimg.get(i).equals("scattered clouds")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_ios_cloudy);
                } else if (this.dayimg.get(i).equals("rain")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_ios_rain);
                } else if (this.dayimg.get(i).equals("smoke")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_ios_fog);
                } else if (this.dayimg.get(i).equals("thunderstorm")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_ios_fog);
                } else if (this.dayimg.get(i).equals("few clouds")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_ios_mostcloudy);
                }
                // Every non-clear description returns here, so the sunny icon below is set only
                // for the two clear strings.
                return remoteViews;
            }
            remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_ios_sunny);
            return remoteViews;
        }
    }
}
