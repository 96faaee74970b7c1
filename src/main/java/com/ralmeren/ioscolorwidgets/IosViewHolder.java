package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A row of the hourly strip in the Ios style (itemlist1): temperature, time and condition icon. */
public final class IosViewHolder extends BaseViewHolder {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final ImageView iconView;

    public IosViewHolder(View view) {
        super(view);
        primaryText = view.findViewById(R.id.texttemp);
        secondaryText = view.findViewById(R.id.texttime);
        iconView = view.findViewById(R.id.imgicon);
    }
}
