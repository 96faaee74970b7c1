/*
 * Builds the rows of a widget's collection view. onGetViewFactory makes one factory for each
 * binding intent. The factory copies three string lists from that intent's extras in its
 * constructor. getViewAt then fills an item_weather_forcast row from index i of each list: text1
 * from "tempList_1", text2 from "tempList", and img1 from a fixed table of "cloudlist"
 * descriptions. No state is shared between factories, and nothing reloads the lists after
 * construction.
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
 * Supplies the hourly rows (time, temperature, condition icon) of the weather widgets that bind it,
 * from the forecast lists carried in the binding intent's extras.
 */
public class WeatherRemoteViewsService extends RemoteViewsService {
    /**
     * Each call gets a fresh factory that holds onto this intent's extras, so the rows always show
     * what the widget put in the intent when it bound the service.
     */
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WeatherRemoteViewsFactory(this, intent);
    }

    public class WeatherRemoteViewsFactory implements RemoteViewsFactory {
        private final ArrayList<String> cloudlist;
        private final Context context;
        private int mFontColor = -1;

        private final ArrayList<String> mDays;

        private final ArrayList<String> mHighs;

        /**
         * Every row reports id 0. Since hasStableIds is false, the host does not use these ids to
         * match rows across refreshes.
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
         * Empty on purpose here: a data-changed notice keeps the constructor's lists. New data
         * only comes with a new binding intent.
         */
        public void onDataSetChanged() {
        }

        public void onDestroy() {
        }

        public int getViewTypeCount() {
            return 1;
        }

        /**
         * The intent must carry extras, or getExtras gives null and this throws. getViewAt also
         * reads mDays and mHighs without a null check, so both lists need to be present. Only
         * cloudlist may be missing.
         */
        public WeatherRemoteViewsFactory(Context context, Intent intent) {
            this.context = context;
            Bundle extras = intent.getExtras();
            mDays = extras.getStringArrayList("tempList_1");
            mHighs = extras.getStringArrayList("tempList");
            cloudlist = extras.getStringArrayList("cloudlist");
        }

        /**
         * The count stays at six whatever the list lengths are. For example, with four
         * temperatures, rows 4 and 5 keep the layout's own text2.
         */
        public int getCount() {
            return 6;
        }

        /**
         * The placeholder row is just the bare layout, with nothing filled in.
         */
        public RemoteViews getLoadingView() {
            return new RemoteViews(this.context.getPackageName(), R.layout.item_weather_forcast);
        }

        public RemoteViews getViewAt(int i) {
            RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.item_weather_forcast);
            // The index guard lets the lists be shorter than six. With mDays of size 3, the calls
            // for i = 3, 4 and 5 leave text1 untouched.
            if (!mDays.isEmpty() && i < mDays.size()) {
                remoteViews.setTextViewText(R.id.text1, (mDays.get(i)));
            }
            if (!mHighs.isEmpty() && i < mHighs.size()) {
                remoteViews.setTextViewText(R.id.text2, (mHighs.get(i)));
            }
            // With no description for this row, it gets its texts and keeps the layout's default
            // image.
            if (cloudlist == null || i >= cloudlist.size()) {
                return remoteViews;
            }
            // Matching is exact and case-sensitive. A description not listed leaves the layout's
            // default image.
            if (!cloudlist.get(i).equals("clear sky")) {
                // Matching is exact, so "Light rain" with a capital L falls through every branch
                // and the row keeps the default image.
                if (this.cloudlist.get(i).equals("overcast clouds")) {
                    remoteViews.setImageViewResource(R.id.img1, R.drawable.ic_ios_mostcloudy);
                } else if (this.cloudlist.get(i).equals("heavy intensity drizzle")) {
                    remoteViews.setImageViewResource(R.id.img1, R.drawable.ic_ios_rainstorm);
                } else if (this.cloudlist.get(i).equals("broken clouds")) {
                    remoteViews.setImageViewResource(R.id.img1, R.drawable.ic_ios_mostcloudy);
                } else if (this.cloudlist.get(i).equals("fog")) {
                    remoteViews.setImageViewResource(R.id.img1, R.drawable.ic_ios_fog);
                } else if (this.cloudlist.get(i).equals("light rain")) {
                    remoteViews.setImageViewResource(R.id.img1, R.drawable.ic_ios_rain);
                } else if (this.cloudlist.get(i).equals("shower rain")) {
                    remoteViews.setImageViewResource(R.id.img1, R.drawable.ic_ios_rain);
                } else if (this.cloudlist.get(i).equals("mist")) {
                    remoteViews.setImageViewResource(R.id.img1, R.drawable.ic_ios_snow);
                } else if (this.cloudlist.get(i).equals("snow")) {
                    remoteViews.setImageViewResource(R.id.img1, R.drawable.ic_ios_snow);
                } else if (this.cloudlist.get(i).equals("light snow")) {
                    remoteViews.setImageViewResource(R.id.img1, R.drawable.ic_ios_snow);
                } else if (this.cloudlist.get(i).equals("scattered clouds")) {
                    remoteViews.setImageViewResource(R.id.img1, R.drawable.ic_ios_cloudy);
                } else if (this.cloudlist.get(i).equals("smoke")) {
                    remoteViews.setImageViewResource(R.id.img1, R.drawable.ic_ios_fog);
                } else if (this.cloudlist.get(i).equals("few clouds")) {
                    remoteViews.setImageViewResource(R.id.img1, R.drawable.ic_ios_mostcloudy);
                }
                return remoteViews;
            }
            // Only "clear sky" reaches this line and gets the sunny icon.
            remoteViews.setImageViewResource(R.id.img1, R.drawable.ic_ios_sunny);
            return remoteViews;
        }
    }
}
