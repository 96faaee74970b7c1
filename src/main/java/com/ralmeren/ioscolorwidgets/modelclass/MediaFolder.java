/*
 * Album model: the directory path and display name are fixed at construction, while items
 * accumulate through addMediaItem.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import java.util.ArrayList;

/**
 * An album: a directory holding images, with the media items found in it.
 */
public class MediaFolder {
    private final String path;
    private final String folderName;
    private final ArrayList<MediaItem> mediaItems = new ArrayList<>();

    public MediaFolder(String path, String folderName) {
        this.path = path;
        this.folderName = folderName;
    }

    public String getFolderName() {
        return folderName;
    }

    public void addMediaItem(MediaItem item) {
        mediaItems.add(item);
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show in the folder and in its
     * count.
     */
    public ArrayList<MediaItem> getMediaItems() {
        return mediaItems;
    }

    public int getMediaItemCount() {
        return mediaItems.size();
    }
}
