package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.widget.ImageView;

public final class PhotoViewHolder extends BaseViewHolder {
    public final ImageView roundImage;

    public PhotoViewHolder(View view) {
        super(view);
        // Looked up once here so binding reuses the ImageView reference.
        this.roundImage = (ImageView) view.findViewById(R.id.round_img);
    }
}
