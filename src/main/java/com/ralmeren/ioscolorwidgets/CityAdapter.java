/*
 * Binds a list of Datum city entries into RecyclerView rows. Each row shows the city name with its
 * parentheses removed and a two-letter country code. Rows are inflated from the queue_list layout
 * as CityViewHolder instances, and each bound row gets a click listener tied to its position.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralmeren.ioscolorwidgets.modelclass.Cityclick;
import com.ralmeren.ioscolorwidgets.modelclass.Datum;

import java.util.ArrayList;

public final class CityAdapter extends BaseAdapter2 {
    /**
     * getItemCount reads the size of this list directly, so the RecyclerView sees a replaced or
     * changed list only after the adapter is notified.
     */
    public ArrayList items;
    public final Cityclick cityClick;

    public CityAdapter(ArrayList arrayList, Cityclick cityclick) {
        this.items = arrayList;
        this.cityClick = cityclick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        CityViewHolder cityHolder = (CityViewHolder) baseViewHolder;
        // Removes every parenthesis and then trims, so " (Paris) " becomes "Paris". A comma is
        // then appended before display.
        String replaceAll = ((Datum) this.items.get(i)).getCity().replaceAll("[\\(\\)]", "").trim();
        cityHolder.cityText.setText(replaceAll + ",");
        // Country shown as its first two letters, upper case
        String upperCase = (((Datum) this.items.get(i)).getCountry().length() >= 2 ? ((Datum) this.items.get(i)).getCountry().substring(0, 2) : ((Datum) this.items.get(i)).getCountry()).toUpperCase();
        cityHolder.countryText.setText(upperCase);
        // The listener captures this adapter and the position i at bind time, together with the
        // constant 4.
        cityHolder.itemView.setOnClickListener(new ItemClickListener(this, i, 4));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CityViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.queue_list, viewGroup, false));
    }
}
