package com.ralmeren.ioscolorwidgets;

import android.view.View;

import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;

/** The forced-update dialog's button: closes the dialog and opens the store page. */
public final class UpdateAppClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        GetadsKeyOnline.onUpdateAppClicked(v);
    }
}
