/*
 * Holds the three views of one folder row, its name, item count and latest image, looked up once
 * when the holder is created so binding code can reuse them.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class FolderHolder extends BaseViewHolder {
    public final TextView folderName;
    public final TextView itemCount;
    public final ImageView latestImage;

    public FolderHolder(View itemView) {
        super(itemView);
        folderName = itemView.findViewById(R.id.folderNameTextView);
        itemCount = itemView.findViewById(R.id.itemCountTextView);
        latestImage = itemView.findViewById(R.id.latestImageView);
    }
}
