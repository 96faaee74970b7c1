/*
 * Routes a list-item click to one of several adapters, picked by type. 0 picks a month in
 * YearGridAdapter's calendar, 1 opens a media folder, 2 removes a feedback image, and 3 opens the
 * crop screen for a photo; any other value reports a city. The target is cast to the adapter that
 * type expects, so a mismatched pair throws ClassCastException on click, and position stays fixed
 * from construction.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.Crop_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.FolderGetImgActivity;
import com.ralmeren.ioscolorwidgets.modelclass.Datum;
import com.ralmeren.ioscolorwidgets.modelclass.MediaFolder;
import com.ralmeren.ioscolorwidgets.modelclass.MediaItem;
import com.ralmeren.ioscolorwidgets.modelclass.PhotoModel;

import java.util.ArrayList;
import java.util.Calendar;

public final class ItemClickListener implements View.OnClickListener {

    public final int type;
    public final BaseAdapter2 target;
    public final int position;

    public ItemClickListener(BaseAdapter2 target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                YearGridAdapter adapter = (YearGridAdapter) this.target;
                MonthInfo month = MonthInfo.of(position, adapter.calendarFragment.currentMonth.month);
                CalendarFragment fragment = adapter.calendarFragment;
                CalendarBounds bounds = fragment.bounds;
                MonthInfo start = bounds.start;
                Calendar startCalendar = start.calendar;
                Calendar monthCalendar = month.calendar;
                // keep the selected month within the allowed range
                if (monthCalendar.compareTo(startCalendar) < 0) {
                    month = start;
                } else {
                    MonthInfo end = bounds.end;
                    if (monthCalendar.compareTo(end.calendar) > 0) {
                        month = end;
                    }
                }
                fragment.setCurrentMonth(month);
                fragment.setSelector(1);
                return;
            }
            case 1: {
                MediaGridAdapter adapter = (MediaGridAdapter) this.target;
                MediaFolder folder = (MediaFolder) adapter.items.get(position);
                ArrayList<MediaItem> mediaItems = folder.getMediaItems();
                String folderName = folder.getFolderName();
                // fragmentManager serves as the Context that starts FolderGetImgActivity, with the
                // folder's items and name passed as extras.
                Context context = adapter.fragmentManager;
                Intent intent = new Intent(context, FolderGetImgActivity.class);
                intent.putParcelableArrayListExtra("mediaItems", mediaItems);
                intent.putExtra("folderName", folderName);
                context.startActivity(intent);
                return;
            }
            case 2: {
                FeedbackAdapter adapter = (FeedbackAdapter) this.target;
                // The bounds check ignores a click whose fixed position is now past the end, which
                // can happen after earlier removals shrink the list.
                if (position < adapter.selectedImages.size()) {
                    adapter.selectedImages.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Marks rows from position onward as changed, since every later item has moved
                    // up by one.
                    adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                }
                return;
            }
            case 3: {
                MediaGridAdapter adapter = (MediaGridAdapter) this.target;
                Intent intent = new Intent(adapter.fragmentManager, Crop_Activity.class);
                // The photo's file path goes to Crop_Activity under outputPath, along with the
                // fixed extra keyed 123.
                intent.putExtra("outputPath", ((PhotoModel) adapter.items.get(position)).getFilePath());
                intent.putExtra("123", "000");
                adapter.fragmentManager.startActivity(intent);
                return;
            }
            default: {
                // Any type other than 0 to 3, negative values included, lands here and passes the
                // clicked Datum's city and country to cityClick.
                CityAdapter adapter = (CityAdapter) this.target;
                adapter.cityClick.clickcity(((Datum) adapter.items.get(position)).getCity(),
                        ((Datum) adapter.items.get(position)).getCountry());
                return;
            }
        }
    }
}
