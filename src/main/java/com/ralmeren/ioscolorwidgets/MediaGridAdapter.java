/*
 * Adapts one ArrayList to a RecyclerView, with the mode deciding both the element type and the row
 * layout. Mode 0 shows MediaFolder rows using album_item; mode 1 shows PhotoModel items and any
 * other mode shows MediaItem items, both using item_photo. onCreateViewHolder, getItemCount and
 * onBindViewHolder all branch on the same mode, so the list contents must match it. Images load
 * from file paths through Glide with full disk caching and a white placeholder, and each bound row
 * gets a click listener.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralmeren.ioscolorwidgets.modelclass.MediaFolder;
import com.ralmeren.ioscolorwidgets.modelclass.MediaItem;
import com.ralmeren.ioscolorwidgets.modelclass.PhotoModel;

import java.io.File;
import java.util.ArrayList;

public final class MediaGridAdapter extends BaseAdapter2 {
    /**
     * Fixed at construction; a list whose elements do not match the mode fails with
     * ClassCastException when rows are bound.
     */
    public final int mode;
    public final ArrayList items;
    /**
     * Holds the owning activity passed to the constructor.
     */
    public final androidx.fragment.app.FragmentActivity fragmentManager;

    public MediaGridAdapter(ArrayList items, androidx.fragment.app.FragmentActivity owner, int mode) {
        this.mode = mode;
        this.items = items;
        this.fragmentManager = owner;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is not consulted; the holder class follows the mode alone, which keeps the
        // casts in onBindViewHolder valid.
        switch (this.mode) {
            case 0:
                return new FolderHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_item, viewGroup, false));
            case 1:
                return new PhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false));
            default:
                return new RoundImageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false));
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((ArrayList<MediaFolder>) this.items).size();
            case 1:
                return ((ArrayList<PhotoModel>) this.items).size();

            default:
                return ((ArrayList<MediaItem>) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        int clickKind;
        switch (this.mode) {
            case 0:
                ArrayList<MediaFolder> folders = (ArrayList<MediaFolder>) this.items;
                FolderHolder folderHolder = (FolderHolder) baseViewHolder;
                MediaFolder mediaFolder = folders.get(position);
                folderHolder.folderName.setText(mediaFolder.getFolderName());
                // getQuantityString picks the plural form for the folder's item count and formats
                // it with that count; " images" is then appended to the result.
                folderHolder.itemCount.setText(StringUtil.concat(folderHolder.itemView.getContext().getResources().getQuantityString(R.plurals.media_item_count, mediaFolder.getMediaItemCount(), new Object[]{Integer.valueOf(mediaFolder.getMediaItemCount())}), " images"));
                // The cover is the folder's first media item. The empty default is never loaded,
                // because an empty folder shows the white colour resource instead.
                String coverPath = "";
                if (!mediaFolder.getMediaItems().isEmpty()) {
                    coverPath = mediaFolder.getMediaItems().get(0).getPath();
                }
                // Folder rows click with code 1 and photo rows with code 3, each together with the
                // adapter and the row position.
                clickKind = 1;
                if (mediaFolder.getMediaItems().isEmpty()) {
                    folderHolder.latestImage.setImageResource(R.color.white);
                } else {
                    Glide.with(folderHolder.latestImage.getContext()).load(new File(coverPath)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.white).into(folderHolder.latestImage);
                }
                folderHolder.itemView.setOnClickListener(new ItemClickListener(this, position, clickKind));
                return;
            case 1:
                ArrayList<PhotoModel> photos = (ArrayList<PhotoModel>) this.items;
                PhotoViewHolder roundImageViewHolder = (PhotoViewHolder) baseViewHolder;
                // DiskCacheStrategy.ALL caches both the original file data and the resized result,
                // and the white placeholder shows until loading finishes.
                Glide.with(roundImageViewHolder.roundImage.getContext()).load(new File(photos.get(position).getFilePath())).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.white).into(roundImageViewHolder.roundImage);
                roundImageViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 3));
                return;
            default:
                ArrayList<MediaItem> mediaItems = (ArrayList<MediaItem>) this.items;
                RoundImageHolder roundImageHolder = (RoundImageHolder) baseViewHolder;
                MediaItem mediaItem = mediaItems.get(position);
                Glide.with(roundImageHolder.roundImage.getContext()).load(new File(mediaItem.getPath())).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.white).into(roundImageHolder.roundImage);
                // MediaItem rows pass the item itself, with code 2, instead of its position.
                roundImageHolder.itemView.setOnClickListener(new ClickDispatcher(2, this, mediaItem));
                return;
        }
    }
}
