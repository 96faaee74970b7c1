package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.widget.TextView;

/** A row of the city list (queue_list): city and country. */
public final class CityViewHolder extends BaseViewHolder {
    public final TextView cityText;
    public final TextView countryText;

    public CityViewHolder(View view) {
        super(view);
        cityText = view.findViewById(R.id.citytext);
        countryText = view.findViewById(R.id.countrytext);
    }
}
