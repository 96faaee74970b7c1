package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class PhotoViewHolder extends BaseViewHolder {
    public final ImageView addImageView;
    public final ImageView closeView;
    public final RoundedImageView imageView;

    /**
     * Views are looked up once per holder; if the layout lacks one of these ids, that field is
     * null.
     */
    public PhotoViewHolder(View view) {
        super(view);
        this.addImageView = (ImageView) view.findViewById(R.id.AddimageView);
        this.imageView = (RoundedImageView) view.findViewById(R.id.imageView2);
        this.closeView = (ImageView) view.findViewById(R.id.close);
    }
}
