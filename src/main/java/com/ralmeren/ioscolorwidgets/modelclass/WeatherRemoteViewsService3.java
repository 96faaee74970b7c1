/*
 * Supplies five-row weather forecast lists for a collection widget, using the
 * item_weather_forcast3 layout and the ic_per icon set. A new factory is made for each binding
 * intent. Its constructor pulls four string lists out of the extras, and getViewAt reads them by
 * row index. Each row gets a weekday, a high value and a low value as texts, plus an icon chosen
 * by an exact match on a weather-description string. The lists are captured once and stay the same
 * for the factory's life, since onDataSetChanged does nothing.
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
 * Hands out a new factory built from each bind intent; the service instance serves as that
 * factory's context.
 */
public class WeatherRemoteViewsService3 extends RemoteViewsService {
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WeatherRemoteViewsFactory(this, intent);
    }

    /**
     * A non-static inner class whose four lists are all fixed at construction.
     */
    public class WeatherRemoteViewsFactory implements RemoteViewsFactory {
        /**
         * Weather descriptions by row, from extra "dayimg"; it is the only list that getViewAt
         * checks for null.
         */
        private final ArrayList<String> dayimg;
        private final Context context;
        private int mFontColor = -1;
        /**
         * Texts for textview_mex, from extra "mex_day"; it must be non-null because isEmpty is
         * called on it directly.
         */
        private final ArrayList<String> mex_day;
        /**
         * Texts for textview_min, from extra "min_day"; the same non-null rule applies.
         */
        private final ArrayList<String> min_day;
        /**
         * Texts for textday, from extra "weekday"; the same non-null rule applies.
         */
        private final ArrayList<String> weekday;

        /**
         * Returns 0 for every row; with hasStableIds false, the host does not key rows by id.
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
         * Empty, so a refresh re-renders the lists captured in the constructor.
         */
        public void onDataSetChanged() {
        }

        public void onDestroy() {
        }

        /**
         * One view type, because every row inflates item_weather_forcast3.
         */
        public int getViewTypeCount() {
            return 1;
        }

        /**
         * The intent must carry extras, since getExtras is dereferenced unchecked; an absent key
         * leaves that list null.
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
         * Always five rows. If weekday holds three entries, rows 3 and 4 keep the layout's default
         * day text.
         */
        public int getCount() {
            return 5;
        }

        /**
         * Shown while rows load: the layout with nothing filled in.
         */
        public RemoteViews getLoadingView() {
            return new RemoteViews(this.context.getPackageName(), R.layout.item_weather_forcast3);
        }

        /**
         * Builds row i on each call. Example: dayimg ["rain", "sky is clear"]: i=0 gives
         * ic_per_rain, i=1 gives ic_per_sunny, and i=4 gets its texts only.
         */
        public RemoteViews getViewAt(int i) {
            RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.item_weather_forcast3);
            // The bounds check lets the lists be shorter than five without an index exception.
            if (!weekday.isEmpty() && i < weekday.size()) {
                remoteViews.setTextViewText(R.id.textday, weekday.get(i));
            }
            if (!mex_day.isEmpty() && i < mex_day.size()) {
                remoteViews.setTextViewText(R.id.textview_mex, mex_day.get(i));
            }
            if (!min_day.isEmpty() && i < min_day.size()) {
                remoteViews.setTextViewText(R.id.textview_min, min_day.get(i));
            }

            // Without a dayimg entry for this row it shows text only, and the image view keeps its
            // layout default.
            if (dayimg == null || i >= dayimg.size()) {

                return remoteViews;
            }

            // Both "clear sky" and "sky is clear" skip this chain and get the sunny icon.
            if (!dayimg.get(i).equals("clear sky") && !this.dayimg.get(i).equals("sky is clear")) {

                // Matching is exact and case-sensitive. A description missing from this chain
                // leaves the layout's default image.
                if (this.dayimg.get(i).equals("overcast clouds")) {
                    // "overcast clouds", "broken clouds" and "few clouds" share the mostcloudy
                    // icon.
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
                // Reached by every description that is not clear, whether or not one of the
                // branches matched.
                return remoteViews;
            }
            remoteViews.setImageViewResource(R.id.imgview_, R.drawable.ic_per_sunny);
            return remoteViews;
        }
    }
}
