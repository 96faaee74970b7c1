package com.ralmeren.ioscolorwidgets.modelclass;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One media file of an album: its path and its kind ("image"). Parcelable, so an album's items
 * travel to FolderGetImgActivity in the "mediaItems" extra.
 */
public class MediaItem implements Parcelable {
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in.readString(), in.readString());
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    private final String path;
    private final String type;

    public MediaItem(String path, String type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(type);
    }
}
