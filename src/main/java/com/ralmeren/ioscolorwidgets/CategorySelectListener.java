/*
 * Handles a click on one of six category tabs kept by a CategoryHolder. Each tab icon is set to
 * its selected or unselected drawable, so only the clicked tab shows as selected. The holder's
 * RecyclerView is then scrolled so that a fixed item position sits a set distance from the start.
 * One listener is built per tab with that tab's index, and the index chooses both the highlighted
 * icon and the target position. The holder's image views, resources and recyclerView are read
 * again on every click.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class CategorySelectListener implements View.OnClickListener {

    public final CategoryHolder holder;
    /**
     * Indexes 0 to 4 select the all, life, clock, weather and calendar tabs. Any other value,
     * negatives included, falls to the default branch and selects the panel tab.
     */
    public final int index;

    public CategorySelectListener(CategoryHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CategoryHolder holder = this.holder;
        switch (index) {
            case 0:
                holder.allImage.setImageResource(R.drawable.ic_all_select);
                holder.lifeImage.setImageResource(R.drawable.ic_life_unselect);
                holder.clockImage.setImageResource(R.drawable.ic_clock_unselect);
                holder.weatherImage.setImageResource(R.drawable.ic_weather_unselect);
                holder.calendarImage.setImageResource(R.drawable.ic_calendar_unselect);
                holder.panelImage.setImageResource(R.drawable.ic_x_panel_unselect);
                // Pixel distance from the list's start edge at which the target item is placed,
                // read from a dimension resource. Every branch reads the same resource.
                int offset = holder.getResources().getDimensionPixelOffset(R.dimen.pedddi15);
                // The cast requires the RecyclerView to use a LinearLayoutManager; any other
                // manager type throws ClassCastException. With no layout manager set, the cast
                // gives null and the next line throws NullPointerException.
                LinearLayoutManager layoutManager0 = (LinearLayoutManager) holder.recyclerView.getLayoutManager();
                // scrollToPositionWithOffset puts position 0 at the offset from the start edge,
                // instead of just scrolling until the item is somewhere in view.
                layoutManager0.scrollToPositionWithOffset(0, offset);
                break;

            case 1:
                holder.allImage.setImageResource(R.drawable.ic_all_unselect);
                holder.lifeImage.setImageResource(R.drawable.ic_life_select);
                holder.clockImage.setImageResource(R.drawable.ic_clock_unselect);
                holder.weatherImage.setImageResource(R.drawable.ic_weather_unselect);
                holder.calendarImage.setImageResource(R.drawable.ic_calendar_unselect);
                holder.panelImage.setImageResource(R.drawable.ic_x_panel_unselect);
                offset = holder.getResources().getDimensionPixelOffset(R.dimen.pedddi15);
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) holder.recyclerView.getLayoutManager();
                // The list positions for the later tabs (9, 18, 39, 46 and 57) are literals here.
                // They must be kept in step with the order and number of the adapter's items.
                layoutManager1.scrollToPositionWithOffset(9, offset);
                break;

            case 2:
                holder.allImage.setImageResource(R.drawable.ic_all_unselect);
                holder.lifeImage.setImageResource(R.drawable.ic_life_unselect);
                holder.clockImage.setImageResource(R.drawable.ic_clock_select);
                holder.weatherImage.setImageResource(R.drawable.ic_weather_unselect);
                holder.calendarImage.setImageResource(R.drawable.ic_calendar_unselect);
                holder.panelImage.setImageResource(R.drawable.ic_x_panel_unselect);
                offset = holder.getResources().getDimensionPixelOffset(R.dimen.pedddi15);
                LinearLayoutManager layoutManager2 = (LinearLayoutManager) holder.recyclerView.getLayoutManager();
                layoutManager2.scrollToPositionWithOffset(18, offset);
                break;

            case 3:
                holder.allImage.setImageResource(R.drawable.ic_all_unselect);
                holder.lifeImage.setImageResource(R.drawable.ic_life_unselect);
                holder.clockImage.setImageResource(R.drawable.ic_clock_unselect);
                holder.weatherImage.setImageResource(R.drawable.ic_weather_select);
                holder.calendarImage.setImageResource(R.drawable.ic_calendar_unselect);
                holder.panelImage.setImageResource(R.drawable.ic_x_panel_unselect);
                offset = holder.getResources().getDimensionPixelOffset(R.dimen.pedddi15);
                LinearLayoutManager layoutManager3 = (LinearLayoutManager) holder.recyclerView.getLayoutManager();
                layoutManager3.scrollToPositionWithOffset(39, offset);
                break;

            case 4:
                holder.allImage.setImageResource(R.drawable.ic_all_unselect);
                holder.lifeImage.setImageResource(R.drawable.ic_life_unselect);
                holder.clockImage.setImageResource(R.drawable.ic_clock_unselect);
                holder.weatherImage.setImageResource(R.drawable.ic_weather_unselect);
                holder.calendarImage.setImageResource(R.drawable.ic_calendar_select);
                holder.panelImage.setImageResource(R.drawable.ic_x_panel_unselect);
                offset = holder.getResources().getDimensionPixelOffset(R.dimen.pedddi15);
                LinearLayoutManager layoutManager4 = (LinearLayoutManager) holder.recyclerView.getLayoutManager();
                layoutManager4.scrollToPositionWithOffset(46, offset);
                break;

            // Covers index 5 and every out-of-range index.
            default:
                holder.allImage.setImageResource(R.drawable.ic_all_unselect);
                holder.lifeImage.setImageResource(R.drawable.ic_life_unselect);
                holder.clockImage.setImageResource(R.drawable.ic_clock_unselect);
                holder.weatherImage.setImageResource(R.drawable.ic_weather_unselect);
                holder.calendarImage.setImageResource(R.drawable.ic_calendar_unselect);
                holder.panelImage.setImageResource(R.drawable.ic_x_panel_select);
                offset = holder.getResources().getDimensionPixelOffset(R.dimen.pedddi15);
                LinearLayoutManager layoutManager5 = (LinearLayoutManager) holder.recyclerView.getLayoutManager();
                layoutManager5.scrollToPositionWithOffset(57, offset);
                break;
        }
    }
}
