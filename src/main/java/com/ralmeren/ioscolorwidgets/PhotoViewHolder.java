package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Row holder of item_photo (round_img) and of the feedback screenshot row (AddimageView,
 * imageView2, close, from PhotoViewHolder.2.java); ids a layout lacks leave their field null.
 */
public final class PhotoViewHolder extends BaseViewHolder {
    public final ImageView roundImage;
    public final ImageView addImageView;
    public final ImageView closeView;
    public final RoundedImageView imageView;

    /**
     * Views are looked up once per holder; if the layout lacks one of these ids, that field is
     * null.
     */
    public PhotoViewHolder(View view) {
        super(view);
        // Looked up once here so binding reuses the ImageView reference.
        this.roundImage = view.findViewById(R.id.round_img);
        this.addImageView = view.findViewById(R.id.AddimageView);
        this.imageView = view.findViewById(R.id.imageView2);
        this.closeView = view.findViewById(R.id.close);
    }
}
