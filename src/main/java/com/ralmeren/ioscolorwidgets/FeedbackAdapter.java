package com.ralmeren.ioscolorwidgets;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralmeren.ioscolorwidgets.All_Activity.Feedback_Activity;
import com.ralmeren.ioscolorwidgets.ads.AppOpenManagerNew_Widget;

import java.util.ArrayList;

/**
 * The feedback screenshots: one row per picked image (with its remove button), then the add cell
 * while fewer than maxImages are picked. The add cell opens the image picker (result code 1,
 * handled by Feedback_Activity.onActivityResult).
 */
public final class FeedbackAdapter extends BaseAdapter2 {
    public final Feedback_Activity activity;
    public final ArrayList<Uri> selectedImages = new ArrayList<>();
    public final int maxImages = 3;

    public FeedbackAdapter(Feedback_Activity activity) {
        this.activity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_image, parent, false));
    }

    @Override
    public int getItemCount() {
        return selectedImages.size() < maxImages ? selectedImages.size() + 1 : selectedImages.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        PhotoViewHolder holder = (PhotoViewHolder) baseViewHolder;
        if (position == selectedImages.size()) {
            holder.addImageView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            holder.closeView.setVisibility(View.GONE);
            holder.addImageView.setOnClickListener(v -> {
                // Leaving the app for the picker must not bring up the app-open ad on return.
                AppOpenManagerNew_Widget.isShowingAd = true;
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            });
            return;
        }
        holder.addImageView.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);
        holder.closeView.setVisibility(View.VISIBLE);
        Glide.with(activity).load(selectedImages.get(position)).into(holder.imageView);
        holder.closeView.setOnClickListener(new ItemClickListener(this, position, 2));
    }
}
