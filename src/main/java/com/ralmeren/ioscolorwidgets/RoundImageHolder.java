/*
 * Keeps the single round image view of a list item, found once by its id when the holder is built.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.widget.ImageView;

public final class RoundImageHolder extends BaseViewHolder {
    public final ImageView roundImage;

    public RoundImageHolder(View itemView) {
        super(itemView);
        roundImage = itemView.findViewById(R.id.round_img);
    }
}
