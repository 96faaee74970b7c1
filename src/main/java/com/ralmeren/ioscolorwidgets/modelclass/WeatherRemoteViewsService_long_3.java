/*
 * Fills the five rows of a weather forecast widget list with the item_weather_forcast_long3 layout
 * and the ic_per icon set. The service makes a fresh factory for each binding intent. The
 * constructor lifts four string lists out of the extras, and getViewAt uses the row index to read
 * a day label, high and low texts, and a weather description. The description picks the row's icon
 * through exact string comparison. The lists are set once and never reloaded by the shown
 * callbacks.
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
 * Each bind intent yields a new factory, with this service as its context.
 */
public class WeatherRemoteViewsService_long_3 extends RemoteViewsService {
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WeatherRemoteViewsFactory(this, intent);
    }

    /**
     * A non-static inner class; its four lists are final and come only from the constructor.
     */
    public class WeatherRemoteViewsFactory implements RemoteViewsFactory {
        /**
         * Weather descriptions by row, from extra "dayimg"; getViewAt tolerates it being null or
         * short.
         */
        private final ArrayList<String> dayimg;
        private final Context context;
        private int mFontColor = -1;
        /**
         * High texts, from extra "mex_day"; it must be non-null, since isEmpty is called on it
         * unchecked.
         */
        private final ArrayList<String> mex_day;
        /**
         * Low texts, from extra "min_day"; it must be non-null as well.
         */
        private final ArrayList<String> min_day;
        /**
         * Day labels, from extra "weekday"; it must be non-null as well.
         */
        private final ArrayList<String> weekday;

        /**
         * All rows share id 0; with hasStableIds false, the host does not use ids to track rows.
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
         * Does nothing, so rows are redrawn from the lists the constructor stored.
         */
        public void onDataSetChanged() {
        }

        public void onDestroy() {
        }

        /**
         * One row type, because every row inflates item_weather_forcast_long3.
         */
        public int getViewTypeCount() {
            return 1;
        }

        /**
         * Extras are read without a null check, so the intent must supply them; a missing key
         * produces a null list.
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
         * A constant five rows. If min_day has three entries, rows 3 and 4 keep the layout's
         * default low text.
         */
        public int getCount() {
            return 5;
        }

        /**
         * Shown before a row is ready: the layout with no data applied.
         */
        public RemoteViews getLoadingView() {
            return new RemoteViews(this.context.getPackageName(), R.layout.item_weather_forcast_long3);
        }

        /**
         * Builds row i fresh per call. Example: dayimg ["mist", "thunderstorm", "clear sky"]: i=0
         * gives ic_per_snow, i=1 gives ic_per_fog, and i=2 gives ic_per_sunny.
         */
        public RemoteViews getViewAt(int i) {
            RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.item_weather_forcast_long3);

            // This guard keeps i inside each text list when it is shorter than five.
            if (!weekday.isEmpty() && i < weekday.size()) {
                remoteViews.setTextViewText(R.id.textday, weekday.get(i));
            }
            if (!mex_day.isEmpty() && i < mex_day.size()) {
                remoteViews.setTextViewText(R.id.textview_mex, mex_day.get(i));
            }
            if (!min_day.isEmpty() && i < min_day.size()) {
                remoteViews.setTextViewText(R.id.textview_min, min_day.get(i));
            }

            // With no dayimg entry for this row, the row stops after the texts and the image keeps
            // its layout default.
            if (dayimg == null || i >= dayimg.size()) {

                return remoteViews;
            }
            // dayimg covers index i here. "clear sky" and "sky is clear" skip to the sunny icon.
            if (!this.dayimg.get(i).equals("clear sky") && !this.dayimg.get(i).equals("sky is clear")) {
                // Exact, case-sensitive matching. A description none of these branches names
                // leaves the default image.
                if (this.dayimg.get(i).equals("overcast clouds")) {
                    // The mostcloudy icon is shared by "overcast clouds", "broken clouds" and "few
                    // clouds".
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_mostcloudy);
                } else if (this.dayimg.get(i).equals("heavy intensity drizzle")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_rainstorm);
                } else if (this.dayimg.get(i).equals("broken clouds")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_mostcloudy);
                } else if (this.dayimg.get(i).equals("fog")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_fog);
                } else if (this.dayimg.get(i).equals("light rain")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_rain);
                } else if (this.dayimg.get(i).equals("shower rain")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_rain);
                } else if (this.dayimg.get(i).equals("mist")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_snow);
                } else if (this.dayimg.get(i).equals("snow")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_snow);
                } else if (this.dayimg.get(i).equals("light snow")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_snow);
                } else if (this.dayimg.get(i).equals("scattered clouds")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_cloudy);
                } else if (this.dayimg.get(i).equals("rain")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_rain);
                } else if (this.dayimg.get(i).equals("smoke")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_fog);
                } else if (this.dayimg.get(i).equals("thunderstorm")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_fog);
                } else if (this.dayimg.get(i).equals("few clouds")) {
                    remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_mostcloudy);
                }
                // Every non-clear description ends here, so only the two clear strings reach the
                // sunny icon below.
                return remoteViews;
            }
            remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_sunny);
            return remoteViews;
        }
    }
}
