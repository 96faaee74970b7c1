/*
 * Parcelable holder of one name, written and read as a single string so it can travel in fragment
 * arguments.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The name a preview page is made for; travels in the card fragments' arguments.
 */
public class Place implements Parcelable {
    public final String name;

    public Place(String name) {
        this.name = name;
    }

    protected Place(Parcel in) {
        // Must read in the same order that writeToParcel writes; a null name comes back as null.
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds the Parcelable's CREATOR field by name when it rebuilds a Place from its
     * parcel.
     */
    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
