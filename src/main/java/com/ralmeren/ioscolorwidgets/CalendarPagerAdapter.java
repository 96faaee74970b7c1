package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;

import java.util.ArrayList;

/**
 * The design carousel of the clock, calendar and x-panel screens: one page per design, showing
 * that design's preview picture in the size stored under "SML" (0 small, 1 medium, 2 long). The
 * three lists hold one drawable per design in the same order.
 */
public final class CalendarPagerAdapter extends RecyclerView.Adapter<CalendarPagerAdapter.PreviewHolder> {
    public final Activity activity;
    public final ArrayList<Integer> smallImages;
    public final ArrayList<Integer> mediumImages;
    public final ArrayList<Integer> largeImages;

    public CalendarPagerAdapter(Activity activity, ArrayList<Integer> smallImages, ArrayList<Integer> mediumImages, ArrayList<Integer> largeImages) {
        this.activity = activity;
        this.smallImages = smallImages;
        this.mediumImages = mediumImages;
        this.largeImages = largeImages;
    }

    @NonNull
    @Override
    public PreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreviewHolder(LayoutInflater.from(activity).inflate(R.layout.item_design_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewHolder holder, int position) {
        int size = PrefeManger.rvSp.getInt("SML", 0);
        ArrayList<Integer> images = size == 2 ? largeImages : size == 1 ? mediumImages : smallImages;
        holder.image.setImageResource(images.get(position));
    }

    @Override
    public int getItemCount() {
        return smallImages.size();
    }

    public static final class PreviewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public PreviewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.preview_image);
        }
    }
}
